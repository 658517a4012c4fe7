/*
 * Binds the activity_notice layout: a search EditText plus an included block that is wrapped in
 * its own LayoutRecyclerCommonBinding. inflate builds the tree and hands it to bind. bind finds
 * the include's root view by id, binds it with the nested binding class, then finds the search
 * field. The first id that cannot be found ends binding with an exception naming it.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityNoticeBinding implements ViewBinding {

    @NonNull

    private final LinearLayout rootView;

    /**
     * A nested binding rather than a plain view, so the included layout's own children are reached
     * through this field.
     */
    @NonNull

    public final LayoutRecyclerCommonBinding commonRecycler;

    @NonNull

    public final EditText edSearch;

    private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull LayoutRecyclerCommonBinding commonRecycler, @NonNull EditText edSearch) {

        this.rootView = rootView;

        this.commonRecycler = commonRecycler;

        this.edSearch = edSearch;

    }

    @Override

    @NonNull

    public LinearLayout getRoot() {

        return rootView;

    }

    @NonNull

    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R.layout.activity_notice, parent, false);

        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static ActivityNoticeBinding bind(@NonNull View rootView) {

        // id keeps the last looked-up view id so the error can name the missing view.

        int id;

        missingId: {

            id = R.id.commonRecycler;

            // Looked up as a plain View with no cast; the nested bind that follows does the typed
            // work.
            View commonRecycler = ViewBindings.findChildViewById(rootView, id);

            if (commonRecycler == null) {

                break missingId;

            }

            // Runs before edSearch is looked up, so any failure inside the nested bind surfaces
            // before the search field is checked.
            LayoutRecyclerCommonBinding binding_commonRecycler = LayoutRecyclerCommonBinding.bind(commonRecycler);

            id = R.id.edSearch;

            EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);

            if (edSearch == null) {

                break missingId;

            }

            return new ActivityNoticeBinding(((LinearLayout) rootView), binding_commonRecycler, edSearch);

        }

        // id holds the last id tried, either R.id.commonRecycler or R.id.edSearch, so the message
        // names whichever was absent.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
