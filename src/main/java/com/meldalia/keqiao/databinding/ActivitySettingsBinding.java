/*
 * Binds a layout whose root is a NestedScrollView to typed references for its containers,
 * switches, setting rows, spacer views and text views, so callers can reach them without their own
 * lookups. An instance comes either from inflate, which builds the view tree from a fixed layout
 * resource and hands it to bind, or from bind on a tree inflated elsewhere. bind finds each
 * required child by id in a fixed order and throws on the first one that is absent. Only when
 * every lookup succeeds does it call the private constructor, so every public field of a returned
 * instance is non-null.
 */
package com.meldalia.keqiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.kqsf.zj.R;

import com.meldalia.lawyermanager.widget.SettingItemView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to NestedScrollView; it is the whole tree rather than one
   * of its children, and it is exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clReservation;

  @NonNull
  public final ConstraintLayout clVideoChat;

  @NonNull
  public final View dash;

  /**
   * The SettingItemView fields are project widgets; bind only checks that a view of that class
   * exists under each id and does nothing else with them.
   */
  @NonNull
  public final SettingItemView sivAutoStart;

  @NonNull
  public final SettingItemView sivLimitless;

  @NonNull
  public final SettingItemView sivNotification;

  @NonNull
  public final SettingItemView sivPermission;

  @NonNull
  public final View sp1;

  @NonNull
  public final View sp2;

  @NonNull
  public final Switch sw1;

  @NonNull
  public final Switch swReservation;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvDash;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvReservation;

  @NonNull
  public final TextView tvReservationDesc;

  @NonNull
  public final TextView tvReservationEndTime;

  @NonNull
  public final TextView tvReservationStartTime;

  @NonNull
  public final TextView tvReservationTimeTxt;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvVideoConsult;

  @NonNull
  public final TextView tvVideoConsultDesc;

  @NonNull
  public final TextView tvVideoConsultTime;

  @NonNull
  public final TextView tvVideoEndTime;

  @NonNull
  public final TextView tvVideoStartTime;

  /**
   * Only bind calls this, after it has confirmed that each argument is non-null; the constructor
   * stores the references without checking them again.
   */
  private ActivitySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clReservation, @NonNull ConstraintLayout clVideoChat,
      @NonNull View dash, @NonNull SettingItemView sivAutoStart,
      @NonNull SettingItemView sivLimitless, @NonNull SettingItemView sivNotification,
      @NonNull SettingItemView sivPermission, @NonNull View sp1, @NonNull View sp2,
      @NonNull Switch sw1, @NonNull Switch swReservation, @NonNull View tvDash,
      @NonNull TextView tvOther, @NonNull TextView tvPermission, @NonNull TextView tvPermissionDesc,
      @NonNull TextView tvReservation, @NonNull TextView tvReservationDesc,
      @NonNull TextView tvReservationEndTime, @NonNull TextView tvReservationStartTime,
      @NonNull TextView tvReservationTimeTxt, @NonNull TextView tvSettings,
      @NonNull TextView tvVideoConsult, @NonNull TextView tvVideoConsultDesc,
      @NonNull TextView tvVideoConsultTime, @NonNull TextView tvVideoEndTime,
      @NonNull TextView tvVideoStartTime) {
    this.rootView = rootView;
    this.clReservation = clReservation;
    this.clVideoChat = clVideoChat;
    this.dash = dash;
    this.sivAutoStart = sivAutoStart;
    this.sivLimitless = sivLimitless;
    this.sivNotification = sivNotification;
    this.sivPermission = sivPermission;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sw1 = sw1;
    this.swReservation = swReservation;
    this.tvDash = tvDash;
    this.tvOther = tvOther;
    this.tvPermission = tvPermission;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvReservation = tvReservation;
    this.tvReservationDesc = tvReservationDesc;
    this.tvReservationEndTime = tvReservationEndTime;
    this.tvReservationStartTime = tvReservationStartTime;
    this.tvReservationTimeTxt = tvReservationTimeTxt;
    this.tvSettings = tvSettings;
    this.tvVideoConsult = tvVideoConsult;
    this.tvVideoConsultDesc = tvVideoConsultDesc;
    this.tvVideoConsultTime = tvVideoConsultTime;
    this.tvVideoEndTime = tvVideoEndTime;
    this.tvVideoStartTime = tvVideoStartTime;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view of the bound tree, the one beneath which
   * all the public fields were found.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached
   * anywhere, so placing it is up to the caller.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false so that it returns the layout's own
    // root rather than parent; parent, when given, only supplies layout params. Attaching is done
    // by addView instead, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131492918, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen in bind, so inflate fails the same way bind does; if attachToParent was
    // true, the root is already added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Example: if cl_reservation, cl_video_chat and dash are found but siv_auto_start is absent, id
   * still holds R.id.siv_auto_start at the break, no later lookup runs, and the message names that
   * entry.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned just before each lookup so that, at any break, it names the view being
    // sought at that moment; the labeled block lets each failed lookup skip straight past the
    // constructor call.
    missingId: {
      id = R.id.cl_reservation;
      // findChildViewById returns null rather than throwing when the id is absent. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id raises ClassCastException instead of a missing-view error.
      ConstraintLayout clReservation = ViewBindings.findChildViewById(rootView, id);
      if (clReservation == null) {
        break missingId;
      }

      id = R.id.cl_video_chat;
      ConstraintLayout clVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (clVideoChat == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.siv_auto_start;
      SettingItemView sivAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (sivAutoStart == null) {
        break missingId;
      }

      id = R.id.siv_limitless;
      SettingItemView sivLimitless = ViewBindings.findChildViewById(rootView, id);
      if (sivLimitless == null) {
        break missingId;
      }

      id = R.id.siv_notification;
      SettingItemView sivNotification = ViewBindings.findChildViewById(rootView, id);
      if (sivNotification == null) {
        break missingId;
      }

      id = R.id.siv_permission;
      SettingItemView sivPermission = ViewBindings.findChildViewById(rootView, id);
      if (sivPermission == null) {
        break missingId;
      }

      id = R.id.sp_1;
      View sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp_2;
      View sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.sw1;
      Switch sw1 = ViewBindings.findChildViewById(rootView, id);
      if (sw1 == null) {
        break missingId;
      }

      id = R.id.sw_reservation;
      Switch swReservation = ViewBindings.findChildViewById(rootView, id);
      if (swReservation == null) {
        break missingId;
      }

      id = R.id.tvDash;
      View tvDash = ViewBindings.findChildViewById(rootView, id);
      if (tvDash == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tvPermissionDesc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tvReservation;
      TextView tvReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvReservation == null) {
        break missingId;
      }

      id = R.id.tvReservationDesc;
      TextView tvReservationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDesc == null) {
        break missingId;
      }

      id = R.id.tvReservationEndTime;
      TextView tvReservationEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationEndTime == null) {
        break missingId;
      }

      id = R.id.tvReservationStartTime;
      TextView tvReservationStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationStartTime == null) {
        break missingId;
      }

      id = R.id.tvReservationTimeTxt;
      TextView tvReservationTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTimeTxt == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvVideoConsult;
      TextView tvVideoConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoConsult == null) {
        break missingId;
      }

      id = R.id.tvVideoConsultDesc;
      TextView tvVideoConsultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoConsultDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoConsultTime;
      TextView tvVideoConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoConsultTime == null) {
        break missingId;
      }

      id = R.id.tvVideoEndTime;
      TextView tvVideoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEndTime == null) {
        break missingId;
      }

      id = R.id.tvVideoStartTime;
      TextView tvVideoStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStartTime == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast to NestedScrollView happens only
      // here, so a tree with a different root type passes all the id checks and then fails with
      // ClassCastException.
      return new ActivitySettingsBinding((NestedScrollView) rootView, clReservation, clVideoChat,
          dash, sivAutoStart, sivLimitless, sivNotification, sivPermission, sp1, sp2, sw1,
          swReservation, tvDash, tvOther, tvPermission, tvPermissionDesc, tvReservation,
          tvReservationDesc, tvReservationEndTime, tvReservationStartTime, tvReservationTimeTxt,
          tvSettings, tvVideoConsult, tvVideoConsultDesc, tvVideoConsultTime, tvVideoEndTime,
          tvVideoStartTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view readably, for example ending in id/tvOther.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
