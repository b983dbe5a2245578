/*
 * Wraps a layout whose root is a single AppCompatImageView. inflate creates it from the layout
 * resource and bind wraps it, with ivGalleryImage and getRoot() referring to the same view. bind
 * makes no child lookups, so it fails only on a null root or on a root of another type, which
 * throws ClassCastException.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class StoreItemProductGalleryChildImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivGalleryImage;

  private StoreItemProductGalleryChildImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivGalleryImage) {
    this.rootView = rootView;
    this.ivGalleryImage = ivGalleryImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductGalleryChildImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductGalleryChildImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflated root take its layout parameters from
    // parent. Attaching is then done by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.store_item_product_gallery_child_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductGalleryChildImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView ivGalleryImage = (AppCompatImageView) rootView;

    return new StoreItemProductGalleryChildImageBinding((AppCompatImageView) rootView, ivGalleryImage);
  }
}
