/*
 * Binds a layout whose root view is itself the TitleBar, so bind does no child lookup. It casts
 * the root and stores the same object twice, as the private root and as the public titleLayout
 * field.
 */
package com.meldalia.lawyermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldalia.lawyermanager.R;
import com.meldalia.lawyermanager.widget.TitleBar;

public final class BaseViewToolbarBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar titleLayout;

  private BaseViewToolbarBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters. A true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.base_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewToolbarBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just the parameter name, since
    // there are no ids to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TitleBar fails this cast with a ClassCastException.
    TitleBar titleLayout = (TitleBar) rootView;

    return new BaseViewToolbarBinding((TitleBar) rootView, titleLayout);
  }
}
