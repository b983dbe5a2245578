/*
 * Wraps galtanor_item_home_member_item_without_scrollview. inflate builds the layout and passes
 * its root to bind, which finds ll_container below it and returns it with the root, or throws a
 * NullPointerException naming the id.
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

import com.meizu.galtanor.widgets.HomeMemberItemParent;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_member_item_without_scrollview: a LinearLayout root holding a
 * HomeMemberItemParent ll_container. It reuses the ll_container id of the item layout, but here
 * the view is a different type.
 */
public final class GaltanorItemHomeMemberItemWithoutScrollviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id is the same as in the item binding, but the view is a HomeMemberItemParent here, so
   * code handling both layouts must go through the matching binding class to get the right type.
   */
  @NonNull
  public final HomeMemberItemParent llContainer;

  private GaltanorItemHomeMemberItemWithoutScrollviewBinding(@NonNull LinearLayout rootView,
      @NonNull HomeMemberItemParent llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeMemberItemWithoutScrollviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeMemberItemWithoutScrollviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is this layout's LinearLayout. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.galtanor_item_home_member_item_without_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeMemberItemWithoutScrollviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_container;
      // A view of another type under this id fails the assignment with ClassCastException rather
      // than reaching the null check.
      HomeMemberItemParent llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new GaltanorItemHomeMemberItemWithoutScrollviewBinding((LinearLayout) rootView,
          llContainer);
    }
    // getResourceName gives the qualified name, ending in "id/ll_container", so the message
    // identifies the view without relying on the raw id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
