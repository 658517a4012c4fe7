/*
 * Binds the activity_add_work_record layout: a FrameLayout root with five children, including the
 * commonUpload and inputDetail views wrapped in their own binding classes. Construction happens
 * only in bind, after every required lookup has returned a view. inflate inflates the layout
 * unattached, adds the root to the parent on request and calls bind. A labeled block carries the
 * failing ID out to the exception code.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityAddWorkRecordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CommonUploadBinding commonUpload;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final ViewInputDetailBinding inputDetail;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so no instance can exist with a missing view.
     */
    private ActivityAddWorkRecordBinding(@NonNull FrameLayout rootView, @NonNull CommonUploadBinding commonUpload,
                                         @NonNull FrameLayout flProgress, @NonNull ViewInputDetailBinding inputDetail,
                                         @NonNull ProgressBar progress, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.commonUpload = commonUpload;
        this.flProgress = flProgress;
        this.inputDetail = inputDetail;
        this.progress = progress;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddWorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddWorkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind. If attachToParent is
        // true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_work_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddWorkRecordBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        // Example: if progress is absent, id is R.id.progress at the break and tvSubmit is never
        // looked up. The exception then names progress's resource.
        missingId:
        {
            id = R.id.commonUpload;
            View commonUpload = ViewBindings.findChildViewById(rootView, id);
            if (commonUpload == null) {
                break missingId;
            }
            // The nested bind runs immediately, before flProgress is looked up, so its failures
            // surface first.
            CommonUploadBinding binding_commonUpload = CommonUploadBinding.bind(commonUpload);

            id = R.id.fl_progress;
            FrameLayout flProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.inputDetail;
            View inputDetail = ViewBindings.findChildViewById(rootView, id);
            if (inputDetail == null) {
                break missingId;
            }
            ViewInputDetailBinding binding_inputDetail = ViewInputDetailBinding.bind(inputDetail);

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new ActivityAddWorkRecordBinding((FrameLayout) rootView, binding_commonUpload, flProgress,
                    binding_inputDetail, progress, tvSubmit);
        }
        // Reached only by a break. getResourceName gives the package:type/entry string for the
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
