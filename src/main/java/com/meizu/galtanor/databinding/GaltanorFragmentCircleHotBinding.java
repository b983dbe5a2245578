/*
 * Wraps the inflated galtanor_fragment_circle_hot layout, a FrameLayout root holding an
 * rv_hot_result list. inflate creates the views and passes the root to bind, which either returns
 * a holder with a non-null list or throws naming the absent id.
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
 * Holds the view of galtanor_fragment_circle_hot; the only required child is rv_hot_result.
 */
public final class GaltanorFragmentCircleHotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHotResult;

  private GaltanorFragmentCircleHotBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvHotResult) {
    this.rootView = rootView;
    this.rvHotResult = rvHotResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentCircleHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is created detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentCircleHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate returns the layout's root only when attachToRoot is false, which
    // is why attachment happens on the next lines instead.
    View root = inflater.inflate(R.layout.galtanor_fragment_circle_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentCircleHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      RecyclerView rvHotResult = ViewBindings.findChildViewById(rootView, R.id.rv_hot_result);
      if (rvHotResult == null) {
        id = R.id.rv_hot_result;
        break missingId;
      }

      return new GaltanorFragmentCircleHotBinding((FrameLayout) rootView, rvHotResult);
    }
    // Turns the integer id into its resource name for the message; this line is reached only
    // through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
