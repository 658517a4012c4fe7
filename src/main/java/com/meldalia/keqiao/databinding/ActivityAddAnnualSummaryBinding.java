/*
 * Gives typed access to the activity_add_annual_summary layout: a NestedScrollView root with three
 * EditText and two SettingItemView children. Instances come only from bind, reached directly or
 * through inflate, so every field is non-null once an instance is built. bind looks views up in a
 * fixed order inside a labeled block and, on the first miss, breaks out to build the error from
 * that view's ID.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;
import com.meldalia.lawyermanager.widget.SettingItemView;

public final class ActivityAddAnnualSummaryBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final EditText etBasis;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final SettingItemView sivEmployInfo;

    @NonNull
    public final SettingItemView sivLv;

    private ActivityAddAnnualSummaryBinding(@NonNull NestedScrollView rootView, @NonNull EditText etBasis,
                                            @NonNull EditText etContent, @NonNull EditText etTitle,
                                            @NonNull SettingItemView sivEmployInfo, @NonNull SettingItemView sivLv) {
        this.rootView = rootView;
        this.etBasis = etBasis;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.sivEmployInfo = sivEmployInfo;
        this.sivLv = sivLv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAnnualSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAnnualSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs.
        // Attaching is done separately and requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_add_annual_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAnnualSummaryBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        // Example: if etTitle is absent, id holds R.id.etTitle at the break and sivEmployInfo and
        // sivLv are never looked up. The message then names etTitle's resource.
        missingId:
        {
            id = R.id.etBasis;
            EditText etBasis = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etBasis == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.sivEmployInfo;
            SettingItemView sivEmployInfo = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivEmployInfo == null) {
                break missingId;
            }

            id = R.id.sivLv;
            SettingItemView sivLv = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivLv == null) {
                break missingId;
            }

            return new ActivityAddAnnualSummaryBinding((NestedScrollView) rootView, etBasis, etContent, etTitle,
                    sivEmployInfo, sivLv);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
