/*
 * Binds a score layout rooted at a ConstraintLayout, exposing an EditText, a Group and two
 * TextViews. inflate creates the view tree and calls bind. bind finds the four children by ID in
 * the order etScore, gp, tv, tvScore, and builds the holder only if none of them is missing.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class LayoutEvaluateScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final Group gp;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvScore;

  private LayoutEvaluateScoreBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etScore,
      @NonNull Group gp, @NonNull TextView tv, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.etScore = etScore;
    this.gp = gp;
    this.tv = tv;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluateScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; addView below does that, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131493007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateScoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that ID; for example, a missing tvScore
    // after the other three are found leaves id equal to R.id.tvScore for the message.
    missingId: {
      id = R.id.etScore;
      EditText etScore = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.gp;
      Group gp = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gp == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new LayoutEvaluateScoreBinding((ConstraintLayout) rootView, etScore, gp, tv, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
