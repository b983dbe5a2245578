package com.meizu.myplusbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a plain View root through ViewBinding; rootView is a public field assigned by callers.
 */
public final class GaltanorItemTipsLayoutBinding implements ViewBinding {

  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
