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
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

public final class ActivityEvalutationNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final ImageView ivRecognizeState;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llNoLaw;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final TextView tvHintEvaluation;

  private ActivityEvalutationNotesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNotes, @NonNull ImageView ivRecognizeState, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llNoLaw,
      @NonNull LinearLayout llNormal, @NonNull LinearLayout llRepeat,
      @NonNull TextView tvHintEvaluation) {
    this.rootView = rootView;
    this.etNotes = etNotes;
    this.ivRecognizeState = ivRecognizeState;
    this.ivVoice = ivVoice;
    this.llContainer = llContainer;
    this.llNoLaw = llNoLaw;
    this.llNormal = llNormal;
    this.llRepeat = llRepeat;
    this.tvHintEvaluation = tvHintEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvalutationNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and the root element's own layout_ attributes get
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvalutationNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(2131492900, parent, false);
    // Attaching needs a non-null parent. When attachToParent is false, the parent only supplies
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvalutationNotesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // For example, if etNotes through ll_normal are found but ll_repeat is not, id equals
    // R.id.ll_repeat and tvHintEvaluation is never searched.
    missingId: {
      id = R.id.etNotes;
      EditText etNotes = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.ivRecognizeState;
      ImageView ivRecognizeState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecognizeState == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_law;
      LinearLayout llNoLaw = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoLaw == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.tvHintEvaluation;
      TextView tvHintEvaluation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintEvaluation == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast expects the root to be a
      // LinearLayout.
      return new ActivityEvalutationNotesBinding((LinearLayout) rootView, etNotes, ivRecognizeState,
          ivVoice, llContainer, llNoLaw, llNormal, llRepeat, tvHintEvaluation);
    }
    // The numeric id is turned into its resource name so the message tells which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
