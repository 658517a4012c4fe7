/*
 * Wraps the activity_add_service layout: a FrameLayout root with six children, two of which are
 * held as CommonUploadBinding and ViewInputDetailBinding. inflate inflates without attaching,
 * optionally adds the root to the parent, then hands it to bind. bind performs the lookups in
 * field order inside a labeled block and constructs the binding only after all of them succeed. A
 * miss leaves that ID in id for the error after the block.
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
import com.meldalia.lawyermanager.widget.SettingItemView;

public final class ActivityAddServiceBinding implements ViewBinding {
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
    public final SettingItemView sivVillage;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private constructor, reached only from bind once every lookup has found its view.
     */
    private ActivityAddServiceBinding(@NonNull FrameLayout rootView, @NonNull CommonUploadBinding commonUpload,
                                      @NonNull FrameLayout flProgress, @NonNull ViewInputDetailBinding inputDetail,
                                      @NonNull ProgressBar progress, @NonNull SettingItemView sivVillage,
                                      @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.commonUpload = commonUpload;
        this.flProgress = flProgress;
        this.inputDetail = inputDetail;
        this.progress = progress;
        this.sivVillage = sivVillage;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root is returned unattached after binding.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false keeps the layout root as the returned View. Attaching through addView
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddServiceBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.commonUpload;
            // The view is fetched as a plain View and converted by its binding's bind right away.
            // Any exception from that nested bind propagates before the later lookups run.
            View commonUpload = ViewBindings.findChildViewById(rootView, id);
            if (commonUpload == null) {
                break missingId;
            }
            CommonUploadBinding binding_commonUpload = CommonUploadBinding.bind(commonUpload);

            // The resource ID fl_progress backs the field flProgress, so a miss here is reported
            // under fl_progress.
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

            id = R.id.sivVillage;
            SettingItemView sivVillage = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivVillage == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout; any other root type throws ClassCastException.
            return new ActivityAddServiceBinding((FrameLayout) rootView, binding_commonUpload, flProgress,
                    binding_inputDetail, progress, sivVillage, tvSubmit);
        }
        // Code here runs only after a break. The thrown message is the fixed prefix followed by
        // the resource name of the ID held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
