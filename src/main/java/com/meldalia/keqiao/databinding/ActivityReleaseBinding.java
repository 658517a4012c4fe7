/*
 * Binds the activity_release layout, a ConstraintLayout with a container FrameLayout, a TabView
 * and a filter TextView. inflate builds the tree and passes it to bind. bind checks the three ids
 * in order and either returns a binding holding all of them or throws naming the first one
 * missing. The TabView lookup is cast to the app's own widget class, so the layout must declare
 * that class for the id.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;
import com.meldalia.keqiao.widget.TabView;

public final class ActivityReleaseBinding implements ViewBinding {

    @NonNull

    private final ConstraintLayout rootView;

    @NonNull

    public final FrameLayout flContainer;

    /**
     * Typed as the app's own TabView, so callers can use its methods directly; bind's cast fails
     * if the layout declares a different view for this id.
     */
    @NonNull

    public final TabView tabView;

    @NonNull

    public final TextView tvFilter;

    /**
     * Private, so instances come only from bind after all three lookups succeed.
     */
    private ActivityReleaseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer, @NonNull TabView tabView, @NonNull TextView tvFilter) {

        this.rootView = rootView;

        this.flContainer = flContainer;

        this.tabView = tabView;

        this.tvFilter = tvFilter;

    }

    @Override

    @NonNull

    public ConstraintLayout getRoot() {

        return rootView;

    }

    @NonNull

    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // The inflater does not attach the root; the addView below does that, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_release, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static ActivityReleaseBinding bind(@NonNull View rootView) {

        // id keeps the last looked-up view id so the error can name the missing view.

        int id;

        // Lookups run in the order flContainer, tabView, tvFilter, and the first null breaks to
        // the throw, so only the first missing id is reported even if several are absent.
        missingId: {

            id = R.id.flContainer;

            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

            if (flContainer == null) {

                break missingId;

            }

            id = R.id.tabView;

            TabView tabView = (TabView) ViewBindings.findChildViewById(rootView, id);

            if (tabView == null) {

                break missingId;

            }

            id = R.id.tvFilter;

            TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvFilter == null) {

                break missingId;

            }

            return new ActivityReleaseBinding(((ConstraintLayout) rootView), flContainer, tabView, tvFilter);

        }

        // id is left at the id of the failing lookup because each assignment happens just before
        // its lookup.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
