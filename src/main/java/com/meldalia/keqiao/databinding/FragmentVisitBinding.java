/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, so
 * callers reach its panels, divider views, arrow image and text views without repeated lookups.
 * Both inflate overloads inflate the layout by resource id and pass the resulting root to bind.
 * bind looks up each required child by id and either builds the binding or throws. The nested
 * recycler section is wrapped in its own LayoutRecyclerCommonBinding, so its inner views are
 * reached through commonRecycler rather than through fields here. Every reference is final and set
 * once in the private constructor, so instances come only from inflate or bind.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class FragmentVisitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clType;

  /**
   * A binding rather than a view: bind creates it from the view found under the commonRecycler id
   * and stores only this wrapper.
   */
  @NonNull
  public final LayoutRecyclerCommonBinding commonRecycler;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final View lineC;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlResp;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvResp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentVisitBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clType, @NonNull LayoutRecyclerCommonBinding commonRecycler,
      @NonNull ImageView ivRight, @NonNull View line, @NonNull View lineC,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlResp, @NonNull TextView tvArea,
      @NonNull TextView tvLocation, @NonNull TextView tvResp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clType = clType;
    this.commonRecycler = commonRecycler;
    this.ivRight = ivRight;
    this.line = line;
    this.lineC = lineC;
    this.rlArea = rlArea;
    this.rlResp = rlResp;
    this.tvArea = tvArea;
    this.tvLocation = tvLocation;
    this.tvResp = tvResp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must add
    // it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true, the inflater
    // would return the parent instead of the inflated layout, and bind would then cast the wrong
    // view. A given parent still supplies the layout params.
    View root = inflater.inflate(2131492966, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: the first missing view breaks out to the error path below. Only a pass in
    // which all twelve lookups succeed reaches the return.
    missingId: {
      id = R.id.clTop;
      // The cast is unchecked until runtime: a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clType;
      ConstraintLayout clType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.commonRecycler;
      View commonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before the remaining lookups run, and
      // the constructor receives this wrapper in place of the raw view.
      LayoutRecyclerCommonBinding binding_commonRecycler = LayoutRecyclerCommonBinding.bind(commonRecycler);

      id = R.id.ivRight;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      // line and lineC stay typed as plain View, so a view of any class under these ids is
      // accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineC;
      View lineC = ViewBindings.findChildViewById(rootView, id);
      if (lineC == null) {
        break missingId;
      }

      id = R.id.rlArea;
      RelativeLayout rlArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rlResp;
      RelativeLayout rlResp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlResp == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvResp;
      TextView tvResp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentVisitBinding((LinearLayout) rootView, clTop, clType,
          binding_commonRecycler, ivRight, line, lineC, rlArea, rlResp, tvArea, tvLocation, tvResp,
          tvTitle);
    }
    // Turns the numeric id into its full resource name, so the message names the layout element
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported; later ids are never checked once the
    // block is left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
