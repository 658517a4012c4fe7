/*
 * Binds the item_integral_rule_head layout, a LinearLayout root with a single text view, tvMode.
 * inflate builds the tree and passes the root to bind, which looks tvMode up by id and throws a
 * NullPointerException naming that id if it is absent.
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

public final class ItemIntegralRuleHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMode;

  /**
   * Private, so the only route to an instance is bind, after tvMode has passed its null check.
   */
  private ItemIntegralRuleHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralRuleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralRuleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView runs only for attachToParent true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_integral_rule_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralRuleHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvMode;
      TextView tvMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      return new ItemIntegralRuleHeadBinding((LinearLayout) rootView, tvMode);
    }
    // With a single lookup, id here is always R.id.tvMode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
