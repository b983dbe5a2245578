/*
 * Binds the store_item_home_title_ layout, whose root is a single TextView; tvTitle and the root
 * are the same object.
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

public final class StoreItemHomeTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private StoreItemHomeTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the title view without a parent, so it has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_home_title_, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemHomeTitleBinding bind(@NonNull View rootView) {
    // Guards the one case no cast catches: a null root would otherwise yield null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException when the root is not a TextView.
    TextView tvTitle = (TextView) rootView;

    return new StoreItemHomeTitleBinding((TextView) rootView, tvTitle);
  }
}
