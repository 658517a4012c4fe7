package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityHireHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRecyclerCommonBinding layoutRecycler;

  private ActivityHireHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecyclerCommonBinding layoutRecycler) {
    this.rootView = rootView;
    this.layoutRecycler = layoutRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHireHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHireHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root. Attaching, when
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(2131492903, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHireHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutRecycler;
      View layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }
      // Only the presence of the included view is checked here; binding its contents is left to
      // LayoutRecyclerCommonBinding.bind.
      LayoutRecyclerCommonBinding binding_layoutRecycler = LayoutRecyclerCommonBinding.bind(layoutRecycler);

      return new ActivityHireHistoryBinding((LinearLayout) rootView, binding_layoutRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
