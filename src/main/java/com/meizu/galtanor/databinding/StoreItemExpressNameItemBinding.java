/*
 * Binds the store_item_express_name_item layout, whose root is itself a single TextView. The root
 * and tvName are therefore the same view, and no child lookup is needed.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class StoreItemExpressNameItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private StoreItemExpressNameItemBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemExpressNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemExpressNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_express_name_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemExpressNameItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a TextView; otherwise tvName aliases
    // rootView.
    TextView tvName = (TextView) rootView;

    return new StoreItemExpressNameItemBinding((TextView) rootView, tvName);
  }
}
