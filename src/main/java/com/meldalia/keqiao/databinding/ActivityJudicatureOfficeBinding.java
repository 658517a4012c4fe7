/*
 * Binds a coordinator-based screen with an app bar, collapsing toolbar, frame container, an
 * adviser list with its label and count texts, two plain views and an included count layout.
 * inflate hands the inflated root to bind. bind checks nine ids in declaration order and builds
 * the holder only if all are present; the first missing id is named in a thrown
 * NullPointerException. The included layout is exposed as a nested LayoutRecordCountBinding built
 * from the found view, not as a raw View.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kqsf.zj.R;

/**
 * 司法所
 */
public final class ActivityJudicatureOfficeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Nested binding for the included layout; its inner views are reached through this object
     * rather than by searching the root again.
     */
    @NonNull
    public final LayoutRecordCountBinding layoutOffCount;

    /**
     * Declared as plain View because bind never casts it; only its presence is checked.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvAdviser;

    @NonNull
    public final TextView tvAdviser;

    @NonNull
    public final TextView tvAdviserCount;

    @NonNull
    public final View view1;

    private ActivityJudicatureOfficeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull FrameLayout flContainer, @NonNull LayoutRecordCountBinding layoutOffCount,
            @NonNull View line, @NonNull RecyclerView rvAdviser, @NonNull TextView tvAdviser,
            @NonNull TextView tvAdviserCount, @NonNull View view1) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.flContainer = flContainer;
        this.layoutOffCount = layoutOffCount;
        this.line = line;
        this.rvAdviser = rvAdviser;
        this.tvAdviser = tvAdviser;
        this.tvAdviserCount = tvAdviserCount;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJudicatureOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJudicatureOfficeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; with attachToParent true the
        // parent must be non-null for addView.
        View root = inflater.inflate(2131492906, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJudicatureOfficeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: success returns inside it, and every failed lookup breaks to the throw
        // after it with id holding the failed lookup.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsingToolbarLayout);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.flContainer;
            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flContainer);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.layoutOffCount;
            // Looked up as a plain View first, so a missing include is reported by its own id
            // before any nested binding is attempted.
            View layoutOffCount = ViewBindings.findChildViewById(rootView, R.id.layoutOffCount);
            if (layoutOffCount == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so LayoutRecordCountBinding.bind always
            // receives a non-null view.
            LayoutRecordCountBinding binding_layoutOffCount = LayoutRecordCountBinding.bind(layoutOffCount);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line == null) {
                break missingId;
            }

            id = R.id.rvAdviser;
            RecyclerView rvAdviser = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvAdviser);
            if (rvAdviser == null) {
                break missingId;
            }

            id = R.id.tvAdviser;
            TextView tvAdviser = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAdviser);
            if (tvAdviser == null) {
                break missingId;
            }

            id = R.id.tvAdviserCount;
            TextView tvAdviserCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAdviserCount);
            if (tvAdviserCount == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
            if (view1 == null) {
                break missingId;
            }

            // The root cast to CoordinatorLayout throws ClassCastException if the layout root is
            // of another type.
            return new ActivityJudicatureOfficeBinding((CoordinatorLayout) rootView, appBarLayout,
                    collapsingToolbarLayout, flContainer, binding_layoutOffCount, line, rvAdviser,
                    tvAdviser, tvAdviserCount, view1);
        }
        // Converts the last attempted id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
