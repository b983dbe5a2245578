/*
 * Wraps the empty-fragment layout, whose binding exposes only the root ConstraintLayout and no
 * child views. inflate loads the layout, and bind checks the view for null and casts it.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class GaltanorFragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GaltanorFragmentEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned; a given parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.galtanor_fragment_empty, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentEmptyBinding bind(@NonNull View rootView) {
    // The check is explicit because there are no child lookups and a cast of null succeeds, so
    // without it a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GaltanorFragmentEmptyBinding((ConstraintLayout) rootView);
  }
}
