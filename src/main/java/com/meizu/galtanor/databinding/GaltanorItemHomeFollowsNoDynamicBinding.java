/*
 * Wraps galtanor_item_home_follows_no_dynamic: inflate builds the layout and bind only checks and
 * casts the root, since there are no child views to look up.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_follows_no_dynamic, which has no views with ids, so only the LinearLayout
 * root is kept.
 */
public final class GaltanorItemHomeFollowsNoDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GaltanorItemHomeFollowsNoDynamicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeFollowsNoDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeFollowsNoDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own root, and addView
    // attaches it afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_home_follows_no_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeFollowsNoDynamicBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only check is for a null root, reported with the name
    // "rootView" instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new GaltanorItemHomeFollowsNoDynamicBinding((LinearLayout) rootView);
  }
}
