/*
 * Wraps the app-permission-setting layout: a LinearLayout root holding a RecyclerView and a
 * ThemeTitleBar. Both inflate overloads defer to bind, which either returns a holder with both
 * views set or throws naming the first one not found.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ThemeTitleBar;
import com.cyderix.dreamcar.R;

/**
 * Holds the two required views of galtanor_activity_app_permission_setting, rooted at a
 * LinearLayout.
 */
public final class GaltanorActivityAppPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView permissionRecyclerview;

  @NonNull
  public final ThemeTitleBar titleBar;

  private GaltanorActivityAppPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView permissionRecyclerview, @NonNull ThemeTitleBar titleBar) {
    this.rootView = rootView;
    this.permissionRecyclerview = permissionRecyclerview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityAppPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityAppPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root for bind; attachment, if
    // requested, follows through addView.
    View root = inflater.inflate(R.layout.galtanor_activity_app_permission_setting, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityAppPermissionSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // permission_recyclerview is checked before title_bar, so when both are absent only
    // permission_recyclerview is reported.
    missingId: {
      id = R.id.permission_recyclerview;
      RecyclerView permissionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (permissionRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new GaltanorActivityAppPermissionSettingBinding((LinearLayout) rootView,
          permissionRecyclerview, titleBar);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
