/*
 * Wraps galtanor_item_home_member_divider: inflate builds the layout and bind keeps only the
 * FrameLayout root, since no child views are looked up.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_member_divider, which has no views with ids, so only the FrameLayout root
 * is kept.
 */
public final class GaltanorItemHomeMemberDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GaltanorItemHomeMemberDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeMemberDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeMemberDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root for bind. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_item_home_member_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeMemberDividerBinding bind(@NonNull View rootView) {
    // This null check is the only failure bind reports itself; with no ids to look up, it names
    // "rootView" instead of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new GaltanorItemHomeMemberDividerBinding((FrameLayout) rootView);
  }
}
