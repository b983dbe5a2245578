/*
 * Exposes a FrameLayout root through ViewBinding; callers must assign the public rootView field.
 */
package com.meizu.myplusbase.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GaltanorVsItemTipsLoadingBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
