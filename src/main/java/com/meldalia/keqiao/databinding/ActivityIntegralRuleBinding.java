/*
 * Binds a layout holding a LinearLayout container and a RecyclerView. It follows the same path as
 * the other bindings: inflate produces the root, and bind finds both children by id and builds the
 * immutable holder, or throws naming the first missing one.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityIntegralRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RecyclerView rv;

    /**
     * Private so only bind, after its null checks, can create instances.
     */
    private ActivityIntegralRuleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntegralRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntegralRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, is returned and can be
        // bound; attachment is done by hand, and needs a non-null parent.
        View root = inflater.inflate(2131492905, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntegralRuleBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the throw below, and id then still holds the id that failed;
        // llContainer is checked before rv.
        missingId: {
            id = R.id.llContainer;
            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llContainer);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
            if (rv == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException if the layout root is any
            // other view type.
            return new ActivityIntegralRuleBinding((LinearLayout) rootView, llContainer, rv);
        }
        // Converts the last attempted id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
