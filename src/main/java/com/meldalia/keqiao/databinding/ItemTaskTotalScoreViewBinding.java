/*
 * Binds an item in a ConstraintLayout made only of seven TextViews. inflate builds the tree from a
 * fixed layout resource, optionally attaches it, and passes the root to bind. bind resolves each
 * TextView by id and throws on the first one missing. Unlike ItemTaskTotalScoreBinding, it has no
 * EditText and no included layout; the rank result is a TextView here.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ItemTaskTotalScoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankResult;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreHint;

  private ItemTaskTotalScoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRank, @NonNull TextView tvRankResult, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkHint, @NonNull TextView tvStar, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreHint) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvRankResult = tvRankResult;
    this.tvRemark = tvRemark;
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
  public static ItemTaskTotalScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation. It is also required non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ItemTaskTotalScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492998, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from tvRank to tvTotalScoreHint; only the first missing view is
   * reported, even if several are absent.
   */
  @NonNull
  public static ItemTaskTotalScoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRank;
      TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankResult;
      TextView tvRankResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankResult == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      // The root cast happens only after all seven lookups succeed, so a wrong root type surfaces
      // as ClassCastException only when every child exists.
      return new ItemTaskTotalScoreViewBinding((ConstraintLayout) rootView, tvRank, tvRankResult,
          tvRemark, tvRemarkHint, tvStar, tvTotalScore, tvTotalScoreHint);
    }
    // getResourceName converts the last assigned id into the full resource name used in the
    // message, e.g. R.id.tvRemark when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
