/*
 * Binds a layout with a ConstraintLayout root to a button, a TabLayout, two text views and a
 * ViewPager2. inflate creates the tree from a fixed layout resource and delegates to bind. bind
 * resolves each child id in order and throws an exception naming the first absent one, and only
 * after all are found does it construct the instance, so every field is non-null.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.kqsf.zj.R;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAnnualEvaluate;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFilter;

  /**
   * This class only stores the TabLayout and the ViewPager2; it does not connect them to each
   * other.
   */
  @NonNull
  public final ViewPager2 vp;

  private ActivityTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAnnualEvaluate, @NonNull TabLayout tab, @NonNull TextView tvEmpty,
      @NonNull TextView tvFilter, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.btnAnnualEvaluate = btnAnnualEvaluate;
    this.tab = tab;
    this.tvEmpty = tvEmpty;
    this.tvFilter = tvFilter;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that the layout's own root is returned; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131492920, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so on a break it holds the id that was not found, for example
    // R.id.tvEmpty if btn_annual_evaluate and tab exist but tvEmpty does not.
    missingId: {
      id = R.id.btn_annual_evaluate;
      Button btnAnnualEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnualEvaluate == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is applied only after every child is found, so a root of
      // another type fails here with ClassCastException.
      return new ActivityTaskListBinding((ConstraintLayout) rootView, btnAnnualEvaluate, tab,
          tvEmpty, tvFilter, vp);
    }
    // Converts the id into its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
