/*
 * Binds fragment_tool: a ConstraintLayout root holding three ConstraintLayout children. bind looks
 * them up in the order cl_calculate, cl_document, cl_law and stores them through the private
 * constructor. The children share the root's type but are separate views from it.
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

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three child containers; each is found under the root, never as the root itself.
   */
  @NonNull
  public final ConstraintLayout clCalculate;

  @NonNull
  public final ConstraintLayout clDocument;

  @NonNull
  public final ConstraintLayout clLaw;

  private FragmentToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalculate, @NonNull ConstraintLayout clDocument,
      @NonNull ConstraintLayout clLaw) {
    this.rootView = rootView;
    this.clCalculate = clCalculate;
    this.clDocument = clDocument;
    this.clLaw = clLaw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    int id;
    // If, say, cl_document is absent, the break leaves id at cl_document and the message names it.
    // cl_law is then never searched.
    missingId: {
      id = R.id.cl_calculate;
      ConstraintLayout clCalculate = ViewBindings.findChildViewById(rootView, id);
      if (clCalculate == null) {
        break missingId;
      }

      id = R.id.cl_document;
      ConstraintLayout clDocument = ViewBindings.findChildViewById(rootView, id);
      if (clDocument == null) {
        break missingId;
      }

      id = R.id.cl_law;
      ConstraintLayout clLaw = ViewBindings.findChildViewById(rootView, id);
      if (clLaw == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must be a ConstraintLayout.
      return new FragmentToolBinding((ConstraintLayout) rootView, clCalculate, clDocument, clLaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
