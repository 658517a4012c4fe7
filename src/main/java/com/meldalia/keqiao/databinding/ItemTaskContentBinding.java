/*
 * Binds a list-item layout rooted at a FrameLayout that holds three TextViews. inflate builds the
 * tree from a fixed layout resource, optionally adds it to a parent, and passes the root to bind.
 * bind resolves each TextView by id or throws. The binding object keeps typed references so item
 * code can fill the views directly.
 */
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

public final class ItemTaskContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvCompleteStatus;

  @NonNull
  public final TextView tvMonth;

  private ItemTaskContentBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCompleteNum,
      @NonNull TextView tvCompleteStatus, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvCompleteNum = tvCompleteNum;
    this.tvCompleteStatus = tvCompleteStatus;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is always inflated detached and then
   * added explicitly.
   */
  @NonNull
  public static ItemTaskContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout only after all three children are found, so a missing child is
   * reported before a wrong root type could surface as ClassCastException.
   */
  @NonNull
  public static ItemTaskContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCompleteNum;
      TextView tvCompleteNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tvCompleteStatus;
      TextView tvCompleteStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ItemTaskContentBinding((FrameLayout) rootView, tvCompleteNum, tvCompleteStatus,
          tvMonth);
    }
    // id holds the last looked-up id when the block breaks, e.g. R.id.tvMonth if only that view is
    // missing, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
