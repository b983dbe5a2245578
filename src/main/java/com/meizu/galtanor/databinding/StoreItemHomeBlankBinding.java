/*
 * Binds the store_item_home_blank layout, which exposes no child views. The holder wraps only the
 * root view, which may be of any View type.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class StoreItemHomeBlankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StoreItemHomeBlankBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemHomeBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemHomeBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens next when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.store_item_home_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemHomeBlankBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no children to resolve and no cast that
    // could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoreItemHomeBlankBinding(rootView);
  }
}
