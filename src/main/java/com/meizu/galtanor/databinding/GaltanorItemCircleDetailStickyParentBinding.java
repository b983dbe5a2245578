/*
 * Binds the sticky parent layout, a LinearLayout root with one required LinearLayout child, so
 * callers can reach that child directly. inflate builds the layout and calls bind, which looks up
 * the child by ID and throws if it is absent.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemCircleDetailStickyParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child looked up by the ll_sticky ID. getRoot returns rootView, not this view.
   */
  @NonNull
  public final LinearLayout llSticky;

  private GaltanorItemCircleDetailStickyParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSticky) {
    this.rootView = rootView;
    this.llSticky = llSticky;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCircleDetailStickyParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCircleDetailStickyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A true attachToParent adds the root to parent below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.galtanor_item_circle_detail_sticky_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCircleDetailStickyParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_sticky;
      LinearLayout llSticky = ViewBindings.findChildViewById(rootView, id);
      if (llSticky == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GaltanorItemCircleDetailStickyParentBinding((LinearLayout) rootView, llSticky);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
