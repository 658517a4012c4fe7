/*
 * Connects the activity_message layout to typed references for its eight child views. Both inflate
 * overloads build the view tree and hand it to bind, and bind is the only place an instance is
 * created. bind looks up each id in a fixed order and stops at the first one it cannot find, so a
 * finished binding has every field non-null. getRoot returns the same LinearLayout that was
 * inflated or passed in. Fields are final and set once in the private constructor, so a binding
 * never changes after bind returns.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot; callers get instances
 * only from inflate or bind, never from the constructor.
 */
public final class ActivityMessageBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot with its concrete LinearLayout type; bind casts the
     * passed view to LinearLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull

    private final LinearLayout rootView;

    @NonNull

    public final ConstraintLayout clInput;

    @NonNull

    public final EditText etInput;

    @NonNull

    public final FrameLayout fl;

    @NonNull

    public final ImageView ibTakePhoto;

    @NonNull

    public final ImageView ibVoiceRecognize;

    @NonNull

    public final ImageView ivRecognizeState;

    @NonNull

    public final RecyclerView rv;

    @NonNull

    public final TextView tvTouchRecognize;

    private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInput, @NonNull EditText etInput, @NonNull FrameLayout fl, @NonNull ImageView ibTakePhoto, @NonNull ImageView ibVoiceRecognize, @NonNull ImageView ivRecognizeState, @NonNull RecyclerView rv, @NonNull TextView tvTouchRecognize) {

        this.rootView = rootView;

        this.clInput = clInput;

        this.etInput = etInput;

        this.fl = fl;

        this.ibTakePhoto = ibTakePhoto;

        this.ibVoiceRecognize = ibVoiceRecognize;

        this.ivRecognizeState = ivRecognizeState;

        this.rv = rv;

        this.tvTouchRecognize = tvTouchRecognize;

    }

    @Override

    @NonNull

    public LinearLayout getRoot() {

        return rootView;

    }

    @NonNull

    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {

        // A null parent with false means the root gets no layout params from a parent and is
        // returned detached.
        return inflate(inflater, null, false);

    }

    @NonNull

    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflating with the parent but attach false lets LayoutInflater build layout params from
        // the parent while leaving the attach step to the addView below, so the root is bound the
        // same way whether or not it is attached.
        View root = inflater.inflate(R.layout.activity_message, parent, false);

        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {

            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static ActivityMessageBinding bind(@NonNull View rootView) {

        // id keeps the last looked-up view id so the error can name the missing view.

        int id;

        // The labeled block is the success path: any failed lookup breaks out of it to the error
        // code after it, and reaching the end of the block returns the binding, so the throw below
        // runs only when a view is missing.
        missingId: {

            id = R.id.clInput;

            // findChildViewById returns null when no view under rootView carries this id; the cast
            // throws ClassCastException if a view with the id exists but has another type.
            ConstraintLayout clInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (clInput == null) {

                break missingId;

            }

            id = R.id.etInput;

            EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);

            if (etInput == null) {

                break missingId;

            }

            id = R.id.fl;

            FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

            if (fl == null) {

                break missingId;

            }

            id = R.id.ibTakePhoto;

            ImageView ibTakePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (ibTakePhoto == null) {

                break missingId;

            }

            id = R.id.ibVoiceRecognize;

            ImageView ibVoiceRecognize = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (ibVoiceRecognize == null) {

                break missingId;

            }

            id = R.id.ivRecognizeState;

            ImageView ivRecognizeState = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (ivRecognizeState == null) {

                break missingId;

            }

            id = R.id.rv;

            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (rv == null) {

                break missingId;

            }

            id = R.id.tvTouchRecognize;

            TextView tvTouchRecognize = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvTouchRecognize == null) {

                break missingId;

            }

            // Only reached after all eight lookups succeed; the argument order must match the
            // constructor's parameter order.
            return new ActivityMessageBinding(((LinearLayout) rootView), clInput, etInput, fl, ibTakePhoto, ibVoiceRecognize, ivRecognizeState, rv, tvTouchRecognize);

        }

        // For example, if etInput is absent, the block was left right after id was set to
        // R.id.etInput, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);

        // A missing view is reported at once as a NullPointerException carrying the resource name,
        // instead of a null field being left for later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
