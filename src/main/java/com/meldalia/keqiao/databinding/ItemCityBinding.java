/*
 * Binds a layout whose root is a single TextView, so the root and the tvCity field refer to the
 * same view. inflate loads the layout by resource id and hands the root to bind, which performs no
 * child lookups.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCity;

  /**
   * Receives the same TextView twice, once as root and once as tvCity.
   */
  private ItemCityBinding(@NonNull TextView rootView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the TextView itself and bind can cast
    // it.
    View root = inflater.inflate(2131492974, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is a null root; it throws NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView tvCity = (TextView) rootView;

    return new ItemCityBinding((TextView) rootView, tvCity);
  }
}
