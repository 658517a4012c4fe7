/*
 * Binds the activity_preview layout, a FrameLayout root holding one PhotoView from the PhotoView
 * library. inflate builds the tree and passes it to bind. bind looks up the single child by id and
 * either returns the binding or throws with that id's resource name.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.kqsf.zj.R;

public final class ActivityPreviewBinding implements ViewBinding {

    @NonNull

    private final FrameLayout rootView;

    /**
     * The only child this binding exposes; it is never null once bind returns.
     */
    @NonNull

    public final PhotoView photoView;

    private ActivityPreviewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView) {

        this.rootView = rootView;

        this.photoView = photoView;

    }

    @Override

    @NonNull

    public FrameLayout getRoot() {

        return rootView;

    }

    @NonNull

    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R.layout.activity_preview, parent, false);

        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static ActivityPreviewBinding bind(@NonNull View rootView) {

        // id keeps the looked-up view id so the error can name the missing view.

        int id;

        missingId: {

            // The id is written as a literal int rather than an R field, so it must stay equal to
            // the PhotoView's id in the layout or the lookup fails.
            id = 2131296822;

            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);

            if (photoView == null) {

                break missingId;

            }

            // Casting rootView to FrameLayout throws ClassCastException if the root is any other
            // type.
            return new ActivityPreviewBinding(((FrameLayout) rootView), photoView);

        }

        // With only one lookup, id can only hold the PhotoView's id at this point.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
