/*
 * Wraps one inflated order-list item so callers can reach its car image and six text views without
 * repeated id lookups. Both inflate overloads end in bind. bind searches the root for each child
 * by id and calls the private constructor only once every child is found. The first child that is
 * missing stops the binding with a NullPointerException naming that view's resource. getRoot
 * returns the LinearLayout root, which is what gets added to a list or container.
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

public final class ItemAllOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; each public field below
   * was found by searching beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPreSalePrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSurplusTime;

  private ItemAllOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCar,
      @NonNull TextView tvCarInfo, @NonNull TextView tvModelName, @NonNull TextView tvPay,
      @NonNull TextView tvPreSalePrice, @NonNull TextView tvStatus,
      @NonNull TextView tvSurplusTime) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.tvCarInfo = tvCarInfo;
    this.tvModelName = tvModelName;
    this.tvPay = tvPay;
    this.tvPreSalePrice = tvPreSalePrice;
    this.tvStatus = tvStatus;
    this.tvSurplusTime = tvSurplusTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's own
    // XML layout attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately with addView so
    // that inflate returns the layout root, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_all_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first one's name
      // appears in the error.
      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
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

      id = R.id.tv_pre_sale_price;
      TextView tvPreSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView tvSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusTime == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child has been found, so a root of another
      // type fails with ClassCastException instead of a missing-id error.
      return new ItemAllOrderBinding((LinearLayout) rootView, imgCar, tvCarInfo, tvModelName, tvPay,
          tvPreSalePrice, tvStatus, tvSurplusTime);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message
    // identifies the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
