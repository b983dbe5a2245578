/*
 * Wraps a layout whose root is a single RoundCornerImageView. inflate builds it from the layout
 * resource, and bind casts that root and exposes it both through getRoot() and as ivImg.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class StoreOrderReturnDetailPhotoItemProviderBinding implements ViewBinding {
  @NonNull
  private final RoundCornerImageView rootView;

  @NonNull
  public final RoundCornerImageView ivImg;

  private StoreOrderReturnDetailPhotoItemProviderBinding(@NonNull RoundCornerImageView rootView,
      @NonNull RoundCornerImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RoundCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreOrderReturnDetailPhotoItemProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOrderReturnDetailPhotoItemProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. The view joins parent only through
    // addView, when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.store_order_return_detail_photo_item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOrderReturnDetailPhotoItemProviderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is made; the cast throws ClassCastException if the root is another view
    // type.
    RoundCornerImageView ivImg = (RoundCornerImageView) rootView;

    return new StoreOrderReturnDetailPhotoItemProviderBinding((RoundCornerImageView) rootView, ivImg);
  }
}
