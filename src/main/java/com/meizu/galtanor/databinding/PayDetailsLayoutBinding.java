/*
 * Binds a payment-details layout whose LinearLayout root is exposed both through getRoot() and
 * through the linPaymentsDetails field, alongside ten children found by id. inflate turns the
 * layout resource into a view and delegates to bind. bind searches the ten ids in a fixed order
 * and stops at the first one that is absent. In that case it throws a NullPointerException
 * carrying that id's resource name. Otherwise it returns a binding whose references stay fixed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.step.FlowViewVertical;
import com.cyderix.dreamcar.R;

public final class PayDetailsLayoutBinding implements ViewBinding {
  /**
   * Same object as linPaymentsDetails, because bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linPayDetails;

  @NonNull
  public final LinearLayout linPaymentDetails2;

  /**
   * Not found by id: bind assigns the root itself here, so this field is always the object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout linPaymentsDetails;

  @NonNull
  public final RelativeLayout relTailpay;

  @NonNull
  public final TextView tvBalancePayment;

  @NonNull
  public final TextView tvBalancePaymentStatus;

  @NonNull
  public final TextView tvBalancePaymentTips;

  @NonNull
  public final TextView tvDepositPrice;

  @NonNull
  public final TextView tvDepositStatus;

  @NonNull
  public final TextView tvDepositTips;

  /**
   * The FlowViewVertical type is enforced by the assignment in bind; a different view class under
   * vflow throws ClassCastException there.
   */
  @NonNull
  public final FlowViewVertical vflow;

  private PayDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linPayDetails, @NonNull LinearLayout linPaymentDetails2,
      @NonNull LinearLayout linPaymentsDetails, @NonNull RelativeLayout relTailpay,
      @NonNull TextView tvBalancePayment, @NonNull TextView tvBalancePaymentStatus,
      @NonNull TextView tvBalancePaymentTips, @NonNull TextView tvDepositPrice,
      @NonNull TextView tvDepositStatus, @NonNull TextView tvDepositTips,
      @NonNull FlowViewVertical vflow) {
    this.rootView = rootView;
    this.linPayDetails = linPayDetails;
    this.linPaymentDetails2 = linPaymentDetails2;
    this.linPaymentsDetails = linPaymentsDetails;
    this.relTailpay = relTailpay;
    this.tvBalancePayment = tvBalancePayment;
    this.tvBalancePaymentStatus = tvBalancePaymentStatus;
    this.tvBalancePaymentTips = tvBalancePaymentTips;
    this.tvDepositPrice = tvDepositPrice;
    this.tvDepositStatus = tvDepositStatus;
    this.tvDepositTips = tvDepositTips;
    this.vflow = vflow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, provides layout params only; attaching happens through the addView
    // below.
    View root = inflater.inflate(R.layout.pay_details_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id naming the failed lookup; falling through to the return
    // means every search succeeded.
    missingId: {
      id = R.id.lin_pay_details;
      LinearLayout linPayDetails = ViewBindings.findChildViewById(rootView, id);
      if (linPayDetails == null) {
        break missingId;
      }

      id = R.id.lin_payment_details2;
      LinearLayout linPaymentDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentDetails2 == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than by a search, so no id is recorded and this step
      // cannot break out; a root that is not a LinearLayout throws ClassCastException here, before
      // the remaining lookups run.
      LinearLayout linPaymentsDetails = (LinearLayout) rootView;

      id = R.id.rel_tailpay;
      RelativeLayout relTailpay = ViewBindings.findChildViewById(rootView, id);
      if (relTailpay == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment;
      TextView tvBalancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePayment == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment_status;
      TextView tvBalancePaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment_tips;
      TextView tvBalancePaymentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePaymentTips == null) {
        break missingId;
      }

      id = R.id.tv_deposit_price;
      TextView tvDepositPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositPrice == null) {
        break missingId;
      }

      id = R.id.tv_deposit_status;
      TextView tvDepositStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositStatus == null) {
        break missingId;
      }

      id = R.id.tv_deposit_tips;
      TextView tvDepositTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTips == null) {
        break missingId;
      }

      // Last of the ten searched ids: if only vflow is missing, nine lookups pass and the message
      // names vflow.
      id = R.id.vflow;
      FlowViewVertical vflow = ViewBindings.findChildViewById(rootView, id);
      if (vflow == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as linPaymentsDetails; the earlier
      // cast already guarantees it is a LinearLayout.
      return new PayDetailsLayoutBinding((LinearLayout) rootView, linPayDetails, linPaymentDetails2,
          linPaymentsDetails, relTailpay, tvBalancePayment, tvBalancePaymentStatus,
          tvBalancePaymentTips, tvDepositPrice, tvDepositStatus, tvDepositTips, vflow);
    }
    // Resolves the recorded id to its resource name for the message; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
