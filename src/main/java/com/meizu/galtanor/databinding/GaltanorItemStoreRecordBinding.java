/*
 * Wraps a ConstraintLayout root; getRoot hands back whatever is currently stored in the mutable,
 * publicly writable rootView field.
 */
package com.meizu.galtanor.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GaltanorItemStoreRecordBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
