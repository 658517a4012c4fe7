/*
 * Binds the activity_add_page layout, whose FrameLayout root holds thirteen child views. Two of
 * those views are wrapped in their own bindings, CommonUploadBinding and ViewInputDetailBinding.
 * bind is the only path that constructs the class, and inflate always ends in it, so all fields
 * are non-null after creation. Views are looked up one at a time in a labeled block. The first
 * lookup that returns null breaks out with its ID still in id, and the code after the block turns
 * that ID into a NullPointerException.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;
import com.meldalia.lawyermanager.widget.SettingItemView;

public final class ActivityAddPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clSwitch;

    /**
     * A nested binding object, not a View, created by CommonUploadBinding.bind on the commonUpload
     * view found in bind.
     */
    @NonNull
    public final CommonUploadBinding commonUpload;

    @NonNull
    public final EditText edCaseTitle;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final ViewInputDetailBinding inputDetail;

    @NonNull
    public final Switch openSwitch;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final SettingItemView sivResponsibility;

    @NonNull
    public final SettingItemView sivVillage;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvRepositioning;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so only bind can create a binding, and only after every lookup has succeeded.
     */
    private ActivityAddPageBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clSwitch,
                                   @NonNull CommonUploadBinding commonUpload, @NonNull EditText edCaseTitle,
                                   @NonNull FrameLayout flProgress, @NonNull ViewInputDetailBinding inputDetail,
                                   @NonNull Switch openSwitch, @NonNull ProgressBar progress,
                                   @NonNull SettingItemView sivResponsibility, @NonNull SettingItemView sivVillage,
                                   @NonNull TextView tvLocation, @NonNull TextView tvOpen,
                                   @NonNull TextView tvRepositioning, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.clSwitch = clSwitch;
        this.commonUpload = commonUpload;
        this.edCaseTitle = edCaseTitle;
        this.flProgress = flProgress;
        this.inputDetail = inputDetail;
        this.openSwitch = openSwitch;
        this.progress = progress;
        this.sivResponsibility = sivResponsibility;
        this.sivVillage = sivVillage;
        this.tvLocation = tvLocation;
        this.tvOpen = tvOpen;
        this.tvRepositioning = tvRepositioning;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot stays false so the returned View is this layout's root, not the parent.
        // addView then attaches it, which throws a NullPointerException if attachToParent is true
        // and parent is null.
        View root = inflater.inflate(R.layout.activity_add_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddPageBinding bind(@NonNull View rootView) {
        // Looks up each required child view; a missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.clSwitch;
            ConstraintLayout clSwitch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSwitch == null) {
                break missingId;
            }

            id = R.id.commonUpload;
            // This lookup only checks that the view exists. The nested bind right after it runs
            // before the remaining lookups, so an exception it throws leaves this bind before any
            // later missing ID can be reported.
            View commonUpload = ViewBindings.findChildViewById(rootView, id);
            if (commonUpload == null) {
                break missingId;
            }
            CommonUploadBinding binding_commonUpload = CommonUploadBinding.bind(commonUpload);

            // The resource ID ed_case_title backs the field edCaseTitle. The error message uses
            // the resource name, so a miss here is reported as ed_case_title.
            id = R.id.ed_case_title;
            EditText edCaseTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edCaseTitle == null) {
                break missingId;
            }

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

            id = R.id.open_switch;
            Switch openSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (openSwitch == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.sivResponsibility;
            SettingItemView sivResponsibility = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivResponsibility == null) {
                break missingId;
            }

            id = R.id.sivVillage;
            SettingItemView sivVillage = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivVillage == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            TextView tvOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvRepositioning;
            TextView tvRepositioning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRepositioning == null) {
                break missingId;
            }

            // Lookup order decides the report: if tvOpen and tvSubmit were both absent, the break
            // at tvOpen ends the block, so only tvOpen's ID is reported.
            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Passes the nested bindings rather than the raw views. It also casts the root to
            // FrameLayout, which throws ClassCastException for any other root type.
            return new ActivityAddPageBinding((FrameLayout) rootView, clSwitch, binding_commonUpload, edCaseTitle,
                    flProgress, binding_inputDetail, openSwitch, progress, sivResponsibility, sivVillage, tvLocation,
                    tvOpen, tvRepositioning, tvSubmit);
        }
        // Only reached through a break, because every successful path returns inside the block.
        // getResourceName then renders id as a package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
