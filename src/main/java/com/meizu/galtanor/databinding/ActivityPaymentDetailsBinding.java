/*
 * Binds the views of the activity_payment_details layout to typed fields, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated tree straight to bind. bind
 * resolves each required child by id in a fixed order and fails on the first one it cannot find,
 * so a binding object exists only when every field points at a real view. The resulting object
 * holds those references and the root; it never changes them afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Holds view references only. Nothing here sets text, images or visibility, so any content shown
 * in these views is written by whoever holds the binding.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts whatever root it is given to LinearLayout, so the
   * layout's outermost element must stay one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, and bind passes a non-null
   * value for every one, so callers can use them without null checks.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linBalancePayment;

  @NonNull
  public final LinearLayout linBigPaymentMethod;

  @NonNull
  public final LinearLayout linBigPaymentSerialNumber;

  @NonNull
  public final LinearLayout linBigPaymentTime;

  @NonNull
  public final LinearLayout linBigRefundSerialNumber;

  @NonNull
  public final LinearLayout linBigRefundTime;

  @NonNull
  public final LinearLayout linEarnestMoney;

  @NonNull
  public final LinearLayout linPaymentDeposit;

  @NonNull
  public final LinearLayout linPaymentMethod;

  @NonNull
  public final LinearLayout linPaymentSerialNumber;

  @NonNull
  public final LinearLayout linPaymentTime;

  @NonNull
  public final LinearLayout linRefundSerialNumber;

  @NonNull
  public final LinearLayout linRefundTime;

  @NonNull
  public final LinearLayout linSettlementTime;

  /**
   * The only ConstraintLayout among the fields. It is looked up like the others, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvBalancePayment;

  @NonNull
  public final TextView tvBigPaymentMethod;

  @NonNull
  public final TextView tvBigPaymentTime;

  @NonNull
  public final TextView tvBigPrice;

  @NonNull
  public final TextView tvBigRefundSerialNumber;

  @NonNull
  public final TextView tvBigRefundTime;

  @NonNull
  public final TextView tvBigSerialNumber;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefundSerialNumber;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSettlementTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. It stores what it receives without
   * checks, relying on bind having already rejected any missing view. Many parameters share a
   * type, so a swapped argument would still compile and silently bind the wrong view.
   */
  private ActivityPaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linBalancePayment, @NonNull LinearLayout linBigPaymentMethod,
      @NonNull LinearLayout linBigPaymentSerialNumber, @NonNull LinearLayout linBigPaymentTime,
      @NonNull LinearLayout linBigRefundSerialNumber, @NonNull LinearLayout linBigRefundTime,
      @NonNull LinearLayout linEarnestMoney, @NonNull LinearLayout linPaymentDeposit,
      @NonNull LinearLayout linPaymentMethod, @NonNull LinearLayout linPaymentSerialNumber,
      @NonNull LinearLayout linPaymentTime, @NonNull LinearLayout linRefundSerialNumber,
      @NonNull LinearLayout linRefundTime, @NonNull LinearLayout linSettlementTime,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvBalancePayment,
      @NonNull TextView tvBigPaymentMethod, @NonNull TextView tvBigPaymentTime,
      @NonNull TextView tvBigPrice, @NonNull TextView tvBigRefundSerialNumber,
      @NonNull TextView tvBigRefundTime, @NonNull TextView tvBigSerialNumber,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPaymentTime, @NonNull TextView tvPrice,
      @NonNull TextView tvRefundSerialNumber, @NonNull TextView tvRefundTime,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvSettlementTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linBalancePayment = linBalancePayment;
    this.linBigPaymentMethod = linBigPaymentMethod;
    this.linBigPaymentSerialNumber = linBigPaymentSerialNumber;
    this.linBigPaymentTime = linBigPaymentTime;
    this.linBigRefundSerialNumber = linBigRefundSerialNumber;
    this.linBigRefundTime = linBigRefundTime;
    this.linEarnestMoney = linEarnestMoney;
    this.linPaymentDeposit = linPaymentDeposit;
    this.linPaymentMethod = linPaymentMethod;
    this.linPaymentSerialNumber = linPaymentSerialNumber;
    this.linPaymentTime = linPaymentTime;
    this.linRefundSerialNumber = linRefundSerialNumber;
    this.linRefundTime = linRefundTime;
    this.linSettlementTime = linSettlementTime;
    this.titleBar = titleBar;
    this.tvBalancePayment = tvBalancePayment;
    this.tvBigPaymentMethod = tvBigPaymentMethod;
    this.tvBigPaymentTime = tvBigPaymentTime;
    this.tvBigPrice = tvBigPrice;
    this.tvBigRefundSerialNumber = tvBigRefundSerialNumber;
    this.tvBigRefundTime = tvBigRefundTime;
    this.tvBigSerialNumber = tvBigSerialNumber;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentTime = tvPaymentTime;
    this.tvPrice = tvPrice;
    this.tvRefundSerialNumber = tvRefundSerialNumber;
    this.tvRefundTime = tvRefundTime;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSettlementTime = tvSettlementTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed narrowly as LinearLayout. This is
   * the view to attach to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The root then gets no layout params
   * from a parent and stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params and never attaches the
    // root itself. Attaching is done explicitly below, so one code path serves both cases.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    // Calling with attachToParent true needs a non-null parent, since the root is added straight
    // to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required id is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere. It searches below that root for each id and throws rather
   * than returning a partial binding.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A successful pass returns from inside this labelled block, so code after it only runs after
    // a break, with id holding the failing identifier. For example, if every lookup before
    // tv_price succeeds and tv_price is absent, id holds R.id.tv_price when the block is left.
    missingId: {
      // id is assigned before each lookup rather than after, so a break always reports the view
      // that was actually missing, not the previous one.
      id = R.id.iv_icon;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its generic return lets each result land in a typed local without an explicit cast.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_balance_payment;
      LinearLayout linBalancePayment = ViewBindings.findChildViewById(rootView, id);
      if (linBalancePayment == null) {
        break missingId;
      }

      id = R.id.lin_big_payment_method;
      LinearLayout linBigPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (linBigPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lin_big_payment_serial_number;
      LinearLayout linBigPaymentSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (linBigPaymentSerialNumber == null) {
        break missingId;
      }

      id = R.id.lin_big_payment_time;
      LinearLayout linBigPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (linBigPaymentTime == null) {
        break missingId;
      }

      id = R.id.lin_big_refund_serial_number;
      LinearLayout linBigRefundSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (linBigRefundSerialNumber == null) {
        break missingId;
      }

      id = R.id.lin_big_refund_time;
      LinearLayout linBigRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (linBigRefundTime == null) {
        break missingId;
      }

      id = R.id.lin_earnest_money;
      LinearLayout linEarnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (linEarnestMoney == null) {
        break missingId;
      }

      id = R.id.lin_payment_deposit;
      LinearLayout linPaymentDeposit = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentDeposit == null) {
        break missingId;
      }

      id = R.id.lin_payment_method;
      LinearLayout linPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lin_payment_serial_number;
      LinearLayout linPaymentSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentSerialNumber == null) {
        break missingId;
      }

      id = R.id.lin_payment_time;
      LinearLayout linPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentTime == null) {
        break missingId;
      }

      id = R.id.lin_refund_serial_number;
      LinearLayout linRefundSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (linRefundSerialNumber == null) {
        break missingId;
      }

      id = R.id.lin_refund_time;
      LinearLayout linRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (linRefundTime == null) {
        break missingId;
      }

      id = R.id.lin_settlement_time;
      LinearLayout linSettlementTime = ViewBindings.findChildViewById(rootView, id);
      if (linSettlementTime == null) {
        break missingId;
      }

      // The order of these checks only decides which id the error names when several are missing.
      // All of them must be present for bind to succeed.
      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance_payment;
      TextView tvBalancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePayment == null) {
        break missingId;
      }

      id = R.id.tv_big_payment_method;
      TextView tvBigPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvBigPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_big_payment_time;
      TextView tvBigPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBigPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_big_price;
      TextView tvBigPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBigPrice == null) {
        break missingId;
      }

      id = R.id.tv_big_refund_serial_number;
      TextView tvBigRefundSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBigRefundSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_big_refund_time;
      TextView tvBigRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBigRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_big_serial_number;
      TextView tvBigSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBigSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_time;
      TextView tvPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_serial_number;
      TextView tvRefundSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_settlement_time;
      TextView tvSettlementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException, not
      // NullPointerException, if the root is not a LinearLayout.
      return new ActivityPaymentDetailsBinding((LinearLayout) rootView, ivIcon, linBalancePayment,
          linBigPaymentMethod, linBigPaymentSerialNumber, linBigPaymentTime,
          linBigRefundSerialNumber, linBigRefundTime, linEarnestMoney, linPaymentDeposit,
          linPaymentMethod, linPaymentSerialNumber, linPaymentTime, linRefundSerialNumber,
          linRefundTime, linSettlementTime, titleBar, tvBalancePayment, tvBigPaymentMethod,
          tvBigPaymentTime, tvBigPrice, tvBigRefundSerialNumber, tvBigRefundTime, tvBigSerialNumber,
          tvPaymentMethod, tvPaymentTime, tvPrice, tvRefundSerialNumber, tvRefundTime,
          tvSerialNumber, tvSettlementTime, tvTitle);
    }
    // Turns the numeric id back into its resource name, so the message shows which layout entry is
    // missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it also propagates out of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
