/*
 * Binds the item_tab_src layout, whose root is itself the image view, so bind does no child lookup
 * and both getRoot and imgBuyingCar return the same AppCompatImageView.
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

public final class ItemTabSrcBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imgBuyingCar;

  private ItemTabSrcBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imgBuyingCar) {
    this.rootView = rootView;
    this.imgBuyingCar = imgBuyingCar;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabSrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_src, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSrcBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only explicit guard; a non-null view of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as imgBuyingCar, so anything set through either reference changes the one
    // shared view.
    AppCompatImageView imgBuyingCar = (AppCompatImageView) rootView;

    return new ItemTabSrcBinding((AppCompatImageView) rootView, imgBuyingCar);
  }
}
