package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final EditText edSay;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final Group ivGroup;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Held as a nested binding object rather than a View, so callers reach the included layout
   * through it.
   */
  @NonNull
  public final LayoutRecyclerCommonBinding layoutRecycler;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  private ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull EditText edSay, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull Group ivGroup, @NonNull ImageView ivLeft,
      @NonNull LayoutRecyclerCommonBinding layoutRecycler, @NonNull TextView tvLike,
      @NonNull TextView tvRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.edSay = edSay;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivGroup = ivGroup;
    this.ivLeft = ivLeft;
    this.layoutRecycler = layoutRecycler;
    this.tvLike = tvLike;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the return value the layout's root rather than parent,
    // which bind needs. addView below then attaches it, and requires parent to be non-null.
    View root = inflater.inflate(2131492899, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked top to bottom, and id is reassigned before each search, so after a break it
    // identifies the first missing view. For example, with clComment and edSay present and
    // ivDelete absent, the message names ivDelete and the later views are not searched.
    missingId: {
      id = R.id.clComment;
      ConstraintLayout clComment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.edSay;
      EditText edSay = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edSay == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      Group ivGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layoutRecycler;
      // Kept as a plain View because only its presence is checked here. The typed wrapper comes
      // from the nested bind call below.
      View layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups. So this call runs even if
      // tvLike, tvRead or tvTitle later turn out to be missing and the whole bind throws.
      LayoutRecyclerCommonBinding binding_layoutRecycler = LayoutRecyclerCommonBinding.bind(layoutRecycler);

      id = R.id.tvLike;
      TextView tvLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root type passed to bind throws
      // ClassCastException here.
      return new ActivityDetailBinding((LinearLayout) rootView, clComment, edSay, ivDelete, ivEdit,
          ivGroup, ivLeft, binding_layoutRecycler, tvLike, tvRead, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
