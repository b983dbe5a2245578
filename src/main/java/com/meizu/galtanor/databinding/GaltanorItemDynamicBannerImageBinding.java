/*
 * Binds a layout made of one ImageView, which is exposed both as the root and as the ivImage
 * field, so both refer to the same view. inflate creates the view and bind casts it.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class GaltanorItemDynamicBannerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as getRoot(), because bind passes the root in for both constructor arguments.
   */
  @NonNull
  public final ImageView ivImage;

  private GaltanorItemDynamicBannerImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemDynamicBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemDynamicBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.galtanor_item_dynamic_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemDynamicBannerImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is reused as ivImage, and a root that is not an ImageView
    // throws ClassCastException here.
    ImageView rootView2 = (ImageView) rootView;

    return new GaltanorItemDynamicBannerImageBinding((ImageView) rootView, rootView2);
  }
}
