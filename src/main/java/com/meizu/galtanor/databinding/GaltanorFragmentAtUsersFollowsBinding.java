/*
 * Wraps the inflated galtanor_fragment_at_users_follows layout and hands out its rv_hot_result
 * list. Both inflate overloads end in bind, which looks the list up under the root and either
 * builds the holder or throws a NullPointerException naming the absent id, so no instance holds a
 * null view.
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
 * Holds the views of galtanor_fragment_at_users_follows; bind throws rather than return an instance
 * with a missing view.
 */
public final class GaltanorFragmentAtUsersFollowsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHotResult;

  private GaltanorFragmentAtUsersFollowsBinding(@NonNull FrameLayout rootView,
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
  public static GaltanorFragmentAtUsersFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentAtUsersFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater still returns the layout's own root, which bind needs,
    // while parent only supplies layout params.
    View root = inflater.inflate(R.layout.galtanor_fragment_at_users_follows, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentAtUsersFollowsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      RecyclerView rvHotResult = ViewBindings.findChildViewById(rootView, R.id.rv_hot_result);
      if (rvHotResult == null) {
        id = R.id.rv_hot_result;
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; otherwise ClassCastException is
      // thrown here.
      return new GaltanorFragmentAtUsersFollowsBinding((FrameLayout) rootView, rvHotResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
