/*
 * Wraps a list-item view whose root is a ConstraintLayout and holds direct references to its
 * avatar image and three text views. Both inflate overloads build the view tree and pass its root
 * to bind, and bind can also wrap a view that was inflated elsewhere. bind creates an instance
 * only when all four children are found, so no public field is ever null.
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

/**
 * @noinspection ALL
 */
public final class ItemLegalAdviserBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, as the ViewBinding interface
   * expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAdviser;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJudicatureOffice;

  private ItemLegalAdviserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAdviser, @NonNull TextView tvInfo, @NonNull TextView tvJudicatureOffice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAdviser = tvAdviser;
    this.tvInfo = tvInfo;
    this.tvJudicatureOffice = tvJudicatureOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegalAdviserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegalAdviserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout
    // parameters. Attaching is done separately below, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(2131492986, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegalAdviserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if tvInfo is absent, id is R.id.tvInfo and the exception message
    // shows that resource name.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAdviser;
      TextView tvAdviser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviser == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvJudicatureOffice;
      TextView tvJudicatureOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvJudicatureOffice == null) {
        break missingId;
      }

      return new ItemLegalAdviserBinding((ConstraintLayout) rootView, ivAvatar, tvAdviser, tvInfo,
          tvJudicatureOffice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
