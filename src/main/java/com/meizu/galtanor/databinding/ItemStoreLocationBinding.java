/*
 * Binds the item_store_location layout to typed, final fields: a LinearLayout root, a nested
 * LinearLayout, and text views for business hours, address and name. Callers inflate through
 * either overload or pass an existing root to bind. bind confirms each child exists before
 * building the binding, so no field is ever null. The nested linStoreLayout is a separate view
 * from the root, even though both are LinearLayouts. When a required id is absent, bind throws
 * rather than returning a partial binding.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemStoreLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linStoreLayout;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  private ItemStoreLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linStoreLayout, @NonNull TextView tvBusinessHours,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.linStoreLayout = linStoreLayout;
    this.tvBusinessHours = tvBusinessHours;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself and still apply parent's
    // layout params; attachment happens through addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order is lin_store_layout, tv_business_hours, tv_store_address, tv_store_name; the first
    // null stops the search, so later ids are never checked once one is missing.
    missingId: {
      id = R.id.lin_store_layout;
      LinearLayout linStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (linStoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top-level
      // element is another type.
      return new ItemStoreLocationBinding((LinearLayout) rootView, linStoreLayout, tvBusinessHours,
          tvStoreAddress, tvStoreName);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // missing view rather than the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
