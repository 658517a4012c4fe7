/*
 * Binds a task-detail item laid out in a ConstraintLayout. inflate builds the tree from a fixed
 * layout resource and passes the root to bind. bind resolves two buttons, two containers, an
 * image, a RecyclerView, two TextViews and one included layout by id. The included layout is not
 * exposed as a raw view; bind wraps it in a LayoutEvaluateScoreBinding, which layoutScore holds.
 * Any required view that cannot be found aborts binding with a NullPointerException naming that
 * id.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ItemTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnGoUpload;

  @NonNull
  public final ConstraintLayout csUpload;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Nested binding over the view with id layoutScore, built inside bind; binding fails outright if
   * that view is not found, so this field is never left unset.
   */
  @NonNull
  public final LayoutEvaluateScoreBinding layoutScore;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskDesc;

  private ItemTaskDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDetail,
      @NonNull Button btnGoUpload, @NonNull ConstraintLayout csUpload,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivExpand,
      @NonNull LayoutEvaluateScoreBinding layoutScore, @NonNull RecyclerView rvTask,
      @NonNull TextView tvTask, @NonNull TextView tvTaskDesc) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnGoUpload = btnGoUpload;
    this.csUpload = csUpload;
    this.flBottom = flBottom;
    this.ivExpand = ivExpand;
    this.layoutScore = layoutScore;
    this.rvTask = rvTask;
    this.tvTask = tvTask;
    this.tvTaskDesc = tvTaskDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is valid only with attachToParent false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492996, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDetail;
      Button btnDetail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnGoUpload;
      Button btnGoUpload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGoUpload == null) {
        break missingId;
      }

      // The resource id is cs_upload while the field is csUpload, so the two names do not match
      // one-to-one when searching the layout.
      id = R.id.cs_upload;
      ConstraintLayout csUpload = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (csUpload == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and null-checked before the nested bind, so
      // a missing include is reported as layoutScore here.
      id = R.id.layoutScore;
      View layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }
      // This nested binding is created before rvTask and the later views are checked; if one of
      // those is missing, the nested binding is simply dropped.
      LayoutEvaluateScoreBinding binding_layoutScore = LayoutEvaluateScoreBinding.bind(layoutScore);

      id = R.id.rvTask;
      RecyclerView rvTask = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      return new ItemTaskDetailBinding((ConstraintLayout) rootView, btnDetail, btnGoUpload,
          csUpload, flBottom, ivExpand, binding_layoutScore, rvTask, tvTask, tvTaskDesc);
    }
    // id is reassigned just before each lookup, so a missing ivExpand leaves id equal to
    // R.id.ivExpand, which is the name put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
