/*
 * Wraps the layout_setting_item view tree, whose root is a RelativeLayout, and exposes its six
 * child views as final fields so callers skip repeated findViewById lookups. Both inflate
 * overloads build the tree and pass it to bind. bind looks up every child by ID and throws if any
 * is absent, so a constructed instance always holds non-null references. Callers either inflate a
 * fresh tree or bind one that already exists, then read the fields or getRoot.
 */
package com.meldalia.lawyermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.meldalia.lawyermanager.R;
import com.meldalia.lawyermanager.widget.CircleImageView;

public final class LayoutSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivSettingImg;

  @NonNull
  public final ImageView ivSettingRight;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvSettingContent;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final View vBorder;

  private LayoutSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivSettingImg, @NonNull ImageView ivSettingRight,
      @NonNull TextView tvCenterText, @NonNull TextView tvSettingContent,
      @NonNull TextView tvSettingName, @NonNull View vBorder) {
    this.rootView = rootView;
    this.ivSettingImg = ivSettingImg;
    this.ivSettingRight = ivSettingRight;
    this.tvCenterText = tvCenterText;
    this.tvSettingContent = tvSettingContent;
    this.tvSettingName = tvSettingName;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards still uses parent to
    // build layout params. The returned value is then the inflated root rather than parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the ID that was
    // not found. One error path then names exactly which view the layout lacks.
    missingId: {
      id = R.id.ivSettingImg;
      CircleImageView ivSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingImg == null) {
        break missingId;
      }

      id = R.id.ivSettingRight;
      ImageView ivSettingRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRight == null) {
        break missingId;
      }

      id = R.id.tvCenterText;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tvSettingContent;
      TextView tvSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingContent == null) {
        break missingId;
      }

      id = R.id.tvSettingName;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.vBorder;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; binding a view of any other type
      // throws ClassCastException.
      return new LayoutSettingItemBinding((RelativeLayout) rootView, ivSettingImg, ivSettingRight,
          tvCenterText, tvSettingContent, tvSettingName, vBorder);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
