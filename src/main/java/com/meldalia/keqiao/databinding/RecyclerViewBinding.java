package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

/**
 * Binding for recycler_view, the detail header above the comment list: title, status rows,
 * summary, image grid, responsibility, location and author line.
 */
public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCheckReason;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPublicStatus;

  @NonNull
  public final TextView tvResponsibility;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  private RecyclerViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvAuthor, @NonNull TextView tvCheckReason, @NonNull TextView tvCheckStatus,
      @NonNull TextView tvLocation, @NonNull TextView tvPublicStatus,
      @NonNull TextView tvResponsibility, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvAuthor = tvAuthor;
    this.tvCheckReason = tvCheckReason;
    this.tvCheckStatus = tvCheckStatus;
    this.tvLocation = tvLocation;
    this.tvPublicStatus = tvPublicStatus;
    this.tvResponsibility = tvResponsibility;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so with attachToParent true a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // All nine children are required; lookups run in alphabetical order, rv first, and the first
    // missing one ends the search.
    missingId: {
      id = R.id.rv;
      // A wrong view class under any of these ids throws ClassCastException rather than the
      // missing-id exception.
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCheckReason;
      TextView tvCheckReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReason == null) {
        break missingId;
      }

      id = R.id.tvCheckStatus;
      TextView tvCheckStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPublicStatus;
      TextView tvPublicStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublicStatus == null) {
        break missingId;
      }

      id = R.id.tvResponsibility;
      TextView tvResponsibility = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws ClassCastException here.
      return new RecyclerViewBinding((ConstraintLayout) rootView, rv, tvAuthor, tvCheckReason,
          tvCheckStatus, tvLocation, tvPublicStatus, tvResponsibility, tvSummary, tvTitle);
    }
    // id still holds the lookup that failed, so the message names exactly one view, e.g. the
    // resource name of tvTitle for a layout without it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
