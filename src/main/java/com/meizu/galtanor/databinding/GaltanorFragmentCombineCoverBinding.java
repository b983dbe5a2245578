/*
 * Wraps the inflated galtanor_fragment_combine_cover layout and exposes its rv_category list.
 * Callers inflate through either inflate overload, which attaches to a parent only on request and
 * then calls bind. bind also works on an already inflated root and throws a NullPointerException
 * naming rv_category if that list is absent.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Holds the view of galtanor_fragment_combine_cover; bind fails unless rv_category is present.
 */
public final class GaltanorFragmentCombineCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  private GaltanorFragmentCombineCoverBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentCombineCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentCombineCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_fragment_combine_cover, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply parent; addView on null throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentCombineCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // A view with this id that is not a RecyclerView ends in ClassCastException at this
      // assignment rather than the NullPointerException below.
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, R.id.rv_category);
      if (rvCategory == null) {
        id = R.id.rv_category;
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new GaltanorFragmentCombineCoverBinding((FrameLayout) rootView, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
