/*
 * Binds the item_hire_his layout: a ConstraintLayout root with four text views, tvEmployer,
 * tvHire, tvHireTime and tvState. inflate builds the tree unattached, optionally adds it to the
 * parent, and passes the root to bind. bind resolves the four ids in a fixed order and throws a
 * NullPointerException naming the first one absent, so every instance it returns has all fields
 * set.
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

public final class ItemHireHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmployer;

  @NonNull
  public final TextView tvHire;

  @NonNull
  public final TextView tvHireTime;

  @NonNull
  public final TextView tvState;

  private ItemHireHisBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmployer,
      @NonNull TextView tvHire, @NonNull TextView tvHireTime, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvEmployer = tvEmployer;
    this.tvHire = tvHire;
    this.tvHireTime = tvHireTime;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHireHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHireHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, never by the inflater, so the view passed to
    // bind is always the layout's own root; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_hire_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHireHisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports when several views are
      // absent: tvEmployer first, then tvHire, tvHireTime and tvState.
      id = R.id.tvEmployer;
      TextView tvEmployer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmployer == null) {
        break missingId;
      }

      id = R.id.tvHire;
      TextView tvHire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHire == null) {
        break missingId;
      }

      id = R.id.tvHireTime;
      TextView tvHireTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHireTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemHireHisBinding((ConstraintLayout) rootView, tvEmployer, tvHire, tvHireTime,
          tvState);
    }
    // Example: if tvHireTime and tvState are both missing, the break happens at tvHireTime, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
