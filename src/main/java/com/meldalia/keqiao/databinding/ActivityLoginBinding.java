/*
 * Binds the views of a login form: a login button, an agreement checkbox, account and
 * verification-code fields, two images, an agreement row, two texts and an underline view. inflate
 * inflates the layout and hands the root to bind. bind resolves ten ids in a fixed order and
 * returns a binding only when all exist, otherwise it throws naming the first missing view. Fields
 * are final and non-null for the binding's whole lifetime.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvGetVerifyCode;

    /**
     * Kept as plain View since bind applies no cast; only its presence is required.
     */
    @NonNull
    public final View vUnderLine;

    /**
     * Private so only bind, after checking each view, can create instances.
     */
    private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
            @NonNull CheckBox cbAgree, @NonNull EditText etAccount, @NonNull EditText etVerifyCode,
            @NonNull ImageView ivBack, @NonNull ImageView ivImg,
            @NonNull LinearLayout llAgreement, @NonNull TextView tvAgree,
            @NonNull TextView tvGetVerifyCode, @NonNull View vUnderLine) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbAgree = cbAgree;
        this.etAccount = etAccount;
        this.etVerifyCode = etVerifyCode;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.llAgreement = llAgreement;
        this.tvAgree = tvAgree;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.vUnderLine = vUnderLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; attachment, if requested,
        // happens by addView and needs a non-null parent.
        View root = inflater.inflate(2131492908, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks to the throw below, and success returns from
        // within, so the throw is reached only on failure.
        missingId: {
            // Lookups stop at the first absent view; if etAccount and tvAgree are both missing,
            // only etAccount is named.
            id = R.id.btnLogin;
            Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, R.id.btnLogin);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cbAgree;
            CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbAgree);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.etAccount;
            // Casting to EditText throws ClassCastException if a view with this id has another
            // type.
            EditText etAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.etAccount);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.etVerifyCode;
            EditText etVerifyCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.etVerifyCode);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivImg;
            ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImg);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.llAgreement;
            LinearLayout llAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAgreement);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.tvAgree;
            TextView tvAgree = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAgree);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tvGetVerifyCode;
            TextView tvGetVerifyCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGetVerifyCode);
            if (tvGetVerifyCode == null) {
                break missingId;
            }

            id = R.id.vUnderLine;
            View vUnderLine = ViewBindings.findChildViewById(rootView, R.id.vUnderLine);
            if (vUnderLine == null) {
                break missingId;
            }

            // The root cast to FrameLayout throws ClassCastException if the layout root is of
            // another type.
            return new ActivityLoginBinding((FrameLayout) rootView, btnLogin, cbAgree, etAccount,
                    etVerifyCode, ivBack, ivImg, llAgreement, tvAgree, tvGetVerifyCode, vUnderLine);
        }
        // Resolves the failed id to its resource name so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
