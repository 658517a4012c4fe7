package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnRotate;

  @NonNull
  public final TextView tvImageInfo;

  @NonNull
  public final ViewPager2 vp;

  private ActivityGalleryBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnRotate, @NonNull TextView tvImageInfo, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRotate = btnRotate;
    this.tvImageInfo = tvImageInfo;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind receives the layout's root rather than parent. When
    // attachToParent is true, the parent, which must be non-null, gets the root through addView.
    View root = inflater.inflate(2131492901, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btnClose, btnRotate, tv_image_info, vp. If only vp is missing, the
    // first three are found and the message names vp.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      TextView btnRotate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.tv_image_info;
      TextView tvImageInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageInfo == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. The found children are stored as
      // they are.
      return new ActivityGalleryBinding((FrameLayout) rootView, btnClose, btnRotate, tvImageInfo,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
