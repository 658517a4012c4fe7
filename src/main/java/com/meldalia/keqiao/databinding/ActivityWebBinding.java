/*
 * Binds a layout with a ConstraintLayout root to its single LawMachineWebView child, web. inflate
 * builds the tree from a fixed layout resource and passes it to bind, which throws if web is
 * absent and otherwise casts the root and constructs the binding.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;
import com.meldalia.lawyermanager.widget.LawMachineWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A project widget type; bind requires a view of exactly this class under R.id.web, otherwise
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final LawMachineWebView web;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull LawMachineWebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so the layout's root is returned; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(2131492923, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The only required lookup; on failure, id still holds R.id.web, and the exception message
      // names it.
      id = R.id.web;
      LawMachineWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes after the lookup, so a root of another type
      // fails here even when web was found.
      return new ActivityWebBinding((ConstraintLayout) rootView, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
