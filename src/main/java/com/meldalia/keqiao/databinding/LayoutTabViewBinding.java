/*
 * Binds a layout whose root LinearLayout also serves as llTab and holds two TextViews, tvTabLeft
 * and tvTabRight. inflate creates the view tree, and bind looks the two text views up by ID,
 * building the holder only when both are present.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class LayoutTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken from the cast of the root in bind.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTabLeft;

  @NonNull
  public final TextView tvTabRight;

  private LayoutTabViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
      @NonNull TextView tvTabLeft, @NonNull TextView tvTabRight) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below performs the attach and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(2131493014, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even if both text views exist.
      LinearLayout llTab = (LinearLayout) rootView;

      id = R.id.tvTabLeft;
      TextView tvTabLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabLeft == null) {
        break missingId;
      }

      id = R.id.tvTabRight;
      TextView tvTabRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabRight == null) {
        break missingId;
      }

      return new LayoutTabViewBinding((LinearLayout) rootView, llTab, tvTabLeft, tvTabRight);
    }
    // Reached only when a break fires; id then names the missing view, for example R.id.tvTabRight
    // if the left tab was found but the right was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
