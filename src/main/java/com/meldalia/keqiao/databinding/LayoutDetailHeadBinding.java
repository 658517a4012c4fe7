/*
 * Wraps the views of a header layout rooted at a ConstraintLayout as final typed fields. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves fourteen children
 * by resource ID in declaration order and constructs the holder only after all of them are found.
 * The first ID that cannot be found is reported through a NullPointerException, so this class and
 * the layout must stay in step whenever views are added, removed or renamed.
 */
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

public final class LayoutDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, clTop is a separate ConstraintLayout found by ID inside the root.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCheckReason;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPublicStatus;

  @NonNull
  public final TextView tvResp;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private LayoutDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull RecyclerView rv, @NonNull TextView tvCheckReason,
      @NonNull TextView tvCheckStatus, @NonNull TextView tvComment, @NonNull TextView tvLocation,
      @NonNull TextView tvPublicStatus, @NonNull TextView tvResp, @NonNull TextView tvSummary,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.rv = rv;
    this.tvCheckReason = tvCheckReason;
    this.tvCheckStatus = tvCheckStatus;
    this.tvComment = tvComment;
    this.tvLocation = tvLocation;
    this.tvPublicStatus = tvPublicStatus;
    this.tvResp = tvResp;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional parent supplies layout params, and the addView step below
    // attaches the view, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131493006, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed; for example, if tvSummary is absent, the message names R.id.tvSummary
    // and tvTime onward are never searched.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tvComment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tvResp;
      TextView tvResp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResp == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // These three are plain Views with no cast, so a view of any type carrying these IDs is
      // accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This resource ID ends in an underscore, but the result is stored as view1.
      id = R.id.view_;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root of another type throws
      // ClassCastException only once all lookups have passed.
      return new LayoutDetailHeadBinding((ConstraintLayout) rootView, clTop, rv, tvCheckReason,
          tvCheckStatus, tvComment, tvLocation, tvPublicStatus, tvResp, tvSummary, tvTime, tvTitle,
          view, view1, view2);
    }
    // Only reached through a break; the failed ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
