/*
 * Wraps a layout whose root Space is its entire content, exposing that one view under two names.
 * There is no child lookup, so bind has no missing-view case; it can fail only on a null or a root
 * of the wrong type.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

import java.util.Objects;

/**
 * Binding for galtanor_item_rt_space, where the root Space is the only view. itemRichSpace and
 * rootView are the same object.
 */
public final class GaltanorItemRtSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space itemRichSpace;

  /**
   * Receives the same Space twice, once as the root and once as itemRichSpace, from bind.
   */
  private GaltanorItemRtSpaceBinding(@NonNull Space rootView, @NonNull Space itemRichSpace) {
    this.rootView = rootView;
    this.itemRichSpace = itemRichSpace;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemRtSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemRtSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens only through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_item_rt_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemRtSpaceBinding bind(@NonNull View rootView) {
    // Only null is checked explicitly, and the message is rootView. A view that is not a Space
    // fails instead at the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    Space itemRichSpace = (Space) rootView;

    return new GaltanorItemRtSpaceBinding((Space) rootView, itemRichSpace);
  }
}
