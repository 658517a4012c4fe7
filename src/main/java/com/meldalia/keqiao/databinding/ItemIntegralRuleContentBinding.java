/*
 * Binds the item_integral_rule_content layout, a RelativeLayout root with a description text view
 * and a score text view. inflate builds the tree and hands the root to bind, which finds
 * tvDescribe then tvScore by id. The first absent id stops binding with a NullPointerException
 * naming it, so callers get either a complete binding or an exception.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ItemIntegralRuleContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvScore;

  private ItemIntegralRuleContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDescribe, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvDescribe = tvDescribe;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralRuleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralRuleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand when attachToParent is true, so bind gets the layout root; a null
    // parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.item_integral_rule_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralRuleContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvDescribe;
      TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout; this runs
      // only after both children are found.
      return new ItemIntegralRuleContentBinding((RelativeLayout) rootView, tvDescribe, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
