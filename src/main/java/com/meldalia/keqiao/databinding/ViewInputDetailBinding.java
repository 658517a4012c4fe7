/*
 * Gives typed access to an inflated layout rooted in a ConstraintLayout that must contain an input
 * field and a text view. The inflate overloads build the view tree and hand it to bind. bind
 * checks etContent first and then tvFilter, and either returns a binding holding all three views
 * or throws naming the missing id.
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
import com.meldalia.keqiao.widget.NoSlidingEditText;

public final class ViewInputDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoSlidingEditText etContent;

  @NonNull
  public final TextView tvFilter;

  private ViewInputDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoSlidingEditText etContent, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only provides layout parameters. It is
    // added by hand when attachToParent is true, which needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(2131493134, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.etContent;
      // Each cast requires the found view to be of the declared class. A view with this id but
      // another type throws a ClassCastException instead of the missing-view exception.
      NoSlidingEditText etContent = (NoSlidingEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new ViewInputDetailBinding((ConstraintLayout) rootView, etContent, tvFilter);
    }
    // The id of the lookup that failed is resolved to its resource name. If etContent is absent,
    // the message names etContent and tvFilter is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
