/*
 * Binds the item_e_service layout: inflate builds the tree and bind looks up a RecyclerView, a
 * plain View and three text views by id, then wraps them together with the root. The root is
 * exposed twice, through getRoot and through the clRoot field, and both refer to the same object.
 * Lookups follow a fixed order and end at the first missing view with an exception that names it,
 * so once an instance exists every field is non-null.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class ItemEServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rv;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateAndVillage;

  @NonNull
  public final TextView tvDelete;

  private ItemEServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rv, @NonNull View top,
      @NonNull TextView tvContent, @NonNull TextView tvDateAndVillage,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rv = rv;
    this.top = top;
    this.tvContent = tvContent;
    this.tvDateAndVillage = tvDateAndVillage;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only if asked, so bind always gets the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.kqsf.zj.R.layout.item_e_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // missing-view check runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = com.kqsf.zj.R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // If top is absent, id still holds this value, so the exception names this view.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = com.kqsf.zj.R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.kqsf.zj.R.id.tvDateAndVillage;
      TextView tvDateAndVillage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndVillage == null) {
        break missingId;
      }

      id = com.kqsf.zj.R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // clRoot and rootView are passed the same object.
      return new ItemEServiceBinding((ConstraintLayout) rootView, clRoot, rv, top, tvContent,
          tvDateAndVillage, tvDelete);
    }
    // Only reached by a break; id names the first view not found, for example tvDelete when only
    // that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
