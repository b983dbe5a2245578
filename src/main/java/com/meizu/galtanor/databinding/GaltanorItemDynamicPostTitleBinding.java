/*
 * Binds a layout that is a single TextView, which is exposed both as the root and as
 * tvDynamicTitle. inflate creates it and bind casts it without any child lookup.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class GaltanorItemDynamicPostTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same view as getRoot(), since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final TextView tvDynamicTitle;

  private GaltanorItemDynamicPostTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvDynamicTitle) {
    this.rootView = rootView;
    this.tvDynamicTitle = tvDynamicTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemDynamicPostTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemDynamicPostTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.galtanor_item_dynamic_post_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemDynamicPostTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; a null root is rejected just
    // above.
    TextView rootView2 = (TextView) rootView;

    return new GaltanorItemDynamicPostTitleBinding((TextView) rootView, rootView2);
  }
}
