package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

/**
 * Binding for visit_detail: a title bar with edit and delete, the included refresh list and the
 * comment input bar.
 */
public final class VisitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Group ivGroup;

  /**
   * Not a view but the nested binding of the included layout; its root is
   * swipeRefreshLayout.getRoot().
   */
  @NonNull
  public final IncludeRefreshBinding swipeRefreshLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPageTitle;

  private VisitDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView ivBack, @NonNull Group ivGroup,
      @NonNull IncludeRefreshBinding swipeRefreshLayout, @NonNull TextView tvComment,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvLike,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivGroup = ivGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvLike = tvLike;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards; attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.visit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing id stops binding and is named in the
    // exception.
    missingId: {
      id = R.id.etComment;
      EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      // A Group is a view in the hierarchy, so it is found like the others although it draws
      // nothing itself.
      Group ivGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Found as a plain View and bound through its own binding, which checks the included
      // layout's views.
      View swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // Binding the include checks recyclerView and smartRefreshLayout at once; a miss there
      // throws that binding's exception, naming its id, before tvComment and the later ids are
      // checked.
      IncludeRefreshBinding binding_swipeRefreshLayout = IncludeRefreshBinding.bind(swipeRefreshLayout);

      id = R.id.tvComment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown.
      return new VisitDetailBinding((LinearLayout) rootView, etComment, ivBack, ivGroup,
          binding_swipeRefreshLayout, tvComment, tvDelete, tvEdit, tvLike, tvPageTitle);
    }
    // Reached only by a break, with id holding the failed lookup in this layout, never one inside
    // the include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
