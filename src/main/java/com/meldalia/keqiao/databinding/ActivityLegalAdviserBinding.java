/*
 * Binds a coordinator-based screen with an app bar, a top constraint section, a collapsing
 * toolbar, a frame container, avatar and back images, two texts and an included count layout.
 * inflate passes the inflated root to bind. bind resolves nine ids in declaration order and
 * constructs the holder only if every one is found; otherwise it throws naming the first absent
 * id. The included layout is wrapped in its own LayoutRecordCountBinding, so callers reach it
 * through a typed object.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kqsf.zj.R;

public final class ActivityLegalAdviserBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    /**
     * Nested binding built from the included view after its presence is confirmed; it is never
     * null once this object exists.
     */
    @NonNull
    public final LayoutRecordCountBinding layoutAdviserCount;

    @NonNull
    public final TextView tvAdviser;

    @NonNull
    public final TextView tvJudicatureOffice;

    /**
     * Private so instances come only from bind, which has checked each view for null beforehand.
     */
    private ActivityLegalAdviserBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clTop,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
            @NonNull LayoutRecordCountBinding layoutAdviserCount, @NonNull TextView tvAdviser,
            @NonNull TextView tvJudicatureOffice) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clTop = clTop;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.flContainer = flContainer;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.layoutAdviserCount = layoutAdviserCount;
        this.tvAdviser = tvAdviser;
        this.tvJudicatureOffice = tvJudicatureOffice;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLegalAdviserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLegalAdviserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root itself is returned for binding; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(2131492907, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLegalAdviserBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: only a failed lookup leaves it by break, reaching the throw; the success
        // path returns inside.
        missingId: {
            // Order matters for the message: if ivAvatar and tvAdviser are both absent, only
            // ivAvatar is reported, because lookup stops at the first miss.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.clTop;
            ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clTop);
            if (clTop == null) {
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

            id = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutAdviserCount;
            // Found first as a plain View, so a missing include reports its own id rather than
            // failing inside the nested bind.
            View layoutAdviserCount = ViewBindings.findChildViewById(rootView, R.id.layoutAdviserCount);
            if (layoutAdviserCount == null) {
                break missingId;
            }
            // Called only after the null check above, so the nested bind never sees a null view.
            LayoutRecordCountBinding binding_layoutAdviserCount = LayoutRecordCountBinding.bind(layoutAdviserCount);

            id = R.id.tvAdviser;
            TextView tvAdviser = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAdviser);
            if (tvAdviser == null) {
                break missingId;
            }

            id = R.id.tvJudicatureOffice;
            TextView tvJudicatureOffice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvJudicatureOffice);
            if (tvJudicatureOffice == null) {
                break missingId;
            }

            // The root cast to CoordinatorLayout throws ClassCastException if the layout root has
            // another type.
            return new ActivityLegalAdviserBinding((CoordinatorLayout) rootView, appBarLayout, clTop,
                    collapsingToolbarLayout, flContainer, ivAvatar, ivBack, binding_layoutAdviserCount,
                    tvAdviser, tvJudicatureOffice);
        }
        // Maps the id of the failed lookup to its resource name to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
