/*
 * Binds a header layout rooted at a FrameLayout with the same three TextView ids as
 * ItemTaskContentBinding, but inflated from a different layout resource. inflate creates the tree,
 * optionally attaches it, and delegates to bind. bind resolves each view by id and throws when one
 * is absent. Callers then work with the three TextViews through the public final fields.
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

public final class ItemTaskContentHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvCompleteStatus;

  @NonNull
  public final TextView tvMonth;

  private ItemTaskContentHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCompleteNum, @NonNull TextView tvCompleteStatus,
      @NonNull TextView tvMonth) {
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
  public static ItemTaskContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false even when a parent is given, so parent only supplies layout
   * params; attaching is done by addView and then needs parent non-null.
   */
  @NonNull
  public static ItemTaskContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492995, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tvCompleteNum, tvCompleteStatus and tvMonth in that order; the first null result
   * breaks out of the labeled block and skips construction.
   */
  @NonNull
  public static ItemTaskContentHeaderBinding bind(@NonNull View rootView) {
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

      return new ItemTaskContentHeaderBinding((FrameLayout) rootView, tvCompleteNum,
          tvCompleteStatus, tvMonth);
    }
    // getResourceName turns the last-tried id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
