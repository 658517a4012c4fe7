/*
 * Binds the activity_reservation_service layout: a ConstraintLayout root with three Buttons, two
 * nested ConstraintLayouts, an ImageView, a RecyclerView and ten TextViews. The two inflate
 * overloads build the view tree and pass it to bind, which looks up all seventeen ids one after
 * another in a fixed order. If every lookup succeeds, bind hands the views to the private
 * constructor, which stores them in final fields. The first lookup that returns null ends the
 * labeled block, and the method throws with that id's resource name. A binding therefore either
 * holds every view non-null or is never created.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

/**
 * Instances come only from bind; the public fields are final, so callers can read but not replace
 * any view.
 */
public final class ActivityReservationServiceBinding implements ViewBinding {

    /**
     * Returned by getRoot with its ConstraintLayout type; bind casts the incoming root to it.
     */
    @NonNull

    private final ConstraintLayout rootView;

    @NonNull

    public final Button btnAccept;

    @NonNull

    public final Button btnModify;

    @NonNull

    public final Button btnRefuse;

    /**
     * clContent and constrain share the ConstraintLayout type, so swapping them in the constructor
     * call would still compile; only the argument order keeps them apart.
     */
    @NonNull

    public final ConstraintLayout clContent;

    @NonNull

    public final ConstraintLayout constrain;

    @NonNull

    public final ImageView ivAvatar;

    @NonNull

    public final RecyclerView rv;

    @NonNull

    public final TextView tvContent;

    @NonNull

    public final TextView tvDial;

    @NonNull

    public final TextView tvLocation;

    @NonNull

    public final TextView tvName;

    @NonNull

    public final TextView tvReservation;

    @NonNull

    public final TextView tvReservationLocation;

    /**
     * tvReservationLocation and tvReservationLocation2 are separate ids and separate views, and
     * bind checks each on its own.
     */
    @NonNull

    public final TextView tvReservationLocation2;

    @NonNull

    public final TextView tvReservationTime;

    @NonNull

    public final TextView tvState;

    @NonNull

    public final TextView tvUpdateTime;

    /**
     * Eighteen parameters, ten of them TextView; the compiler cannot catch two TextViews passed in
     * the wrong order, so this list and the call in bind must keep the same sequence when views
     * are added or removed.
     */
    private ActivityReservationServiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept, @NonNull Button btnModify, @NonNull Button btnRefuse, @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout constrain, @NonNull ImageView ivAvatar, @NonNull RecyclerView rv, @NonNull TextView tvContent, @NonNull TextView tvDial, @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvReservation, @NonNull TextView tvReservationLocation, @NonNull TextView tvReservationLocation2, @NonNull TextView tvReservationTime, @NonNull TextView tvState, @NonNull TextView tvUpdateTime) {

        this.rootView = rootView;

        this.btnAccept = btnAccept;

        this.btnModify = btnModify;

        this.btnRefuse = btnRefuse;

        this.clContent = clContent;

        this.constrain = constrain;

        this.ivAvatar = ivAvatar;

        this.rv = rv;

        this.tvContent = tvContent;

        this.tvDial = tvDial;

        this.tvLocation = tvLocation;

        this.tvName = tvName;

        this.tvReservation = tvReservation;

        this.tvReservationLocation = tvReservationLocation;

        this.tvReservationLocation2 = tvReservationLocation2;

        this.tvReservationTime = tvReservationTime;

        this.tvState = tvState;

        this.tvUpdateTime = tvUpdateTime;

    }

    @Override

    @NonNull

    public ConstraintLayout getRoot() {

        return rootView;

    }

    @NonNull

    public static ActivityReservationServiceBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static ActivityReservationServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent supplies layout params only; attaching is left to the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_reservation_service, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static ActivityReservationServiceBinding bind(@NonNull View rootView) {

        // id keeps the last looked-up view id so the error can name the missing view.

        int id;

        // The labeled block holds all seventeen lookups; each null check breaks out of it and
        // skips the return, so control reaches the throw after the block only when some view is
        // missing.
        missingId: {

            // Lookups follow the order the fields are declared, so when several views are missing,
            // the one earliest in this list is the one reported.
            id = R.id.btnAccept;

            // The cast throws ClassCastException if the view with this id exists but is not a
            // Button, which is a different failure from a missing id.
            Button btnAccept = (Button) ViewBindings.findChildViewById(rootView, id);

            if (btnAccept == null) {

                break missingId;

            }

            id = R.id.btnModify;

            Button btnModify = (Button) ViewBindings.findChildViewById(rootView, id);

            if (btnModify == null) {

                break missingId;

            }

            id = R.id.btnRefuse;

            Button btnRefuse = (Button) ViewBindings.findChildViewById(rootView, id);

            if (btnRefuse == null) {

                break missingId;

            }

            id = R.id.clContent;

            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (clContent == null) {

                break missingId;

            }

            id = R.id.constrain;

            ConstraintLayout constrain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (constrain == null) {

                break missingId;

            }

            id = R.id.ivAvatar;

            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (ivAvatar == null) {

                break missingId;

            }

            id = R.id.rv;

            // Only located here; this class attaches no adapter or layout manager to it.
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (rv == null) {

                break missingId;

            }

            id = R.id.tvContent;

            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvContent == null) {

                break missingId;

            }

            id = R.id.tvDial;

            TextView tvDial = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvDial == null) {

                break missingId;

            }

            id = R.id.tvLocation;

            TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvLocation == null) {

                break missingId;

            }

            id = R.id.tvName;

            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvName == null) {

                break missingId;

            }

            id = R.id.tvReservation;

            TextView tvReservation = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvReservation == null) {

                break missingId;

            }

            id = R.id.tvReservationLocation;

            TextView tvReservationLocation = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvReservationLocation == null) {

                break missingId;

            }

            // A separate lookup from tvReservationLocation, so a missing view for either id stops
            // binding.
            id = R.id.tvReservationLocation2;

            TextView tvReservationLocation2 = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvReservationLocation2 == null) {

                break missingId;

            }

            id = R.id.tvReservationTime;

            TextView tvReservationTime = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvReservationTime == null) {

                break missingId;

            }

            id = R.id.tvState;

            TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvState == null) {

                break missingId;

            }

            id = R.id.tvUpdateTime;

            TextView tvUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvUpdateTime == null) {

                break missingId;

            }

            // Reached only after all seventeen checks pass; the argument order mirrors the
            // constructor's parameters one to one.
            return new ActivityReservationServiceBinding(((ConstraintLayout) rootView), btnAccept, btnModify, btnRefuse, clContent, constrain, ivAvatar, rv, tvContent, tvDial, tvLocation, tvName, tvReservation, tvReservationLocation, tvReservationLocation2, tvReservationTime, tvState, tvUpdateTime);

        }

        // For example, if only tvState is absent, the fifteen earlier lookups pass, id is set to
        // R.id.tvState, the check breaks, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);

        // Thrown as NullPointerException, so code that catches that type around bind or inflate
        // will also catch a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
