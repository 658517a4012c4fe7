/*
 * Binds fragment_task_list, whose ConstraintLayout root holds only an included recycler layout.
 * bind finds that one view, wraps it in LayoutRecyclerCommonBinding and casts the root. It throws
 * with the id's name if the include is missing.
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

public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only child binding; its views are reached through this nested binding.
   */
  @NonNull
  public final LayoutRecyclerCommonBinding commonRecycler;

  private FragmentTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecyclerCommonBinding commonRecycler) {
    this.rootView = rootView;
    this.commonRecycler = commonRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflate call, and addView below attaches when asked, so bind
    // gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means common_recycler was not found.
    missingId: {
      id = R.id.common_recycler;
      View commonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }
      LayoutRecyclerCommonBinding binding_commonRecycler = LayoutRecyclerCommonBinding.bind(commonRecycler);

      return new FragmentTaskListBinding((ConstraintLayout) rootView, binding_commonRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
