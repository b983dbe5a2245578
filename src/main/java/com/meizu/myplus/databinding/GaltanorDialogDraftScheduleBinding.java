/*
 * Binds the draft scheduling dialog layout to typed fields. Those fields are three ScrollTextView
 * wheels for date, hour and minute, a SwitchIOSButton for timing, cancel and confirm texts, and an
 * ExtendedTextView title. inflate builds R.layout.galtanor_dialog_draft_schedule and forwards the
 * root to bind. bind resolves the seven ids in order and either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.common.widget.ScrollTextView;
import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorDialogDraftScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollTextView svDate;

  @NonNull
  public final ScrollTextView svHour;

  @NonNull
  public final ScrollTextView svMinute;

  @NonNull
  public final SwitchIOSButton switchTiming;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ExtendedTextView tvDialogTitle;

  private GaltanorDialogDraftScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollTextView svDate, @NonNull ScrollTextView svHour,
      @NonNull ScrollTextView svMinute, @NonNull SwitchIOSButton switchTiming,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull ExtendedTextView tvDialogTitle) {
    this.rootView = rootView;
    this.svDate = svDate;
    this.svHour = svHour;
    this.svMinute = svMinute;
    this.switchTiming = switchTiming;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogDraftScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root keeps no LayoutParams from its XML layout_
    // attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogDraftScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which is what bind
    // expects. When attachToParent is true, the root is added to parent afterwards, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_dialog_draft_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogDraftScheduleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sv_date;
      ScrollTextView svDate = ViewBindings.findChildViewById(rootView, id);
      if (svDate == null) {
        break missingId;
      }

      id = R.id.sv_hour;
      ScrollTextView svHour = ViewBindings.findChildViewById(rootView, id);
      if (svHour == null) {
        break missingId;
      }

      id = R.id.sv_minute;
      ScrollTextView svMinute = ViewBindings.findChildViewById(rootView, id);
      if (svMinute == null) {
        break missingId;
      }

      id = R.id.switch_timing;
      SwitchIOSButton switchTiming = ViewBindings.findChildViewById(rootView, id);
      if (switchTiming == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      // tv_dialog_title is read as an ExtendedTextView in this layout. The view with that id must
      // be that widget type, or the generic lookup throws ClassCastException on assignment before
      // the null check runs.
      ExtendedTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new GaltanorDialogDraftScheduleBinding((LinearLayout) rootView, svDate, svHour, svMinute,
          switchTiming, tvCancel, tvConfirm, tvDialogTitle);
    }
    // Only a break gets here, so id holds the lookup that failed. For example, a layout lacking
    // switch_timing reports switch_timing, since the three wheel ids before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
