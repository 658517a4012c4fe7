/*
 * Binds a total-score item in a ConstraintLayout that mixes an EditText, an included layout and
 * five TextViews. inflate creates the tree from a fixed layout resource and hands it to bind. bind
 * resolves each child by id in declaration order, wraps the included layout in a
 * ViewInputDetail2Binding, and throws when any required id is absent. Callers read and write the
 * views through the public final fields.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ItemTaskTotalScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRankResult;

  /**
   * Holds the binding object for the included view with id layoutInput, not the view itself.
   */
  @NonNull
  public final ViewInputDetail2Binding layoutInput;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreHint;

  private ItemTaskTotalScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRankResult, @NonNull ViewInputDetail2Binding layoutInput,
      @NonNull TextView tvRank, @NonNull TextView tvRemarkHint, @NonNull TextView tvStar,
      @NonNull TextView tvTotalScore, @NonNull TextView tvTotalScoreHint) {
    this.rootView = rootView;
    this.etRankResult = etRankResult;
    this.layoutInput = layoutInput;
    this.tvRank = tvRank;
    this.tvRemarkHint = tvRemarkHint;
    this.tvStar = tvStar;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreHint = tvTotalScoreHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTotalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null; the root is always inflated detached
   * first and then added.
   */
  @NonNull
  public static ItemTaskTotalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492997, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTotalScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast to EditText, so a plain TextView carrying this id would throw ClassCastException here
      // rather than the missing-view error.
      id = R.id.etRankResult;
      EditText etRankResult = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRankResult == null) {
        break missingId;
      }

      // The included view is null-checked here, so its absence is reported under layoutInput; only
      // a found view is passed to ViewInputDetail2Binding.bind.
      id = R.id.layoutInput;
      View layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }
      ViewInputDetail2Binding binding_layoutInput = ViewInputDetail2Binding.bind(layoutInput);

      id = R.id.tvRank;
      TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRemarkHint;
      TextView tvRemarkHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreHint;
      TextView tvTotalScoreHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreHint == null) {
        break missingId;
      }

      return new ItemTaskTotalScoreBinding((ConstraintLayout) rootView, etRankResult,
          binding_layoutInput, tvRank, tvRemarkHint, tvStar, tvTotalScore, tvTotalScoreHint);
    }
    // id still holds the id tried last when control falls out of the block, e.g. R.id.tvStar if
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
