/*
 * Binds a task score item in a ConstraintLayout with two TextViews and an included layout wrapped
 * as a LayoutEvaluateScoreBinding. inflate builds the tree from a fixed layout resource and
 * delegates to bind. bind resolves the include first and then the text views, throwing on the
 * first id it cannot find. These three fields have the same names and types as in
 * ItemTaskDetailBinding, but the two classes share no type beyond ViewBinding.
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

public final class ItemTaskUnlimitedScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEvaluateScoreBinding layoutScore;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskDesc;

  private ItemTaskUnlimitedScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEvaluateScoreBinding layoutScore, @NonNull TextView tvTask,
      @NonNull TextView tvTaskDesc) {
    this.rootView = rootView;
    this.layoutScore = layoutScore;
    this.tvTask = tvTask;
    this.tvTaskDesc = tvTaskDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskUnlimitedScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false; inflation itself never attaches, and
   * addView does the attaching.
   */
  @NonNull
  public static ItemTaskUnlimitedScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492999, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskUnlimitedScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is looked up first, so if it is missing the error names layoutScore before
      // tvTask or tvTaskDesc are checked.
      id = R.id.layoutScore;
      View layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }
      // Only a non-null included view reaches LayoutEvaluateScoreBinding.bind, and its result is
      // stored in place of the raw view.
      LayoutEvaluateScoreBinding binding_layoutScore = LayoutEvaluateScoreBinding.bind(layoutScore);

      id = R.id.tvTask;
      TextView tvTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      return new ItemTaskUnlimitedScoreBinding((ConstraintLayout) rootView, binding_layoutScore,
          tvTask, tvTaskDesc);
    }
    // The message is built from the id tried last, e.g. R.id.tvTaskDesc if that view alone is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
