/*
 * Binds the item_judicature_office layout, a ConstraintLayout root with two text views, tvInfo and
 * tvJudicatureOffice. inflate builds the tree, optionally adds it to a parent, and passes the root
 * to bind. bind looks up tvInfo and then tvJudicatureOffice, throwing a NullPointerException that
 * names the first one not found.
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

public final class ItemJudicatureOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJudicatureOffice;

  private ItemJudicatureOfficeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvJudicatureOffice) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvJudicatureOffice = tvJudicatureOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJudicatureOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJudicatureOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root; attachment,
    // when asked for, is a separate addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_judicature_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJudicatureOfficeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvJudicatureOffice;
      TextView tvJudicatureOffice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJudicatureOffice == null) {
        break missingId;
      }

      // The cast comes after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemJudicatureOfficeBinding((ConstraintLayout) rootView, tvInfo,
          tvJudicatureOffice);
    }
    // If both views are missing, the break happens at tvInfo, so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
