/*
 * Collects the three views of the my-orders layout, among them a refresh layout and a
 * RecyclerView, into final fields. inflate builds the view tree and passes it to bind. bind checks
 * each id in turn and throws with the first missing one, so a returned binding always holds all
 * three.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyderix.dreamcar.R;
import com.meizu.galtanor.widgets.GaltaNorPtrRefreshLayout;

/**
 * Views of the my-orders page.
 */
public final class ActivityMineOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  /**
   * A custom layout class; the lookup casts to it, so a view of another class with this id throws
   * ClassCastException.
   */
  @NonNull
  public final GaltaNorPtrRefreshLayout ptrLayout;

  /**
   * The binding sets no layout manager or adapter, and until the caller sets a layout manager the
   * list lays out nothing.
   */
  @NonNull
  public final RecyclerView rvList;

  private ActivityMineOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn, @NonNull GaltaNorPtrRefreshLayout ptrLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.ptrLayout = ptrLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, when asked, happens explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_mine_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      GaltaNorPtrRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityMineOrderBinding((LinearLayout) rootView, ivReturn, ptrLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
