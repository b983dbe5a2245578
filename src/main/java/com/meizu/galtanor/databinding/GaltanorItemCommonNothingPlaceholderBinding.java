/*
 * Binds a layout with no child views to its LinearLayout root; inflate creates the layout and
 * hands its root to bind, which only checks and casts it.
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

public final class GaltanorItemCommonNothingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GaltanorItemCommonNothingPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCommonNothingPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCommonNothingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, if asked for, happens through
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.galtanor_item_common_nothing_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCommonNothingPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only failures are a null root above or a root that is not
    // a LinearLayout, which throws ClassCastException here.
    return new GaltanorItemCommonNothingPlaceholderBinding((LinearLayout) rootView);
  }
}
