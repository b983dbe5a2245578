/*
 * Holds a root LinearLayout in a public mutable field; getRoot returns whatever was last assigned
 * to it.
 */
package com.meizu.galtanor.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOptionalPackageBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
