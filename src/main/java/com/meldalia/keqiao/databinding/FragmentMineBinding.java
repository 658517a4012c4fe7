/*
 * Binds the fragment_mine layout to typed fields: a SwipeRefreshLayout root holding header, work
 * and other sections, two module lists, a tag flexbox, an avatar and text labels. inflate builds
 * the tree and hands its root to bind. bind looks up each required child by id in a fixed order.
 * It then either builds the binding from all of them or throws naming the first id it could not
 * find. All fields are final and set once by the private constructor, so a binding never changes
 * after bind returns.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;
import com.meldalia.keqiao.widget.FlexBoxLayoutLine;
import com.meldalia.lawyermanager.widget.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Holds the same object as srlRoot, because bind takes both from the root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clWork;

  /**
   * Project widget type: the view with id flexboxLayout must be a FlexBoxLayoutLine, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexBoxLayoutLine flexboxLayout;

  /**
   * Must be the project's CircleImageView, not a plain ImageView, for bind's assignment to
   * succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as plain View, so any widget kind may carry this id without a cast failure in bind; the
   * same holds for ivWorkLine.
   */
  @NonNull
  public final View ivOtherLine;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final View ivWorkLine;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvOtherModule;

  @NonNull
  public final RecyclerView rvWorkModule;

  /**
   * Not looked up as a child: bind takes it from the root itself, so it cannot trigger the
   * missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout srlRoot;

  @NonNull
  public final TextView tvLawyerLocation;

  @NonNull
  public final TextView tvLawyerOffice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvTagRank;

  @NonNull
  public final TextView tvTagYear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWork;

  /**
   * Argument order must match the call at the end of bind; many arguments share a type, so
   * swapping two compiles but wires the wrong views.
   */
  private FragmentMineBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView btnExit,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clOther,
      @NonNull ConstraintLayout clWork, @NonNull FlexBoxLayoutLine flexboxLayout,
      @NonNull CircleImageView ivAvatar, @NonNull View ivOtherLine, @NonNull ImageView ivRank,
      @NonNull View ivWorkLine, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvOtherModule,
      @NonNull RecyclerView rvWorkModule, @NonNull SwipeRefreshLayout srlRoot,
      @NonNull TextView tvLawyerLocation, @NonNull TextView tvLawyerOffice,
      @NonNull TextView tvName, @NonNull TextView tvOther, @NonNull TextView tvSatisfaction,
      @NonNull TextView tvTagRank, @NonNull TextView tvTagYear, @NonNull TextView tvTitle,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.clHeader = clHeader;
    this.clOther = clOther;
    this.clWork = clWork;
    this.flexboxLayout = flexboxLayout;
    this.ivAvatar = ivAvatar;
    this.ivOtherLine = ivOtherLine;
    this.ivRank = ivRank;
    this.ivWorkLine = ivWorkLine;
    this.rlTop = rlTop;
    this.rvOtherModule = rvOtherModule;
    this.rvWorkModule = rvWorkModule;
    this.srlRoot = srlRoot;
    this.tvLawyerLocation = tvLawyerLocation;
    this.tvLawyerOffice = tvLawyerOffice;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvSatisfaction = tvSatisfaction;
    this.tvTagRank = tvTagRank;
    this.tvTagYear = tvTagYear;
    this.tvTitle = tvTitle;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; the root is attached by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. When several ids are missing, the exception names the earliest
      // one: with both cl_work and tvName absent, it reports cl_work.
      id = R.id.btn_exit;
      // The generic lookup is cast to the declared type on assignment. A view of another type
      // under this id therefore ends in ClassCastException, not in the missing-view error.
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_other;
      ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.cl_work;
      ConstraintLayout clWork = ViewBindings.findChildViewById(rootView, id);
      if (clWork == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexBoxLayoutLine flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOtherLine;
      View ivOtherLine = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherLine == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivWorkLine;
      View ivWorkLine = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLine == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_other_module;
      RecyclerView rvOtherModule = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherModule == null) {
        break missingId;
      }

      id = R.id.rv_work_module;
      RecyclerView rvWorkModule = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkModule == null) {
        break missingId;
      }

      // The root is this SwipeRefreshLayout, so it needs no lookup or null check; a root of
      // another type fails here with ClassCastException.
      SwipeRefreshLayout srlRoot = (SwipeRefreshLayout) rootView;

      id = R.id.tvLawyerLocation;
      TextView tvLawyerLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLawyerLocation == null) {
        break missingId;
      }

      id = R.id.tvLawyerOffice;
      TextView tvLawyerOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvLawyerOffice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvSatisfaction;
      TextView tvSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.id.tvTagRank;
      TextView tvTagRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRank == null) {
        break missingId;
      }

      id = R.id.tvTagYear;
      TextView tvTagYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTagYear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the root
      // field, so rootView and srlRoot end up the same object.
      return new FragmentMineBinding((SwipeRefreshLayout) rootView, btnExit, clHeader, clOther,
          clWork, flexboxLayout, ivAvatar, ivOtherLine, ivRank, ivWorkLine, rlTop, rvOtherModule,
          rvWorkModule, srlRoot, tvLawyerLocation, tvLawyerOffice, tvName, tvOther, tvSatisfaction,
          tvTagRank, tvTagYear, tvTitle, tvWork);
    }
    // id still holds the value assigned just before the break, which is the id that failed; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
