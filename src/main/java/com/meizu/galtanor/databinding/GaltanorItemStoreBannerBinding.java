/*
 * Exposes an ImageView as the binding root; getRoot returns whatever the public, non-final
 * rootView field holds.
 */
package com.meizu.galtanor.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GaltanorItemStoreBannerBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
