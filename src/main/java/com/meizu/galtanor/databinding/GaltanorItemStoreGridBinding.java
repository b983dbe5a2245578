/*
 * Exposes a ConstraintLayout as the binding root; getRoot returns the current value of the public,
 * reassignable rootView.
 */
package com.meizu.galtanor.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GaltanorItemStoreGridBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
