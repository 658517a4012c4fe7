/*
 * Binds a layout whose root is a RelativeLayout to its containers, a logo image, a RecyclerView
 * and several text views. inflate builds the tree from a fixed layout resource and passes it to
 * bind. bind takes one field directly from the root, looks up the rest by id in order, and throws
 * naming the first absent id. It constructs the instance only when all lookups succeed, so every
 * field is non-null.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityVideoChat2ViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root; it is not a
   * separate view in the tree.
   */
  @NonNull
  public final RelativeLayout activityVideoChatView;

  /**
   * Declared as a LinearLayout; the view under fl_mask must be of that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flMask;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout llCenterHint;

  /**
   * The local and remote containers are plain FrameLayouts; this class only holds them and puts
   * nothing inside them.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvHandFree;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoMe;

  private ActivityVideoChat2ViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityVideoChatView, @NonNull LinearLayout flMask,
      @NonNull ImageView ivLogo, @NonNull FrameLayout llCenterHint,
      @NonNull FrameLayout localVideoViewContainer, @NonNull FrameLayout remoteVideoViewContainer,
      @NonNull RecyclerView rv, @NonNull TextView tvHandFree, @NonNull TextView tvHint,
      @NonNull TextView tvNotes, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull FrameLayout videoMe) {
    this.rootView = rootView;
    this.activityVideoChatView = activityVideoChatView;
    this.flMask = flMask;
    this.ivLogo = ivLogo;
    this.llCenterHint = llCenterHint;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.rv = rv;
    this.tvHandFree = tvHandFree;
    this.tvHint = tvHint;
    this.tvNotes = tvNotes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoMe = videoMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChat2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChat2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so the layout's root is returned; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(2131492922, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChat2ViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it can never be the missing view.
      // Because this cast runs before any lookup, a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout activityVideoChatView = (RelativeLayout) rootView;

      // From here on, id is reassigned before each lookup so that, on a break, it names the view
      // that was not found.
      id = R.id.fl_mask;
      LinearLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_center_hint;
      FrameLayout llCenterHint = ViewBindings.findChildViewById(rootView, id);
      if (llCenterHint == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      // The RecyclerView is bound like any other child; no adapter or layout manager is set here.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_hand_free;
      TextView tvHandFree = ViewBindings.findChildViewById(rootView, id);
      if (tvHandFree == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_me;
      FrameLayout videoMe = ViewBindings.findChildViewById(rootView, id);
      if (videoMe == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again for the root field,
      // so the same RelativeLayout fills both the root and activityVideoChatView.
      return new ActivityVideoChat2ViewBinding((RelativeLayout) rootView, activityVideoChatView,
          flMask, ivLogo, llCenterHint, localVideoViewContainer, remoteVideoViewContainer, rv,
          tvHandFree, tvHint, tvNotes, tvTime, tvTitle, videoMe);
    }
    // Resolves the failing id to its resource name, for example one ending in id/video_me if that
    // is the first view absent, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
