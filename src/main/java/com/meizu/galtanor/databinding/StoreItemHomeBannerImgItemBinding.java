/*
 * Binds the store_item_home_banner_img_item layout, whose root is a lone ImageView, so ivImage and
 * the root refer to the same view.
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

public final class StoreItemHomeBannerImgItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private StoreItemHomeBannerImgItemBinding(@NonNull ImageView rootView,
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
  public static StoreItemHomeBannerImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached image view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemHomeBannerImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_home_banner_img_item, parent, false);
    // Setting attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemHomeBannerImgItemBinding bind(@NonNull View rootView) {
    // A null root would otherwise slip through the casts and give a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not an ImageView; no child search happens.
    ImageView ivImage = (ImageView) rootView;

    return new StoreItemHomeBannerImgItemBinding((ImageView) rootView, ivImage);
  }
}
