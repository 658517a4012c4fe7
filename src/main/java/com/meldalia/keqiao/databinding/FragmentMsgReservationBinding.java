/*
 * Binds the fragment_msg_reservation layout: a LinearLayout root holding three button TextViews, a
 * count TextView and an included recycler layout wrapped by its own binding. Callers use inflate,
 * or call bind on a view that is already inflated. bind looks up the five children and fails on
 * the first one that is absent.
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

public final class FragmentMsgReservationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is what bind casts the passed view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHandled;

  @NonNull
  public final TextView btnHandling;

  @NonNull
  public final TextView btnUnHandle;

  @NonNull
  public final LayoutRecyclerCommonBinding layoutReservationRecycler;

  @NonNull
  public final TextView tvCount;

  private FragmentMsgReservationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnHandled, @NonNull TextView btnHandling, @NonNull TextView btnUnHandle,
      @NonNull LayoutRecyclerCommonBinding layoutReservationRecycler, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnHandled = btnHandled;
    this.btnHandling = btnHandling;
    this.btnUnHandle = btnUnHandle;
    this.layoutReservationRecycler = layoutReservationRecycler;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so nothing is attached and the root gets no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false here and addView is called separately below, so bind always
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_msg_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgReservationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, which keeps it definitely assigned after the block and
    // makes it name the view whose lookup broke out. The order is btn_handled, btn_handling,
    // btn_un_handle, layout_reservation_recycler, tvCount.
    missingId: {
      id = R.id.btn_handled;
      TextView btnHandled = ViewBindings.findChildViewById(rootView, id);
      if (btnHandled == null) {
        break missingId;
      }

      id = R.id.btn_handling;
      TextView btnHandling = ViewBindings.findChildViewById(rootView, id);
      if (btnHandling == null) {
        break missingId;
      }

      id = R.id.btn_un_handle;
      TextView btnUnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnUnHandle == null) {
        break missingId;
      }

      id = R.id.layout_reservation_recycler;
      View layoutReservationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutReservationRecycler == null) {
        break missingId;
      }
      LayoutRecyclerCommonBinding binding_layoutReservationRecycler = LayoutRecyclerCommonBinding.bind(layoutReservationRecycler);

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; a root that is not a LinearLayout fails this cast
      // with a ClassCastException.
      return new FragmentMsgReservationBinding((LinearLayout) rootView, btnHandled, btnHandling,
          btnUnHandle, binding_layoutReservationRecycler, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
