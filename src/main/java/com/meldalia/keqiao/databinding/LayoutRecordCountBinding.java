/*
 * Binds a layout rooted at a ConstraintLayout that holds a plain View and two TextViews. The
 * inflate overloads build the view tree and hand the root to bind. bind resolves line2, tvTip and
 * tvVisitRecord by ID and throws a NullPointerException naming the first one that is missing.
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

public final class LayoutRecordCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVisitRecord;

  private LayoutRecordCountBinding(@NonNull ConstraintLayout rootView, @NonNull View line2,
      @NonNull TextView tvTip, @NonNull TextView tvVisitRecord) {
    this.rootView = rootView;
    this.line2 = line2;
    this.tvTip = tvTip;
    this.tvVisitRecord = tvVisitRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is a separate addView call that needs
    // a non-null parent.
    View root = inflater.inflate(2131493009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordCountBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first, so the break path reports exactly the lookup that failed; with
    // tvTip missing, tvVisitRecord is never searched.
    missingId: {
      id = R.id.line2;
      // line2 is kept as a plain View, so no cast can fail for it.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVisitRecord;
      TextView tvVisitRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitRecord == null) {
        break missingId;
      }

      return new LayoutRecordCountBinding((ConstraintLayout) rootView, line2, tvTip, tvVisitRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
