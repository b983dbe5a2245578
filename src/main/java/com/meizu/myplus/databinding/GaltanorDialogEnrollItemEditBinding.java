/*
 * Binds the dialog for editing one enrollment item to typed fields. Those fields are a name input,
 * a close icon, two SwitchIOSButton toggles, a confirm text and a title. inflate builds
 * R.layout.galtanor_dialog_enroll_item_edit and hands the root to bind. bind checks each id in
 * declaration order and builds the instance only when all six children exist. Otherwise it throws
 * NullPointerException with the missing view's resource name.
 */
package com.meizu.myplus.databinding;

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

import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton;
import com.cyderix.dreamcar.R;

public final class GaltanorDialogEnrollItemEditBinding implements ViewBinding {
  /**
   * This is the LinearLayout returned by getRoot. bind casts its argument to this type, so callers
   * must pass the layout root and not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnrollItemName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchIOSButton scEnableMulti;

  @NonNull
  public final SwitchIOSButton scNecessary;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private GaltanorDialogEnrollItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnrollItemName, @NonNull ImageView ivClose,
      @NonNull SwitchIOSButton scEnableMulti, @NonNull SwitchIOSButton scNecessary,
      @NonNull TextView tvConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.etEnrollItemName = etEnrollItemName;
    this.ivClose = ivClose;
    this.scEnableMulti = scEnableMulti;
    this.scNecessary = scNecessary;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogEnrollItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogEnrollItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams. Adding it here instead of through
    // the inflater keeps the returned view the layout root, which bind needs for its lookups.
    View root = inflater.inflate(R.layout.galtanor_dialog_enroll_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogEnrollItemEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_enroll_item_name;
      EditText etEnrollItemName = ViewBindings.findChildViewById(rootView, id);
      if (etEnrollItemName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The two switches have the same type but distinct ids. Swapping sc_enable_multi and
      // sc_necessary in the layout would still bind without error, but each toggle would land in
      // the other's field.
      id = R.id.sc_enable_multi;
      SwitchIOSButton scEnableMulti = ViewBindings.findChildViewById(rootView, id);
      if (scEnableMulti == null) {
        break missingId;
      }

      id = R.id.sc_necessary;
      SwitchIOSButton scNecessary = ViewBindings.findChildViewById(rootView, id);
      if (scNecessary == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new GaltanorDialogEnrollItemEditBinding((LinearLayout) rootView, etEnrollItemName,
          ivClose, scEnableMulti, scNecessary, tvConfirm, tvDialogTitle);
    }
    // The remaining id is the one whose lookup returned null. A layout missing both tv_confirm and
    // tv_dialog_title reports only tv_confirm, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
