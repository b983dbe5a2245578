/*
 * Binds the item_wishlist_order layout to typed, final fields: a LinearLayout root, two images, a
 * nested LinearLayout and four text views. The inflate overloads create the view tree and pass its
 * root to bind. bind finds the seven children in a fixed order before calling the private
 * constructor. A binding therefore exists only once every listed view is found. A layout missing
 * any id ends in a NullPointerException that names the first missing one.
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

public final class ItemWishlistOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgMore;

  /**
   * A nested LinearLayout found by id, distinct from the private root even though both share the
   * type.
   */
  @NonNull
  public final LinearLayout linSalePrice;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSalePrice;

  private ItemWishlistOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCar,
      @NonNull ImageView imgMore, @NonNull LinearLayout linSalePrice, @NonNull TextView tvCarInfo,
      @NonNull TextView tvModelName, @NonNull TextView tvPay, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.imgMore = imgMore;
    this.linSalePrice = linSalePrice;
    this.tvCarInfo = tvCarInfo;
    this.tvModelName = tvModelName;
    this.tvPay = tvPay;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishlistOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and still applies parent's layout
    // params; the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wishlist_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishlistOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order runs img_car, img_more, lin_sale_price, tv_car_info, tv_model_name, tv_pay,
    // tv_sale_price; if img_more is missing, id stays R.id.img_more and none of the five later
    // lookups run.
    missingId: {
      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.lin_sale_price;
      LinearLayout linSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (linSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level element is not a LinearLayout.
      return new ItemWishlistOrderBinding((LinearLayout) rootView, imgCar, imgMore, linSalePrice,
          tvCarInfo, tvModelName, tvPay, tvSalePrice);
    }
    // Reached only via break, so id names the first view in the lookup order that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
