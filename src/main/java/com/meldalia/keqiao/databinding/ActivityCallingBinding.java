package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityCallingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvFromPlace;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvType;

  private ActivityCallingBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAccept,
      @NonNull TextView tvFromPlace, @NonNull TextView tvRefuse, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvFromPlace = tvFromPlace;
    this.tvRefuse = tvRefuse;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated layout's own root rather than the
    // parent, which bind needs. When attachToParent is true, the parent, which must then be
    // non-null, receives the root through addView.
    View root = inflater.inflate(2131492898, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. With tvAccept and tvFromPlace present
    // but tvRefuse absent, id still holds R.id.tvRefuse when the block is left, and tvType is
    // never searched.
    missingId: {
      id = R.id.tvAccept;
      TextView tvAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvFromPlace;
      TextView tvFromPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromPlace == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. A root of another type passed to bind throws
      // ClassCastException here, after all four children were found.
      return new ActivityCallingBinding((FrameLayout) rootView, tvAccept, tvFromPlace, tvRefuse,
          tvType);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
