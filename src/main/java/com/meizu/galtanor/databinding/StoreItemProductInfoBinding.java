/*
 * Binds the product info layout, whose LinearLayout root holds two FrameLayout containers and
 * three TextViews. inflate creates the tree from the layout resource and hands its root to bind,
 * which resolves each child by id and stores all of them, with the root, in final public fields.
 * Lookup stops at the first child that cannot be found, and bind then throws a
 * NullPointerException carrying that id's resource name. So a binding either has all five views or
 * is not created.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class StoreItemProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChooseSku;

  @NonNull
  public final FrameLayout flServiceLayer;

  @NonNull
  public final TextView tvChooseSku;

  @NonNull
  public final TextView tvServiceInfo;

  @NonNull
  public final TextView tvSpuState;

  private StoreItemProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChooseSku, @NonNull FrameLayout flServiceLayer,
      @NonNull TextView tvChooseSku, @NonNull TextView tvServiceInfo, @NonNull TextView tvSpuState) {
    this.rootView = rootView;
    this.flChooseSku = flChooseSku;
    this.flServiceLayer = flServiceLayer;
    this.tvChooseSku = tvChooseSku;
    this.tvServiceInfo = tvServiceInfo;
    this.tvSpuState = tvSpuState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout parameters on the root. The
    // separate addView follows the caller's flag, and a null parent works only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.store_item_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the one that failed.
    // For example, if fl_choose_sku is present but fl_service_layer is not, the message names
    // fl_service_layer and the last three ids are never searched.
    missingId: {
      id = R.id.fl_choose_sku;
      FrameLayout flChooseSku = ViewBindings.findChildViewById(rootView, id);
      if (flChooseSku == null) {
        break missingId;
      }

      id = R.id.fl_service_layer;
      FrameLayout flServiceLayer = ViewBindings.findChildViewById(rootView, id);
      if (flServiceLayer == null) {
        break missingId;
      }

      id = R.id.tv_choose_sku;
      TextView tvChooseSku = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSku == null) {
        break missingId;
      }

      id = R.id.tv_service_info;
      TextView tvServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_spu_state;
      TextView tvSpuState = ViewBindings.findChildViewById(rootView, id);
      if (tvSpuState == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. A root of another type
      // then fails with ClassCastException instead of the missing-view message.
      return new StoreItemProductInfoBinding((LinearLayout) rootView, flChooseSku, flServiceLayer,
          tvChooseSku, tvServiceInfo, tvSpuState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
