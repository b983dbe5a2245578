/*
 * Exposes a CardView root through ViewBinding; nothing in the class assigns rootView, so callers
 * must set it.
 */
package com.meizu.myplusbase.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CustomPermissionExplainPopupWindowBinding implements ViewBinding {

  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
