/*
 * Holds typed references to the views of a date and time picker dialog: a close icon, three
 * ScrollTextView wheels for date, hour and minute, a confirm button, a current-date label and a
 * title. inflate creates R.layout.galtanor_dialog_date_select and bind pulls each child out by id
 * before calling the private constructor. Lookups run in field order, and the first one that
 * returns null stops binding with a NullPointerException carrying that view's resource name.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.common.widget.ScrollTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorDialogDateSelectBinding implements ViewBinding {
  /**
   * This is the LinearLayout top of the layout, returned by getRoot. bind casts whatever view it
   * receives to this type, so the view passed in must be the layout root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollTextView svDate;

  @NonNull
  public final ScrollTextView svHour;

  @NonNull
  public final ScrollTextView svMinute;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvDialogTitle;

  private GaltanorDialogDateSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ScrollTextView svDate, @NonNull ScrollTextView svHour,
      @NonNull ScrollTextView svMinute, @NonNull TextView tvConfirm,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.svDate = svDate;
    this.svHour = svHour;
    this.svMinute = svMinute;
    this.tvConfirm = tvConfirm;
    this.tvCurrentDate = tvCurrentDate;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies LayoutParams during inflation. Attaching is done by
    // hand afterwards so that bind always gets the layout root to search.
    View root = inflater.inflate(R.layout.galtanor_dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogDateSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The three pickers are looked up one after another. Only the first missing one is reported,
      // so after that id is restored a later picker id can still fail on the next bind.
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All seven children were found, and the root is cast here. A root of another type throws
      // ClassCastException at this point, even though every child lookup succeeded.
      return new GaltanorDialogDateSelectBinding((LinearLayout) rootView, ivClose, svDate, svHour,
          svMinute, tvConfirm, tvCurrentDate, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
