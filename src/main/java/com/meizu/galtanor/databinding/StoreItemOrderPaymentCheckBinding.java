/*
 * Binds the store_item_order_payment_check layout: a divider plus nine text views, most of them in
 * title-and-value pairs, all under a ConstraintLayout root. Inflation always ends in bind, which
 * looks up the ten children in declaration order. If every lookup succeeds it builds the binding;
 * otherwise it throws a NullPointerException naming the missing resource. The fields are final and
 * public, so a binding keeps the same view references for its whole life.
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

import com.cyderix.dreamcar.R;

public final class StoreItemOrderPaymentCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as plain View, so any view type carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCarriageInfo;

  @NonNull
  public final TextView tvCarriageTitle;

  @NonNull
  public final TextView tvCheckoutRemarks;

  @NonNull
  public final TextView tvCheckoutRemarksTitle;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceTitle;

  @NonNull
  public final TextView tvRemindPoints;

  private StoreItemOrderPaymentCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvCarriageInfo, @NonNull TextView tvCarriageTitle,
      @NonNull TextView tvCheckoutRemarks, @NonNull TextView tvCheckoutRemarksTitle,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPaymentMethodTitle,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceTitle,
      @NonNull TextView tvRemindPoints) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCarriageInfo = tvCarriageInfo;
    this.tvCarriageTitle = tvCarriageTitle;
    this.tvCheckoutRemarks = tvCheckoutRemarks;
    this.tvCheckoutRemarksTitle = tvCheckoutRemarksTitle;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceTitle = tvProductPriceTitle;
    this.tvRemindPoints = tvRemindPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemOrderPaymentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is a shortcut for inflating with no parent and leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemOrderPaymentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is a
    // separate step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.store_item_order_payment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemOrderPaymentCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each break leaves this block and falls through to the error path, so the block finishes
    // normally only through its return.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the root's descendants and returns null when the id is absent,
      // and each null here stops binding immediately.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_carriage_info;
      TextView tvCarriageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriageInfo == null) {
        break missingId;
      }

      id = R.id.tv_carriage_title;
      TextView tvCarriageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriageTitle == null) {
        break missingId;
      }

      id = R.id.tv_checkout_remarks;
      TextView tvCheckoutRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutRemarks == null) {
        break missingId;
      }

      id = R.id.tv_checkout_remarks_title;
      TextView tvCheckoutRemarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutRemarksTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_title;
      TextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_title;
      TextView tvProductPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_points;
      TextView tvRemindPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindPoints == null) {
        break missingId;
      }

      // Unlike some bindings, this one casts the root only here, so a root that is not a
      // ConstraintLayout is detected only after all ten lookups have succeeded.
      return new StoreItemOrderPaymentCheckBinding((ConstraintLayout) rootView, divider,
          tvCarriageInfo, tvCarriageTitle, tvCheckoutRemarks, tvCheckoutRemarksTitle,
          tvPaymentMethod, tvPaymentMethodTitle, tvProductPrice, tvProductPriceTitle,
          tvRemindPoints);
    }
    // getResourceName turns the last tried id into its package:type/entry name for the message. If
    // tv_payment_method is the first id missing, that is the name reported, even when later ids
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
