/*
 * Binds a LinearLayout-rooted notes layout with a save Button, an editable notes field and a plain
 * view named vOut. Both inflate overloads build the tree and delegate to bind. bind checks
 * btnSave, etNotes and vOut in that order and either returns the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.meldalia.lawyermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.meldalia.lawyermanager.R;

public final class DialogMakeNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etNotes;

  /**
   * vOut is held as a plain View, so the layout can use any view class for it.
   */
  @NonNull
  public final View vOut;

  private DialogMakeNotesBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etNotes, @NonNull View vOut) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNotes = etNotes;
    this.vOut = vOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakeNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a parent only sets layout parameters. The addView call below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_make_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnSave;
      // A view with this id that is not a Button passes the null check but throws a
      // ClassCastException here.
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.vOut;
      View vOut = ViewBindings.findChildViewById(rootView, id);
      if (vOut == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws a ClassCastException after all three
      // children were found.
      return new DialogMakeNotesBinding((LinearLayout) rootView, btnSave, etNotes, vOut);
    }
    // The failing id becomes the message's resource name, so a layout missing etNotes reports
    // etNotes and vOut is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
