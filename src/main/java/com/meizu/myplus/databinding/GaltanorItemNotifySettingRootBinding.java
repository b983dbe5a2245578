/*
 * Wraps one inflated notify-setting row, a LinearLayout holding a SwitchIOSButton, a TextView and
 * a plain View, and exposes those children as fields. Both inflate overloads end in bind, which
 * looks up each child by id and either builds the instance or throws naming the first id it could
 * not find, so a returned binding never holds a null view.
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

import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton;
import com.cyderix.dreamcar.R;

public final class GaltanorItemNotifySettingRootBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot; its LinearLayout type matches the cast
   * made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchIOSButton scOpen;

  @NonNull
  public final TextView tvRoot;

  @NonNull
  public final View vBlank;

  private GaltanorItemNotifySettingRootBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchIOSButton scOpen, @NonNull TextView tvRoot, @NonNull View vBlank) {
    this.rootView = rootView;
    this.scOpen = scOpen;
    this.tvRoot = tvRoot;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemNotifySettingRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemNotifySettingRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params
    // without adding the view; attaching happens separately below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.galtanor_item_notify_setting_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemNotifySettingRootBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in the order sc_open, tv_root, v_blank; if sc_open is found but tv_root is not,
    // id still holds tv_root when the block exits, so that is the name reported and v_blank is
    // never searched.
    missingId: {
      id = R.id.sc_open;
      SwitchIOSButton scOpen = ViewBindings.findChildViewById(rootView, id);
      if (scOpen == null) {
        break missingId;
      }

      id = R.id.tv_root;
      TextView tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new GaltanorItemNotifySettingRootBinding((LinearLayout) rootView, scOpen, tvRoot,
          vBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
