/*
 * Binds the fragment_msg layout, a LinearLayout root holding a TabLayout, a ViewPager2 and an
 * included toolbar, to typed fields. inflate builds the tree and passes its root to bind. bind
 * looks the three children up in the order tab, toolbar_msg, vp and throws on the first one
 * absent. The toolbar view is wrapped in its own BaseViewToolbarBinding, so its inner views are
 * reached through toolbarMsg rather than directly.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.kqsf.zj.R;
import com.meldalia.lawyermanager.databinding.BaseViewToolbarBinding;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  /**
   * A nested binding, not a view; its root is the view found under id toolbar_msg.
   */
  @NonNull
  public final BaseViewToolbarBinding toolbarMsg;

  @NonNull
  public final ViewPager2 vp;

  private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab,
      @NonNull BaseViewToolbarBinding toolbarMsg, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tab = tab;
    this.toolbarMsg = toolbarMsg;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order sets which id is reported: with both tab and vp missing, the message names tab.
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar_msg;
      // Fetched as a plain View because here only its presence is checked; its inner views are
      // resolved by BaseViewToolbarBinding.bind.
      View toolbarMsg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMsg == null) {
        break missingId;
      }
      BaseViewToolbarBinding binding_toolbarMsg = BaseViewToolbarBinding.bind(toolbarMsg);

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw toolbar view; the root must be a LinearLayout for
      // the cast.
      return new FragmentMsgBinding((LinearLayout) rootView, tab, binding_toolbarMsg, vp);
    }
    // id holds the last value assigned before the break, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
