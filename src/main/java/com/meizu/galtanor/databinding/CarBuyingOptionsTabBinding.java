/*
 * Wraps the car_buying_options_tab layout, rooted at a LinearLayout, with typed references to
 * twelve views. inflate builds the tree and passes it to bind, which looks up eleven children by
 * id in a fixed order. It stops at the first missing child and throws with that id's resource
 * name. linCarTab is not looked up: it is the root itself, so linCarTab and getRoot() hold the
 * same object.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class CarBuyingOptionsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgMore;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout linCarTab;

  @NonNull
  public final LinearLayout linMoreWishlist;

  @NonNull
  public final LinearLayout linSalePrice;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarSeries;

  @NonNull
  public final TextView tvConfigure;

  @NonNull
  public final TextView tvMoreWishlist;

  @NonNull
  public final TextView tvOrderNow;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTabSwitch;

  private CarBuyingOptionsTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCar,
      @NonNull ImageView imgMore, @NonNull LinearLayout linCarTab,
      @NonNull LinearLayout linMoreWishlist, @NonNull LinearLayout linSalePrice,
      @NonNull TextView tvCarName, @NonNull TextView tvCarSeries, @NonNull TextView tvConfigure,
      @NonNull TextView tvMoreWishlist, @NonNull TextView tvOrderNow,
      @NonNull TextView tvSalePrice, @NonNull TextView tvTabSwitch) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.imgMore = imgMore;
    this.linCarTab = linCarTab;
    this.linMoreWishlist = linMoreWishlist;
    this.linSalePrice = linSalePrice;
    this.tvCarName = tvCarName;
    this.tvCarSeries = tvCarSeries;
    this.tvConfigure = tvConfigure;
    this.tvMoreWishlist = tvMoreWishlist;
    this.tvOrderNow = tvOrderNow;
    this.tvSalePrice = tvSalePrice;
    this.tvTabSwitch = tvTabSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBuyingOptionsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBuyingOptionsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without attaching;
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.car_buying_options_tab, parent, false);
    // With attachToParent true the parent must be non-null, otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBuyingOptionsTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img_car;
      // findChildViewById returns a generic type that is cast on assignment. If the view with this
      // id is not an ImageView, this line throws ClassCastException rather than breaking out with
      // the id.
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // linCarTab takes no lookup, so it can never be the missing view. Because the cast runs
      // here, a root that is not a LinearLayout throws ClassCastException before any of the later
      // lookups, even if some of those views are missing.
      LinearLayout linCarTab = (LinearLayout) rootView;

      id = R.id.lin_more_wishlist;
      LinearLayout linMoreWishlist = ViewBindings.findChildViewById(rootView, id);
      if (linMoreWishlist == null) {
        break missingId;
      }

      id = R.id.lin_sale_price;
      LinearLayout linSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (linSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_series;
      TextView tvCarSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSeries == null) {
        break missingId;
      }

      id = R.id.tv_configure;
      TextView tvConfigure = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigure == null) {
        break missingId;
      }

      id = R.id.tv_more_wishlist;
      TextView tvMoreWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWishlist == null) {
        break missingId;
      }

      id = R.id.tv_order_now;
      TextView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_tab_switch;
      TextView tvTabSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSwitch == null) {
        break missingId;
      }

      // rootView fills both the root slot and, through linCarTab, a second field, so the same view
      // is reachable under two names.
      return new CarBuyingOptionsTabBinding((LinearLayout) rootView, imgCar, imgMore, linCarTab,
          linMoreWishlist, linSalePrice, tvCarName, tvCarSeries, tvConfigure, tvMoreWishlist,
          tvOrderNow, tvSalePrice, tvTabSwitch);
    }
    // For example, if img_car, img_more and lin_more_wishlist exist but lin_sale_price does not,
    // id is R.id.lin_sale_price when control leaves the block. The message then names that
    // resource, and the six lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
