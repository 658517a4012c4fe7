/*
 * Holds typed references to the views of the activity_about layout: a ConstraintLayout root, one
 * ImageView and two SettingItemView children. inflate creates the view tree and passes its root to
 * bind, which is the only place instances are built. A labeled block lets any failed lookup skip
 * the constructor and fall through to the exception at the end.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;
import com.meldalia.lawyermanager.widget.SettingItemView;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final SettingItemView sivPrivacy;

    @NonNull
    public final SettingItemView sivProtocol;

    private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
                                 @NonNull SettingItemView sivPrivacy, @NonNull SettingItemView sivProtocol) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.sivPrivacy = sivPrivacy;
        this.sivProtocol = sivProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent, and addView below attaches it. If attachToParent is true and
        // parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        // Each break leaves id holding the ID that was not found. Lookups run in field order, so
        // only the first missing view is reported.
        missingId:
        {
            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.sivPrivacy;
            SettingItemView sivPrivacy = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivPrivacy == null) {
                break missingId;
            }

            id = R.id.sivProtocol;
            SettingItemView sivProtocol = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivProtocol == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityAboutBinding((ConstraintLayout) rootView, ivLogo, sivPrivacy, sivProtocol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
