/*
 * Turns the galtanor_item_home_follows_member_bar layout into a typed holder. inflate builds the
 * view tree and hands its root to bind, which looks up the RecyclerView and stores it with the
 * root, or throws naming the missing id. Callers read rvItems and getRoot from the returned
 * object, and since both fields are final, one binding stays tied to one inflated tree.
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
 * Binds the layout galtanor_item_home_follows_member_bar, whose root must be a FrameLayout holding a
 * RecyclerView with id rv_items.
 */
public final class GaltanorItemHomeFollowsMemberBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  private GaltanorItemHomeFollowsMemberBarBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeFollowsMemberBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeFollowsMemberBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, because inflating with true would return
    // the parent instead of this layout's root, and bind needs that root; parent still supplies
    // the layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.galtanor_item_home_follows_member_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeFollowsMemberBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new GaltanorItemHomeFollowsMemberBarBinding((FrameLayout) rootView, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
