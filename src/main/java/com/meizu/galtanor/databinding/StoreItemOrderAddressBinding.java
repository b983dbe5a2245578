/*
 * Binds the store_item_order_address layout: a LinearLayout root with a ConstraintLayout, an
 * ImageView, a TextView and three AppCompatTextViews among its descendants. Both inflate overloads
 * end in bind. bind resolves the six children by id in a fixed order and returns a holder only
 * when all are found; otherwise it throws with the first absent id. The holder only keeps
 * references, and any showing or hiding of these views is up to its callers.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class StoreItemOrderAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressInfo;

  @NonNull
  public final ImageView iconSelectAddress;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final AppCompatTextView tvAddressDetail;

  @NonNull
  public final AppCompatTextView tvAddressInfo;

  @NonNull
  public final AppCompatTextView tvNamePhone;

  /**
   * Reached only from bind once every lookup has returned non-null, so each public field is set.
   */
  private StoreItemOrderAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddressInfo, @NonNull ImageView iconSelectAddress,
      @NonNull TextView tvAddAddress, @NonNull AppCompatTextView tvAddressDetail,
      @NonNull AppCompatTextView tvAddressInfo, @NonNull AppCompatTextView tvNamePhone) {
    this.rootView = rootView;
    this.clAddressInfo = clAddressInfo;
    this.iconSelectAddress = iconSelectAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressInfo = tvAddressInfo;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given so the inflater can make matching layout params. Attaching is kept separate,
    // so bind gets the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.store_item_order_address, parent, false);
    // When true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemOrderAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // id advances with each lookup. With the first three children present but tv_address_detail
      // absent, the break leaves id at R.id.tv_address_detail.
      id = R.id.cl_address_info;
      ConstraintLayout clAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAddressInfo == null) {
        break missingId;
      }

      id = R.id.icon_select_address;
      ImageView iconSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      // findChildViewById is generic, so its result is assigned as AppCompatTextView with no
      // explicit cast. A view of another type under this id would fail at the assignment with
      // ClassCastException.
      AppCompatTextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      AppCompatTextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      AppCompatTextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StoreItemOrderAddressBinding((LinearLayout) rootView, clAddressInfo,
          iconSelectAddress, tvAddAddress, tvAddressDetail, tvAddressInfo, tvNamePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
