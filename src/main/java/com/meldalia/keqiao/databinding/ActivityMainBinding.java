/*
 * Binds a RelativeLayout root that holds a BottomBar widget and a FrameLayout container. inflate
 * passes the inflated root to bind. bind finds both views by id and builds the holder, or throws
 * naming the first id it could not find.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.meldalia.lawyermanager.widget.BottomBar;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as BottomBar so callers can use that widget's own methods without a cast.
     */
    @NonNull
    public final BottomBar bottom;

    @NonNull
    public final FrameLayout flContainer;

    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BottomBar bottom,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is returned for binding; addView with a null parent
        // throws when attachToParent is true.
        View root = inflater.inflate(2131492909, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // bottom is checked first; if it is absent the container is never looked up and
            // bottom's id is reported.
            id = R.id.bottom;
            BottomBar bottom = (BottomBar) ViewBindings.findChildViewById(rootView, R.id.bottom);
            if (bottom == null) {
                break missingId;
            }

            // flContainer
            id = 2131296560;
            // The lookup uses the same literal value just stored in id, so a miss here is reported
            // under this view's resource name.
            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131296560);
            if (flContainer == null) {
                break missingId;
            }

            // The root cast to RelativeLayout throws ClassCastException if the layout root has
            // another type.
            return new ActivityMainBinding((RelativeLayout) rootView, bottom, flContainer);
        }
        // Resolves the id of the failed lookup to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
