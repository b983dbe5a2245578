/*
 * Binds the galtanor_viewstub_item_service_banner_video layout, whose root view is itself a
 * LocalVideoView and which has no children looked up by ID. The only field is that root, which
 * getRoot returns.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meizu.myplusbase.func.player.view.LocalVideoView;
import com.cyderix.dreamcar.R;

public final class GaltanorViewstubItemServiceBannerVideoBinding implements ViewBinding {
  @NonNull
  private final LocalVideoView rootView;

  private GaltanorViewstubItemServiceBannerVideoBinding(@NonNull LocalVideoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorViewstubItemServiceBannerVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorViewstubItemServiceBannerVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_viewstub_item_service_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorViewstubItemServiceBannerVideoBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LocalVideoView.
    return new GaltanorViewstubItemServiceBannerVideoBinding((LocalVideoView) rootView);
  }
}
