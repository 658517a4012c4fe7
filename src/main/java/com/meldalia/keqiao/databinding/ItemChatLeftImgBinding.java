/*
 * Binds a layout rooted at a ConstraintLayout that shows an avatar, an image in a CornerImageView
 * and a chat-time TextView. inflate loads the layout by resource id and forwards the root to bind.
 * bind resolves ivAvatar, ivImg and tvChatTime in that order, and the first missing one aborts
 * with a NullPointerException carrying its resource name.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;
import com.meldalia.lawyermanager.widget.CornerImageView;

public final class ItemChatLeftImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as CornerImageView rather than ImageView, so the view under this id must be that class
   * or a subclass.
   */
  @NonNull
  public final CornerImageView ivImg;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatLeftImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull CornerImageView ivImg, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImg = ivImg;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The explicit addView below does any attaching,
    // so bind sees the inflated root.
    View root = inflater.inflate(2131492971, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivImg;
      // A plain ImageView under this id passes the null check but throws ClassCastException at
      // this cast.
      CornerImageView ivImg = (CornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvChatTime;
      TextView tvChatTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails this cast.
      return new ItemChatLeftImgBinding((ConstraintLayout) rootView, ivAvatar, ivImg, tvChatTime);
    }
    // Reports the first missing view by resource name, e.g. the ivImg id when only the image view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
