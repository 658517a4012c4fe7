/*
 * Wraps the fragment_msg_message view tree in typed fields: a LinearLayout root, three TextViews
 * and the binding of an included recycler layout. Both inflate overloads build the tree and hand
 * it to bind. bind finds each required child by id and throws, naming the id, when one is absent.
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

public final class FragmentMsgMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReplied;

  @NonNull
  public final TextView btnUnReplied;

  @NonNull
  public final LayoutRecyclerCommonBinding layoutRecycler;

  @NonNull
  public final TextView tvCount;

  private FragmentMsgMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReplied,
      @NonNull TextView btnUnReplied, @NonNull LayoutRecyclerCommonBinding layoutRecycler,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnReplied = btnReplied;
    this.btnUnReplied = btnUnReplied;
    this.layoutRecycler = layoutRecycler;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the inflater returns
    // this layout's root. The parent is still passed so it can supply layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_msg_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view.
    // The views are checked in the order btn_replied, btn_un_replied, layout_recycler, tvCount.
    missingId: {
      id = R.id.btn_replied;
      TextView btnReplied = ViewBindings.findChildViewById(rootView, id);
      if (btnReplied == null) {
        break missingId;
      }

      id = R.id.btn_un_replied;
      TextView btnUnReplied = ViewBindings.findChildViewById(rootView, id);
      if (btnUnReplied == null) {
        break missingId;
      }

      id = R.id.layout_recycler;
      View layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }
      // The included layout's binding is built as soon as that view is found, so any failure
      // inside it comes before tvCount is checked.
      LayoutRecyclerCommonBinding binding_layoutRecycler = LayoutRecyclerCommonBinding.bind(layoutRecycler);

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragmentMsgMessageBinding((LinearLayout) rootView, btnReplied, btnUnReplied,
          binding_layoutRecycler, tvCount);
    }
    // The message uses the resource name of id rather than its bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
