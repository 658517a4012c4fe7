/*
 * Binds the item_employ_info layout, whose LinearLayout root holds a check box and a hire-time
 * text view. inflate builds the tree and passes the root to bind, which checks both children in
 * order and throws, naming the first absent id. The ll field is the root itself, so it is never
 * looked up and cannot be missing.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ItemEmployInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEmploy;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvHireTime;

  private ItemEmployInfoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEmploy,
      @NonNull LinearLayout ll, @NonNull TextView tvHireTime) {
    this.rootView = rootView;
    this.cbEmploy = cbEmploy;
    this.ll = ll;
    this.tvHireTime = tvHireTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true, which needs a
    // non-null parent; bind therefore always receives the layout root.
    View root = inflater.inflate(R.layout.item_employ_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cbEmploy;
      CheckBox cbEmploy = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbEmploy == null) {
        break missingId;
      }

      // Cast only after cbEmploy is found, so a missing cbEmploy is reported before a wrong root
      // type could throw ClassCastException; ll and rootView end up as the same object.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tvHireTime;
      TextView tvHireTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHireTime == null) {
        break missingId;
      }

      return new ItemEmployInfoBinding((LinearLayout) rootView, cbEmploy, ll, tvHireTime);
    }
    // Reached via break only; with cbEmploy present and tvHireTime absent, id is R.id.tvHireTime
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
