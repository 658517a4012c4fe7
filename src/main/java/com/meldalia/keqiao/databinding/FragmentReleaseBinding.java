/*
 * Binds fragment_release: a LinearLayout root with an included recycler layout and three
 * TextViews. bind walks the four children in a fixed order and wraps the included one in
 * LayoutRecyclerCommonBinding. It throws on the first id it cannot find.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class FragmentReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRecyclerCommonBinding commonRecycler;

  @NonNull
  public final TextView tvCheckStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPublicStatus;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private FragmentReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecyclerCommonBinding commonRecycler, @NonNull TextView tvCheckStatus,
      @NonNull TextView tvCount, @NonNull TextView tvPublicStatus) {
    this.rootView = rootView;
    this.commonRecycler = commonRecycler;
    this.tvCheckStatus = tvCheckStatus;
    this.tvCount = tvCount;
    this.tvPublicStatus = tvPublicStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation. Attaching is done by addView, so the
    // returned view is this layout's root whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseBinding bind(@NonNull View rootView) {
    int id;
    // The order is common_recycler, tvCheckStatus, tvCount, tvPublicStatus. For example, if
    // tvCount and tvPublicStatus are both absent, the message names tvCount.
    missingId: {
      id = R.id.common_recycler;
      View commonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }
      LayoutRecyclerCommonBinding binding_commonRecycler = LayoutRecyclerCommonBinding.bind(commonRecycler);

      id = R.id.tvCheckStatus;
      TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStatus == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPublicStatus;
      TextView tvPublicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicStatus == null) {
        break missingId;
      }

      // Casts the root; a layout whose root is not a LinearLayout throws ClassCastException here.
      return new FragmentReleaseBinding((LinearLayout) rootView, binding_commonRecycler,
          tvCheckStatus, tvCount, tvPublicStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
