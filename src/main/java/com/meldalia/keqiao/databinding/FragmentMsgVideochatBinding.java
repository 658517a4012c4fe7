/*
 * Binds fragment_msg_videochat: a LinearLayout root with an included recycler layout and a count
 * TextView. inflate produces the tree and delegates to bind. bind resolves the two children in
 * order and builds the holder through the private constructor.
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

public final class FragmentMsgVideochatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included layout, built from the view found under layout_video_recycler.
   */
  @NonNull
  public final LayoutRecyclerCommonBinding layoutVideoRecycler;

  @NonNull
  public final TextView tvCount;

  private FragmentMsgVideochatBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecyclerCommonBinding layoutVideoRecycler, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.layoutVideoRecycler = layoutVideoRecycler;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgVideochatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgVideochatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msg_videochat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgVideochatBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a lookup returned null. id then holds layout_video_recycler or
    // tvCount, whichever was checked last.
    missingId: {
      id = R.id.layout_video_recycler;
      View layoutVideoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoRecycler == null) {
        break missingId;
      }
      // Built before tvCount is searched, so an error raised inside the included binding is seen
      // first.
      LayoutRecyclerCommonBinding binding_layoutVideoRecycler = LayoutRecyclerCommonBinding.bind(layoutVideoRecycler);

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragmentMsgVideochatBinding((LinearLayout) rootView, binding_layoutVideoRecycler,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
