/*
 * Holds direct references to the views of the store_item_order_list_item layout, so callers reach
 * them without repeated id lookups. Both inflate overloads inflate the layout and end in bind, and
 * callers that already have an inflated root can call bind directly. bind resolves each required
 * child by id in a fixed order. It either builds the binding from all of them or throws, naming
 * the first id it could not find.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.StoreOrderGoodsInfoLayout;
import com.cyderix.dreamcar.R;

public final class StoreItemOrderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child for it.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final StoreOrderGoodsInfoLayout orderGoodsInfo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayPoints;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStorePay;

  private StoreItemOrderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull StoreOrderGoodsInfoLayout orderGoodsInfo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayPoints, @NonNull TextView tvStatus,
      @NonNull TextView tvStorePay) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.orderGoodsInfo = orderGoodsInfo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayPoints = tvPayPoints;
    this.tvStatus = tvStatus;
    this.tvStorePay = tvStorePay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while the attach happens below; attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.store_item_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemOrderListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.order_goods_info;
      StoreOrderGoodsInfoLayout orderGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_points;
      TextView tvPayPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPoints == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_pay;
      TextView tvStorePay = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePay == null) {
        break missingId;
      }

      // This line is reached only when all five lookups found a view.
      return new StoreItemOrderListItemBinding((ConstraintLayout) rootView, clRootView,
          orderGoodsInfo, tvOrderTime, tvPayPoints, tvStatus, tvStorePay);
    }
    // id still holds the lookup that broke out; for example, if tv_order_time and tv_status are
    // both absent, tv_order_time is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
