/*
 * Binds the activity_reservation_reason layout: a commit Button, two TextViews, and a reason
 * EditText under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * checks each id in turn and returns a binding only when all four are found; otherwise it throws
 * naming the missing one. Fields are final, so a binding always refers to the views it was created
 * with.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityReservationReasonBinding implements ViewBinding {

    @NonNull

    private final ConstraintLayout rootView;

    @NonNull

    public final Button btnCommit;

    /**
     * Typed as TextView, unlike btnCommit, so only TextView methods are available; the cast in
     * bind also accepts a Button, because Button extends TextView.
     */
    @NonNull

    public final TextView btnMine;

    /**
     * Same TextView typing as btnMine.
     */
    @NonNull

    public final TextView btnUser;

    @NonNull

    public final EditText etReason;

    /**
     * Called only from bind, with its arguments in the same order as these parameters.
     */
    private ActivityReservationReasonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit, @NonNull TextView btnMine, @NonNull TextView btnUser, @NonNull EditText etReason) {

        this.rootView = rootView;

        this.btnCommit = btnCommit;

        this.btnMine = btnMine;

        this.btnUser = btnUser;

        this.etReason = etReason;

    }

    @Override

    @NonNull

    public ConstraintLayout getRoot() {

        return rootView;

    }

    @NonNull

    public static ActivityReservationReasonBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    @NonNull

    public static ActivityReservationReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // parent is passed so LayoutInflater can make layout params from it; when attachToParent
        // is true, the addView below needs it non-null.
        View root = inflater.inflate(R.layout.activity_reservation_reason, parent, false);

        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static ActivityReservationReasonBinding bind(@NonNull View rootView) {

        // id keeps the last looked-up view id so the error can name the missing view.

        int id;

        // The block returns only if every lookup passes; a break skips the return and lands on the
        // error code after the block.
        missingId: {

            id = R.id.btnCommit;

            Button btnCommit = (Button) ViewBindings.findChildViewById(rootView, id);

            if (btnCommit == null) {

                break missingId;

            }

            id = R.id.btnMine;

            TextView btnMine = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (btnMine == null) {

                break missingId;

            }

            id = R.id.btnUser;

            TextView btnUser = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (btnUser == null) {

                break missingId;

            }

            id = R.id.etReason;

            // The cast throws ClassCastException if the view with this id is not an EditText.
            EditText etReason = (EditText) ViewBindings.findChildViewById(rootView, id);

            if (etReason == null) {

                break missingId;

            }

            return new ActivityReservationReasonBinding(((ConstraintLayout) rootView), btnCommit, btnMine, btnUser, etReason);

        }

        // For example, if etReason is absent, id was last set to R.id.etReason, so the message
        // names etReason's resource.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
