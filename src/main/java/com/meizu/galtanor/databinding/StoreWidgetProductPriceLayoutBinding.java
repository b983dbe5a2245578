/*
 * Binds the product price widget layout, which is inflated into a parent supplied by the caller
 * rather than into a root of its own. inflate attaches the layout's views to parent and binds
 * parent itself, so getRoot() returns that parent. The points icon, the three price TextViews and
 * the split view are looked up beneath it. A binding exists only when all five ids are found;
 * otherwise bind throws a NullPointerException naming the first missing one.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class StoreWidgetProductPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconOnlyPoints;

  @NonNull
  public final TextView tvOnlyPoints;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vSplit;

  private StoreWidgetProductPriceLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView iconOnlyPoints, @NonNull TextView tvOnlyPoints,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull View vSplit) {
    this.rootView = rootView;
    this.iconOnlyPoints = iconOnlyPoints;
    this.tvOnlyPoints = tvOnlyPoints;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreWidgetProductPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a NullPointerException naming parent,
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why parent, not the return
    // value, is handed to bind.
    inflater.inflate(R.layout.store_widget_product_price_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static StoreWidgetProductPriceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon_only_points;
      AppCompatImageView iconOnlyPoints = ViewBindings.findChildViewById(rootView, id);
      if (iconOnlyPoints == null) {
        break missingId;
      }

      id = R.id.tv_only_points;
      TextView tvOnlyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyPoints == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_split;
      // vSplit is looked up as a plain View, so any view type with this id is accepted.
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      return new StoreWidgetProductPriceLayoutBinding(rootView, iconOnlyPoints, tvOnlyPoints,
          tvOriginalPrice, tvPrice, vSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
