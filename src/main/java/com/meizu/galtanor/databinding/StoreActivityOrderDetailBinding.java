/*
 * Binds the store_activity_order_detail layout, exposing its ConstraintLayout root and thirty-four
 * children as public final fields. These include two nested ConstraintLayouts, three ImageViews, a
 * custom goods-info layout, a tips view, twenty-four TextViews and three plain Views. Callers
 * either inflate the layout, which funnels into bind, or call bind on an existing tree. bind
 * resolves every child in a fixed order. It builds the binding only when all thirty-four are
 * present; otherwise it throws naming the first absent id. Once built, the binding never changes,
 * so every field stays valid for the life of the view tree it wraps.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.StoreOrderGoodsInfoLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class StoreActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot; the cast in bind guarantees it is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view with this id must be that class or a subclass;
   * bind's assignment enforces this.
   */
  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ConstraintLayout clDeliveryCard;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivCustomService;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Typed as the project's own layout class, so bind fails with ClassCastException if the id
   * belongs to any other view class.
   */
  @NonNull
  public final StoreOrderGoodsInfoLayout storeProductCard;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCopyDeliveryNum;

  @NonNull
  public final TextView tvDeliveryInfo;

  @NonNull
  public final TextView tvDeliveryTips;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFreightNum;

  @NonNull
  public final TextView tvFreightNumTips;

  @NonNull
  public final TextView tvFreightTips;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumTips;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvOrderRemarkTips;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeTips;

  @NonNull
  public final TextView tvOtherButton;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPointDeduction;

  @NonNull
  public final TextView tvPointDeductionTips;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View is the loosest type here, so any view carrying these ids satisfies bind.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * All thirty-five parameters are positional, and twenty-four share the TextView type. If two
   * TextView arguments trade places, the code still compiles but binds each field to the wrong
   * view, so argument order must match field order exactly.
   */
  private StoreActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ConstraintLayout clDeliveryCard,
      @NonNull ImageView ivCopy, @NonNull ImageView ivCustomService, @NonNull ImageView ivReturn,
      @NonNull StoreOrderGoodsInfoLayout storeProductCard, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressDesc,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCopyDeliveryNum,
      @NonNull TextView tvDeliveryInfo, @NonNull TextView tvDeliveryTips,
      @NonNull TextView tvFreight, @NonNull TextView tvFreightNum,
      @NonNull TextView tvFreightNumTips, @NonNull TextView tvFreightTips,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumTips,
      @NonNull TextView tvOrderRemark, @NonNull TextView tvOrderRemarkTips,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTimeTips,
      @NonNull TextView tvOtherButton, @NonNull TextView tvPay,
      @NonNull TextView tvPointDeduction, @NonNull TextView tvPointDeductionTips,
      @NonNull TextView tvReceiver, @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc,
      @NonNull TextView tvTitle, @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    // Every assignment copies a reference checked non-null in bind, which is what makes the
    // @NonNull annotations on the fields true.
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.clDeliveryCard = clDeliveryCard;
    this.ivCopy = ivCopy;
    this.ivCustomService = ivCustomService;
    this.ivReturn = ivReturn;
    this.storeProductCard = storeProductCard;
    this.tipsLayout = tipsLayout;
    this.tvAddress = tvAddress;
    this.tvAddressDesc = tvAddressDesc;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCopyDeliveryNum = tvCopyDeliveryNum;
    this.tvDeliveryInfo = tvDeliveryInfo;
    this.tvDeliveryTips = tvDeliveryTips;
    this.tvFreight = tvFreight;
    this.tvFreightNum = tvFreightNum;
    this.tvFreightNumTips = tvFreightNumTips;
    this.tvFreightTips = tvFreightTips;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumTips = tvOrderNumTips;
    this.tvOrderRemark = tvOrderRemark;
    this.tvOrderRemarkTips = tvOrderRemarkTips;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTips = tvOrderTimeTips;
    this.tvOtherButton = tvOtherButton;
    this.tvPay = tvPay;
    this.tvPointDeduction = tvPointDeduction;
    this.tvPointDeductionTips = tvPointDeductionTips;
    this.tvReceiver = tvReceiver;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root that bind was given, so operations on it affect the live tree.
    return rootView;
  }

  @NonNull
  public static StoreActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attaching off; the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still matters here even when not attaching, because the inflater derives
    // the root's layout params from it. Attaching happens only through the addView below, so true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.store_activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws even after addView
    // has already placed the root in the parent.
    return bind(root);
  }

  @NonNull
  public static StoreActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order written. If several children are absent, only the earliest in
      // this sequence is named; e.g. with both cl_bottom_area and tv_pay absent, the message names
      // cl_bottom_area.
      id = R.id.cl_bottom_area;
      ConstraintLayout clBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = R.id.cl_delivery_card;
      ConstraintLayout clDeliveryCard = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryCard == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_custom_service;
      ImageView ivCustomService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomService == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.store_product_card;
      StoreOrderGoodsInfoLayout storeProductCard = ViewBindings.findChildViewById(rootView, id);
      if (storeProductCard == null) {
        break missingId;
      }

      // The same id name appears in the goods detail layout; each bind searches only under its own
      // rootView, so the two do not interfere.
      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // From here through tv_title, twenty-four lookups all assign to TextView locals. A view with
      // one of these ids that is not a TextView throws ClassCastException, not the missing-view
      // exception.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_copy_delivery_num;
      TextView tvCopyDeliveryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyDeliveryNum == null) {
        break missingId;
      }

      id = R.id.tv_delivery_info;
      TextView tvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tips;
      TextView tvDeliveryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTips == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_freight_num;
      TextView tvFreightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightNum == null) {
        break missingId;
      }

      id = R.id.tv_freight_num_tips;
      TextView tvFreightNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightNumTips == null) {
        break missingId;
      }

      id = R.id.tv_freight_tips;
      TextView tvFreightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightTips == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_tips;
      TextView tvOrderNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumTips == null) {
        break missingId;
      }

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tv_order_remark_tips;
      TextView tvOrderRemarkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemarkTips == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_tips;
      TextView tvOrderTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_other_button;
      TextView tvOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherButton == null) {
        break missingId;
      }

      // Each check breaks out of the whole labeled block, so no later id is examined after the
      // first failure. Here, a missing tv_pay leaves the lookups from tv_point_deduction onward
      // unrun.
      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_point_deduction;
      TextView tvPointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDeduction == null) {
        break missingId;
      }

      id = R.id.tv_point_deduction_tips;
      TextView tvPointDeductionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDeductionTips == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three line views are the last lookups, so they are reported only when every earlier
      // child resolved.
      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only when all thirty-four locals are non-null. The argument list must stay in the
      // constructor's parameter order, and the cast throws ClassCastException if the root element
      // is not a ConstraintLayout.
      return new StoreActivityOrderDetailBinding((ConstraintLayout) rootView, clBottomArea,
          clDeliveryCard, ivCopy, ivCustomService, ivReturn, storeProductCard, tipsLayout,
          tvAddress, tvAddressDesc, tvCancelOrder, tvCopyDeliveryNum, tvDeliveryInfo,
          tvDeliveryTips, tvFreight, tvFreightNum, tvFreightNumTips, tvFreightTips, tvOrderNum,
          tvOrderNumTips, tvOrderRemark, tvOrderRemarkTips, tvOrderTime, tvOrderTimeTips,
          tvOtherButton, tvPay, tvPointDeduction, tvPointDeductionTips, tvReceiver, tvStatus,
          tvStatusDesc, tvTitle, vLine1, vLine2, vLine3);
    }
    // id still holds the value set just before the failing check. getResourceName turns it into
    // package:id/entry form, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
