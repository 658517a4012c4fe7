/*
 * Binds the activity_select_city layout, whose root view is itself the RecyclerView. With no
 * children to find, bind only checks that the root is non-null and casts it. Both getRoot and the
 * rv field return that same object.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kqsf.zj.R;

import java.util.Objects;

public final class ActivitySelectCityBinding implements ViewBinding {

    @NonNull

    private final RecyclerView rootView;

    @NonNull

    public final RecyclerView rv;

    private ActivitySelectCityBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {

        this.rootView = rootView;

        this.rv = rv;

    }

    @Override

    @NonNull

    public RecyclerView getRoot() {

        return rootView;

    }

    @NonNull

    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_select_city, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static ActivitySelectCityBinding bind(@NonNull View rootView) {

        // Throws NullPointerException with the message "rootView" for a null argument, before any
        // cast is tried.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a RecyclerView fails here with ClassCastException rather than with a
        // missing-id error.
        RecyclerView rv = ((RecyclerView) rootView);

        return new ActivitySelectCityBinding(((RecyclerView) rootView), rv);

    }

}
