package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;
import com.meldalia.lawyermanager.widget.IndicatorView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGoIndex;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final RecyclerView rv;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull Button btnGoIndex,
      @NonNull IndicatorView indicator, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnGoIndex = btnGoIndex;
    this.indicator = indicator;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching is done afterwards, and only
    // with a non-null parent.
    View root = inflater.inflate(2131492902, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // For example, with btnGoIndex present and indicator absent, the break leaves id at
    // R.id.indicator and rv is never searched.
    missingId: {
      id = R.id.btnGoIndex;
      Button btnGoIndex = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGoIndex == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The cast assumes the view with this id is an IndicatorView. A view of another class throws
      // ClassCastException.
      IndicatorView indicator = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityGuideBinding((FrameLayout) rootView, btnGoIndex, indicator, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
