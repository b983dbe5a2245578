/*
 * Binds the galtanor_item_combine_tab_child layout, whose root is itself an ExtendedTextView with
 * no child views to look up. The inflate overloads create that root, and bind only checks it for
 * null and wraps it in an instance.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemCombineTabChildBinding implements ViewBinding {
  @NonNull
  private final ExtendedTextView rootView;

  private GaltanorItemCombineTabChildBinding(@NonNull ExtendedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExtendedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCombineTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCombineTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view equal to the ExtendedTextView root. The optional
    // attach follows as a separate addView.
    View root = inflater.inflate(R.layout.galtanor_item_combine_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCombineTabChildBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is rejected here with the message "rootView" rather than
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be an ExtendedTextView; any other type throws ClassCastException.
    return new GaltanorItemCombineTabChildBinding((ExtendedTextView) rootView);
  }
}
