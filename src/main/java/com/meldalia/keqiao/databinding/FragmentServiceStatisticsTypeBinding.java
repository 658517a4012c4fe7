/*
 * Binds fragment_service_statistics_type: a FrameLayout root holding an included layout bound
 * through EmptyMsg2Binding, a TabLayout and a ViewPager2. bind finds the included view first and
 * wraps it, then finds the tab and the pager. It throws with the id's name if any of them is
 * missing.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.kqsf.zj.R;

public final class FragmentServiceStatisticsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included layout found under layout_empty, not the raw view.
   */
  @NonNull
  public final EmptyMsg2Binding layoutEmpty;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  private FragmentServiceStatisticsTypeBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyMsg2Binding layoutEmpty, @NonNull TabLayout tab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceStatisticsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceStatisticsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_statistics_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceStatisticsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so a failure in EmptyMsg2Binding.bind surfaces before tab
      // and vp are checked.
      EmptyMsg2Binding binding_layoutEmpty = EmptyMsg2Binding.bind(layoutEmpty);

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast.
      return new FragmentServiceStatisticsTypeBinding((FrameLayout) rootView,
          binding_layoutEmpty, tab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
