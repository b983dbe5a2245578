/*
 * Binds the galtanor_toast_user_ban layout, whose root is a LinearLayout with no child views
 * looked up by ID. bind only checks for null and casts, so rootView and rootToastUserBan both
 * refer to the same LinearLayout object.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class GaltanorToastUserBanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootToastUserBan;

  private GaltanorToastUserBanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootToastUserBan) {
    this.rootView = rootView;
    this.rootToastUserBan = rootToastUserBan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorToastUserBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorToastUserBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; addView attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_toast_user_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorToastUserBanBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what stops a binding from being built around
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout rootToastUserBan = (LinearLayout) rootView;

    return new GaltanorToastUserBanBinding((LinearLayout) rootView, rootToastUserBan);
  }
}
