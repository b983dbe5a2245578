/*
 * Binds the views of the order-info layout to typed fields so callers reach each child without
 * looking it up by id. Callers get an instance from one of the two inflate methods, which build
 * the view tree from R.layout.layout_order_info and hand its root to bind, or they call bind
 * directly on a tree inflated elsewhere. bind resolves every required child once, checks each for
 * null, and passes them all to the private constructor, so every public field is set before the
 * object is returned. The root view, exposed by getRoot, must be a LinearLayout, and that same
 * object also fills linOrderInfo.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.step.FlowViewVertical;
import com.cyderix.dreamcar.R;

/**
 * Instances hold their views without change: each field is final and assigned once in the
 * constructor, and the class can't be subclassed or built except through bind.
 */
public final class LayoutOrderInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout, a narrower
   * type than the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when it is absent the exception names it even if other children
   * are missing too.
   */
  @NonNull
  public final ContentLoadingProgressBar horizontalProgressBar;

  @NonNull
  public final LinearLayout linCarStatus;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout linOrderInfo;

  @NonNull
  public final LinearLayout linOwnercarInfo;

  @NonNull
  public final LinearLayout linOwnercarPlan;

  @NonNull
  public final LinearLayout linPayDetails;

  @NonNull
  public final LinearLayout linPaymentDetails;

  /**
   * Many views come in pairs such as this one and linPaymentDetails; bind looks up each member of
   * a pair under its own id, so both must exist in the layout.
   */
  @NonNull
  public final LinearLayout linPaymentDetails2;

  @NonNull
  public final LinearLayout linPaysDetails;

  @NonNull
  public final LinearLayout linSeeProgress;

  @NonNull
  public final RelativeLayout relTailpay;

  @NonNull
  public final RelativeLayout relTailpay2;

  @NonNull
  public final TextView tvBalancePayment;

  @NonNull
  public final TextView tvBalancePayment2;

  @NonNull
  public final TextView tvBalancePaymentStatus;

  @NonNull
  public final TextView tvBalancePaymentStatus2;

  @NonNull
  public final TextView tvBalancePaymentTips;

  @NonNull
  public final TextView tvBalancePaymentTips2;

  @NonNull
  public final TextView tvCarOwnerMobile;

  @NonNull
  public final TextView tvCarOwnerName;

  @NonNull
  public final TextView tvCarPurchasePlan;

  @NonNull
  public final TextView tvCarPurchasePlanModify;

  @NonNull
  public final TextView tvDaDingTips;

  @NonNull
  public final TextView tvDaDingTips2;

  @NonNull
  public final TextView tvDeliveryCompleted;

  @NonNull
  public final TextView tvDepositPrice;

  @NonNull
  public final TextView tvDepositPrice2;

  @NonNull
  public final TextView tvDepositStatus;

  @NonNull
  public final TextView tvDepositStatus2;

  @NonNull
  public final TextView tvDepositTips;

  @NonNull
  public final TextView tvDocumentType;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvInProduction;

  @NonNull
  public final TextView tvLockOrder;

  @NonNull
  public final TextView tvModifyInfo;

  @NonNull
  public final TextView tvProductionCompleted;

  @NonNull
  public final TextView tvSmallFixedAmount;

  @NonNull
  public final TextView tvSmallFixedStatus;

  @NonNull
  public final TextView tvSpeedStatus;

  @NonNull
  public final TextView tvTipsName;

  @NonNull
  public final TextView tvTipsNumber;

  @NonNull
  public final TextView tvTipsPhone;

  @NonNull
  public final TextView tvTipsType;

  @NonNull
  public final TextView tvTypeCarPurchaseName;

  @NonNull
  public final TextView tvVehicleStatus;

  @NonNull
  public final TextView tvWaitingDeliveryCar;

  /**
   * bind casts whatever view carries the vflow id to this type, so a view of another class under
   * that id fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final FlowViewVertical vflow;

  @NonNull
  public final FlowViewVertical vflow2;

  /**
   * Private so that the null checks in bind can't be bypassed. The parameter order must match the
   * argument list at the end of bind: many neighbouring parameters share a type, so a swap would
   * still compile but wire the wrong view to a field.
   */
  private LayoutOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar horizontalProgressBar, @NonNull LinearLayout linCarStatus,
      @NonNull LinearLayout linOrderInfo, @NonNull LinearLayout linOwnercarInfo,
      @NonNull LinearLayout linOwnercarPlan, @NonNull LinearLayout linPayDetails,
      @NonNull LinearLayout linPaymentDetails, @NonNull LinearLayout linPaymentDetails2,
      @NonNull LinearLayout linPaysDetails, @NonNull LinearLayout linSeeProgress,
      @NonNull RelativeLayout relTailpay, @NonNull RelativeLayout relTailpay2,
      @NonNull TextView tvBalancePayment, @NonNull TextView tvBalancePayment2,
      @NonNull TextView tvBalancePaymentStatus, @NonNull TextView tvBalancePaymentStatus2,
      @NonNull TextView tvBalancePaymentTips, @NonNull TextView tvBalancePaymentTips2,
      @NonNull TextView tvCarOwnerMobile, @NonNull TextView tvCarOwnerName,
      @NonNull TextView tvCarPurchasePlan, @NonNull TextView tvCarPurchasePlanModify,
      @NonNull TextView tvDaDingTips, @NonNull TextView tvDaDingTips2,
      @NonNull TextView tvDeliveryCompleted, @NonNull TextView tvDepositPrice,
      @NonNull TextView tvDepositPrice2, @NonNull TextView tvDepositStatus,
      @NonNull TextView tvDepositStatus2, @NonNull TextView tvDepositTips,
      @NonNull TextView tvDocumentType, @NonNull TextView tvIdNumber,
      @NonNull TextView tvInProduction, @NonNull TextView tvLockOrder,
      @NonNull TextView tvModifyInfo, @NonNull TextView tvProductionCompleted,
      @NonNull TextView tvSmallFixedAmount, @NonNull TextView tvSmallFixedStatus,
      @NonNull TextView tvSpeedStatus, @NonNull TextView tvTipsName,
      @NonNull TextView tvTipsNumber, @NonNull TextView tvTipsPhone, @NonNull TextView tvTipsType,
      @NonNull TextView tvTypeCarPurchaseName, @NonNull TextView tvVehicleStatus,
      @NonNull TextView tvWaitingDeliveryCar, @NonNull FlowViewVertical vflow,
      @NonNull FlowViewVertical vflow2) {
    // Plain assignment with no checks, because bind has already rejected every null before
    // calling.
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.linCarStatus = linCarStatus;
    this.linOrderInfo = linOrderInfo;
    this.linOwnercarInfo = linOwnercarInfo;
    this.linOwnercarPlan = linOwnercarPlan;
    this.linPayDetails = linPayDetails;
    this.linPaymentDetails = linPaymentDetails;
    this.linPaymentDetails2 = linPaymentDetails2;
    this.linPaysDetails = linPaysDetails;
    this.linSeeProgress = linSeeProgress;
    this.relTailpay = relTailpay;
    this.relTailpay2 = relTailpay2;
    this.tvBalancePayment = tvBalancePayment;
    this.tvBalancePayment2 = tvBalancePayment2;
    this.tvBalancePaymentStatus = tvBalancePaymentStatus;
    this.tvBalancePaymentStatus2 = tvBalancePaymentStatus2;
    this.tvBalancePaymentTips = tvBalancePaymentTips;
    this.tvBalancePaymentTips2 = tvBalancePaymentTips2;
    this.tvCarOwnerMobile = tvCarOwnerMobile;
    this.tvCarOwnerName = tvCarOwnerName;
    this.tvCarPurchasePlan = tvCarPurchasePlan;
    this.tvCarPurchasePlanModify = tvCarPurchasePlanModify;
    this.tvDaDingTips = tvDaDingTips;
    this.tvDaDingTips2 = tvDaDingTips2;
    this.tvDeliveryCompleted = tvDeliveryCompleted;
    this.tvDepositPrice = tvDepositPrice;
    this.tvDepositPrice2 = tvDepositPrice2;
    this.tvDepositStatus = tvDepositStatus;
    this.tvDepositStatus2 = tvDepositStatus2;
    this.tvDepositTips = tvDepositTips;
    this.tvDocumentType = tvDocumentType;
    this.tvIdNumber = tvIdNumber;
    this.tvInProduction = tvInProduction;
    this.tvLockOrder = tvLockOrder;
    this.tvModifyInfo = tvModifyInfo;
    this.tvProductionCompleted = tvProductionCompleted;
    this.tvSmallFixedAmount = tvSmallFixedAmount;
    this.tvSmallFixedStatus = tvSmallFixedStatus;
    this.tvSpeedStatus = tvSpeedStatus;
    this.tvTipsName = tvTipsName;
    this.tvTipsNumber = tvTipsNumber;
    this.tvTipsPhone = tvTipsPhone;
    this.tvTipsType = tvTipsType;
    this.tvTypeCarPurchaseName = tvTypeCarPurchaseName;
    this.tvVehicleStatus = tvVehicleStatus;
    this.tvWaitingDeliveryCar = tvWaitingDeliveryCar;
    this.vflow = vflow;
    this.vflow2 = vflow2;
  }

  /**
   * The binding keeps a strong reference to this root, so holding the binding keeps the whole view
   * tree reachable.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the XML root are not resolved against
    // any container and nothing is attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view; passing null with true throws NullPointerException from parent.addView.
   */
  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. A non-null parent still lets the
    // inflater create layout params of the parent's type for the root. The attach is done by hand
    // below so that bind receives the inflated root; asked to attach, the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.layout_order_info, parent, false);
    if (attachToParent) {
      // Adds the view after the parent's existing children, using the layout params the inflater
      // set on root.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing, the view is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. The root must be a LinearLayout, or the
   * casts to LinearLayout below throw ClassCastException.
   */
  @NonNull
  public static LayoutOrderInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Each check assigns id before its lookup, so at a break id still holds the lookup that
    // failed. Success returns from inside the block, so control only falls past the block on a
    // miss.
    missingId: {
      id = R.id.horizontalProgressBar;
      // findChildViewById searches below the root and returns the match cast to the declared type,
      // so a view of the wrong class under this id fails here with ClassCastException.
      ContentLoadingProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      // A null means no descendant carries this id; breaking now skips every later lookup.
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.lin_car_status;
      LinearLayout linCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (linCarStatus == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field. This line can't break, and
      // id is reassigned on the next step, so the stale value left in id does no harm.
      LinearLayout linOrderInfo = (LinearLayout) rootView;

      id = R.id.lin_ownercar_info;
      LinearLayout linOwnercarInfo = ViewBindings.findChildViewById(rootView, id);
      if (linOwnercarInfo == null) {
        break missingId;
      }

      id = R.id.lin_ownercar_plan;
      LinearLayout linOwnercarPlan = ViewBindings.findChildViewById(rootView, id);
      if (linOwnercarPlan == null) {
        break missingId;
      }

      id = R.id.lin_pay_details;
      LinearLayout linPayDetails = ViewBindings.findChildViewById(rootView, id);
      if (linPayDetails == null) {
        break missingId;
      }

      id = R.id.lin_payment_details;
      LinearLayout linPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentDetails == null) {
        break missingId;
      }

      id = R.id.lin_payment_details2;
      LinearLayout linPaymentDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentDetails2 == null) {
        break missingId;
      }

      id = R.id.lin_pays_details;
      LinearLayout linPaysDetails = ViewBindings.findChildViewById(rootView, id);
      if (linPaysDetails == null) {
        break missingId;
      }

      id = R.id.lin_see_progress;
      LinearLayout linSeeProgress = ViewBindings.findChildViewById(rootView, id);
      if (linSeeProgress == null) {
        break missingId;
      }

      id = R.id.rel_tailpay;
      RelativeLayout relTailpay = ViewBindings.findChildViewById(rootView, id);
      if (relTailpay == null) {
        break missingId;
      }

      id = R.id.rel_tailpay2;
      RelativeLayout relTailpay2 = ViewBindings.findChildViewById(rootView, id);
      if (relTailpay2 == null) {
        break missingId;
      }

      // Each remaining lookup follows the same three steps, in the order the fields are declared.
      // That order decides which id is reported when several are missing.
      id = R.id.tv_balance_payment;
      TextView tvBalancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePayment == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment2;
      TextView tvBalancePayment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePayment2 == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment_status;
      TextView tvBalancePaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment_status2;
      TextView tvBalancePaymentStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePaymentStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment_tips;
      TextView tvBalancePaymentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePaymentTips == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment_tips2;
      TextView tvBalancePaymentTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePaymentTips2 == null) {
        break missingId;
      }

      id = R.id.tv_car_owner_mobile;
      TextView tvCarOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCarOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tv_car_owner_name;
      TextView tvCarOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_car_purchase_plan;
      TextView tvCarPurchasePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPurchasePlan == null) {
        break missingId;
      }

      id = R.id.tv_car_purchase_plan_modify;
      TextView tvCarPurchasePlanModify = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPurchasePlanModify == null) {
        break missingId;
      }

      id = R.id.tv_da_ding_tips;
      TextView tvDaDingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDaDingTips == null) {
        break missingId;
      }

      id = R.id.tv_da_ding_tips2;
      TextView tvDaDingTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDaDingTips2 == null) {
        break missingId;
      }

      id = R.id.tv_delivery_completed;
      TextView tvDeliveryCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCompleted == null) {
        break missingId;
      }

      // Example of the ordering: if both tv_deposit_price and tv_deposit_status are absent, the
      // break here comes first, id holds R.id.tv_deposit_price, and only that name appears in the
      // message.
      id = R.id.tv_deposit_price;
      TextView tvDepositPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositPrice == null) {
        break missingId;
      }

      id = R.id.tv_deposit_price2;
      TextView tvDepositPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_deposit_status;
      TextView tvDepositStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositStatus == null) {
        break missingId;
      }

      id = R.id.tv_deposit_status2;
      TextView tvDepositStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_deposit_tips;
      TextView tvDepositTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTips == null) {
        break missingId;
      }

      id = R.id.tv_document_type;
      TextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_in_production;
      TextView tvInProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvInProduction == null) {
        break missingId;
      }

      id = R.id.tv_lock_order;
      TextView tvLockOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLockOrder == null) {
        break missingId;
      }

      id = R.id.tv_modify_info;
      TextView tvModifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_production_completed;
      TextView tvProductionCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionCompleted == null) {
        break missingId;
      }

      id = R.id.tv_small_fixed_amount;
      TextView tvSmallFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallFixedAmount == null) {
        break missingId;
      }

      id = R.id.tv_small_fixed_status;
      TextView tvSmallFixedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallFixedStatus == null) {
        break missingId;
      }

      id = R.id.tv_speed_status;
      TextView tvSpeedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips_name;
      TextView tvTipsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsName == null) {
        break missingId;
      }

      id = R.id.tv_tips_number;
      TextView tvTipsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips_phone;
      TextView tvTipsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips_type;
      TextView tvTipsType = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsType == null) {
        break missingId;
      }

      id = R.id.tv_type_car_purchase_name;
      TextView tvTypeCarPurchaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCarPurchaseName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_status;
      TextView tvVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleStatus == null) {
        break missingId;
      }

      id = R.id.tv_waiting_delivery_car;
      TextView tvWaitingDeliveryCar = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingDeliveryCar == null) {
        break missingId;
      }

      id = R.id.vflow;
      FlowViewVertical vflow = ViewBindings.findChildViewById(rootView, id);
      if (vflow == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every local is non-null, which is what the constructor's
      // @NonNull parameters rely on.
      id = R.id.vflow2;
      FlowViewVertical vflow2 = ViewBindings.findChildViewById(rootView, id);
      if (vflow2 == null) {
        break missingId;
      }

      // The first argument and linOrderInfo are the same object. The remaining arguments follow
      // the constructor's parameter order one for one.
      return new LayoutOrderInfoBinding((LinearLayout) rootView, horizontalProgressBar,
          linCarStatus, linOrderInfo, linOwnercarInfo, linOwnercarPlan, linPayDetails,
          linPaymentDetails, linPaymentDetails2, linPaysDetails, linSeeProgress, relTailpay,
          relTailpay2, tvBalancePayment, tvBalancePayment2, tvBalancePaymentStatus,
          tvBalancePaymentStatus2, tvBalancePaymentTips, tvBalancePaymentTips2, tvCarOwnerMobile,
          tvCarOwnerName, tvCarPurchasePlan, tvCarPurchasePlanModify, tvDaDingTips, tvDaDingTips2,
          tvDeliveryCompleted, tvDepositPrice, tvDepositPrice2, tvDepositStatus, tvDepositStatus2,
          tvDepositTips, tvDocumentType, tvIdNumber, tvInProduction, tvLockOrder, tvModifyInfo,
          tvProductionCompleted, tvSmallFixedAmount, tvSmallFixedStatus, tvSpeedStatus, tvTipsName,
          tvTipsNumber, tvTipsPhone, tvTipsType, tvTypeCarPurchaseName, tvVehicleStatus,
          tvWaitingDeliveryCar, vflow, vflow2);
    }
    // Reached only through a break. getResourceName turns the numeric id into the resource's full
    // name, in the form package:type/entry, so the message shows the name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance. For
    // the tv_deposit_price case above, the message is the fixed prefix followed by a full name
    // ending in id/tv_deposit_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
