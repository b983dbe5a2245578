/*
 * Binds the views of the activity_confirm_order layout to typed final fields, so callers reach
 * each one without their own findViewById calls. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up every required id under the root in a fixed order, wraps two of the found
 * views in their own binding classes, and only then calls the private constructor. The first id
 * not found stops the lookups and raises a NullPointerException naming that id. A built instance
 * only hands out the references it was given and keeps no other state.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Every public field is final and set once by the constructor, so an instance is a fixed snapshot
 * of one inflated tree; if the layout is inflated again, a new binding must be made for the new
 * views.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed from View to
   * CoordinatorLayout, so callers get the concrete root type without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingBar;

  @NonNull
  public final EditText edtInputLength;

  @NonNull
  public final ImageView imgByStages;

  @NonNull
  public final ImageView imgCarPic;

  @NonNull
  public final ImageView imgFullPayment;

  /**
   * Holds the object returned by LayoutBuyerInformationBinding.bind for the view with id
   * in_buyer_information, not that view itself, so the included layout's children are reached
   * through this nested object.
   */
  @NonNull
  public final LayoutBuyerInformationBinding inBuyerInformation;

  /**
   * Like inBuyerInformation, holds the result of LayoutDiscountBinding.bind for the view with id
   * in_discount rather than the raw view.
   */
  @NonNull
  public final LayoutDiscountBinding inDiscount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linBasicPlan;

  @NonNull
  public final LinearLayout linBootimLayout;

  @NonNull
  public final LinearLayout linCarBuyingProgramme;

  @NonNull
  public final LinearLayout linCarInfo;

  @NonNull
  public final LinearLayout linConfigure;

  @NonNull
  public final LinearLayout linDeposit;

  @NonNull
  public final LinearLayout linPaymentInfo;

  @NonNull
  public final LinearLayout linPaymentMethod;

  @NonNull
  public final LinearLayout linPlanInfo;

  @NonNull
  public final LinearLayout linPriceDetails;

  @NonNull
  public final LinearLayout linRemarks;

  @NonNull
  public final LinearLayout linSelectStore;

  @NonNull
  public final LinearLayout linStoreInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The three RecyclerView fields each come from a different id (recyclerview, recyclerview2,
   * recyclerview_expanding), so swapping two of them in bind or in the constructor call would
   * silently bind lists to the wrong views.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final RecyclerView recyclerviewExpanding;

  /**
   * Declared with the TipsLayoutView type, so bind's lookup for tips_layout has that type as its
   * generic target.
   */
  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvByStages;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvConfigurationInfo;

  @NonNull
  public final TextView tvConfigure;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositText;

  @NonNull
  public final TextView tvDownPaymentsAmount;

  @NonNull
  public final TextView tvFullPayment;

  @NonNull
  public final TextView tvGuidancePrice;

  @NonNull
  public final TextView tvLimitLength;

  @NonNull
  public final TextView tvMonthlySupplyAmount;

  @NonNull
  public final TextView tvNumberPeriods;

  @NonNull
  public final TextView tvOrderCopy;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvRemainingPaymentTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The fields from here to the end are typed as plain View, so only the base View API is
   * available on them without a cast.
   */
  @NonNull
  public final View vTitleBarBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Private, so every instance comes from bind, which passes only references it has already
   * checked for null; the arguments are stored without further checks. The parameter order must
   * match the argument order of the call in bind exactly, because many neighbouring parameters
   * share a type and a mix-up would still compile.
   */
  private ActivityConfirmOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingBar,
      @NonNull EditText edtInputLength, @NonNull ImageView imgByStages, @NonNull ImageView imgCarPic,
      @NonNull ImageView imgFullPayment, @NonNull LayoutBuyerInformationBinding inBuyerInformation,
      @NonNull LayoutDiscountBinding inDiscount, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linBasicPlan, @NonNull LinearLayout linBootimLayout,
      @NonNull LinearLayout linCarBuyingProgramme, @NonNull LinearLayout linCarInfo,
      @NonNull LinearLayout linConfigure, @NonNull LinearLayout linDeposit,
      @NonNull LinearLayout linPaymentInfo, @NonNull LinearLayout linPaymentMethod,
      @NonNull LinearLayout linPlanInfo, @NonNull LinearLayout linPriceDetails,
      @NonNull LinearLayout linRemarks, @NonNull LinearLayout linSelectStore,
      @NonNull LinearLayout linStoreInfo, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerview2,
      @NonNull RecyclerView recyclerviewExpanding, @NonNull TipsLayoutView tipsLayout,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvByStages,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCarName,
      @NonNull TextView tvConfigurationInfo, @NonNull TextView tvConfigure,
      @NonNull TextView tvContactPhone, @NonNull TextView tvDeposit,
      @NonNull TextView tvDepositAmount, @NonNull TextView tvDepositText,
      @NonNull TextView tvDownPaymentsAmount, @NonNull TextView tvFullPayment,
      @NonNull TextView tvGuidancePrice, @NonNull TextView tvLimitLength,
      @NonNull TextView tvMonthlySupplyAmount, @NonNull TextView tvNumberPeriods,
      @NonNull TextView tvOrderCopy, @NonNull TextView tvOrderTime, @NonNull TextView tvPay,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPlanName,
      @NonNull TextView tvRemainingPaymentTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull View vTitleBarBg, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5) {
    // Plain field assignments, one per parameter; no copying or wrapping happens here.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingBar = collapsingBar;
    this.edtInputLength = edtInputLength;
    this.imgByStages = imgByStages;
    this.imgCarPic = imgCarPic;
    this.imgFullPayment = imgFullPayment;
    this.inBuyerInformation = inBuyerInformation;
    this.inDiscount = inDiscount;
    this.ivIcon = ivIcon;
    this.linBasicPlan = linBasicPlan;
    this.linBootimLayout = linBootimLayout;
    this.linCarBuyingProgramme = linCarBuyingProgramme;
    this.linCarInfo = linCarInfo;
    this.linConfigure = linConfigure;
    this.linDeposit = linDeposit;
    this.linPaymentInfo = linPaymentInfo;
    this.linPaymentMethod = linPaymentMethod;
    this.linPlanInfo = linPlanInfo;
    this.linPriceDetails = linPriceDetails;
    this.linRemarks = linRemarks;
    this.linSelectStore = linSelectStore;
    this.linStoreInfo = linStoreInfo;
    this.nestedScrollView = nestedScrollView;
    this.recyclerview = recyclerview;
    this.recyclerview2 = recyclerview2;
    this.recyclerviewExpanding = recyclerviewExpanding;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.tvByStages = tvByStages;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCarName = tvCarName;
    this.tvConfigurationInfo = tvConfigurationInfo;
    this.tvConfigure = tvConfigure;
    this.tvContactPhone = tvContactPhone;
    this.tvDeposit = tvDeposit;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositText = tvDepositText;
    this.tvDownPaymentsAmount = tvDownPaymentsAmount;
    this.tvFullPayment = tvFullPayment;
    this.tvGuidancePrice = tvGuidancePrice;
    this.tvLimitLength = tvLimitLength;
    this.tvMonthlySupplyAmount = tvMonthlySupplyAmount;
    this.tvNumberPeriods = tvNumberPeriods;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderTime = tvOrderTime;
    this.tvPay = tvPay;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPlanName = tvPlanName;
    this.tvRemainingPaymentTime = tvRemainingPaymentTime;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.vTitleBarBg = vTitleBarBg;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant CoordinatorLayout return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root that bind received and cast, so its identity matches the view that was
    // inflated or passed in.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the returned root is detached and the
   * caller must attach it, for example by handing getRoot to setContentView.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null, the attach flag must be false here; passing true would reach
    // parent.addView on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns its binding. When attachToParent is true the caller must pass
   * a non-null parent, since the root is then added to it with addView; when it is false, parent
   * may be null or non-null and the root is not added.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for it, so that the inflater
    // returns the layout's own root rather than the parent; bind needs that root. A non-null
    // parent still lets LayoutInflater build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // Attaching is done by hand only after inflating, which gives the same end result as inflating
    // with attachToRoot true while keeping root pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same lookups as a caller-supplied root, so a missing id
    // fails the same way on both paths.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of activity_confirm_order, or of a layout with the same ids
   * and view types. On success it returns a binding whose fields are all non-null; on the first
   * missing id it throws and builds nothing. A root that is not a CoordinatorLayout passes the
   * lookups but fails the cast at the constructor call with ClassCastException.
   */
  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: each failed check uses break to leave it, skipping the rest of the lookups
    // and the return, and landing on the error path after the block. Only a full pass through
    // every check reaches the constructor call.
    missingId: {
      // id is assigned before any break can run, so Java treats it as definitely assigned on the
      // error path even though it is declared without a value.
      id = R.id.app_bar_layout;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view with
      // this id is found; the result is assigned straight to the field type.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_bar;
      CollapsingToolbarLayout collapsingBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingBar == null) {
        break missingId;
      }

      id = R.id.edt_input_length;
      EditText edtInputLength = ViewBindings.findChildViewById(rootView, id);
      if (edtInputLength == null) {
        break missingId;
      }

      id = R.id.img_by_stages;
      ImageView imgByStages = ViewBindings.findChildViewById(rootView, id);
      if (imgByStages == null) {
        break missingId;
      }

      id = R.id.img_car_pic;
      ImageView imgCarPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCarPic == null) {
        break missingId;
      }

      id = R.id.img_full_payment;
      ImageView imgFullPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgFullPayment == null) {
        break missingId;
      }

      id = R.id.in_buyer_information;
      View inBuyerInformation = ViewBindings.findChildViewById(rootView, id);
      if (inBuyerInformation == null) {
        break missingId;
      }
      // Only runs after the null check above, so the nested bind always gets a non-null view; any
      // exception it throws is not caught here and passes out of this method unchanged.
      LayoutBuyerInformationBinding binding_inBuyerInformation = LayoutBuyerInformationBinding.bind(inBuyerInformation);

      id = R.id.in_discount;
      View inDiscount = ViewBindings.findChildViewById(rootView, id);
      if (inDiscount == null) {
        break missingId;
      }
      // Same pattern as in_buyer_information: the raw view is checked here, then wrapped by
      // LayoutDiscountBinding.bind.
      LayoutDiscountBinding binding_inDiscount = LayoutDiscountBinding.bind(inDiscount);

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_basic_plan;
      LinearLayout linBasicPlan = ViewBindings.findChildViewById(rootView, id);
      if (linBasicPlan == null) {
        break missingId;
      }

      id = R.id.lin_bootim_layout;
      LinearLayout linBootimLayout = ViewBindings.findChildViewById(rootView, id);
      if (linBootimLayout == null) {
        break missingId;
      }

      id = R.id.lin_car_buying_programme;
      LinearLayout linCarBuyingProgramme = ViewBindings.findChildViewById(rootView, id);
      if (linCarBuyingProgramme == null) {
        break missingId;
      }

      id = R.id.lin_car_info;
      LinearLayout linCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (linCarInfo == null) {
        break missingId;
      }

      id = R.id.lin_configure;
      LinearLayout linConfigure = ViewBindings.findChildViewById(rootView, id);
      if (linConfigure == null) {
        break missingId;
      }

      id = R.id.lin_deposit;
      LinearLayout linDeposit = ViewBindings.findChildViewById(rootView, id);
      if (linDeposit == null) {
        break missingId;
      }

      id = R.id.lin_payment_info;
      LinearLayout linPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentInfo == null) {
        break missingId;
      }

      id = R.id.lin_payment_method;
      LinearLayout linPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lin_plan_info;
      LinearLayout linPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (linPlanInfo == null) {
        break missingId;
      }

      id = R.id.lin_price_details;
      LinearLayout linPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (linPriceDetails == null) {
        break missingId;
      }

      id = R.id.lin_remarks;
      LinearLayout linRemarks = ViewBindings.findChildViewById(rootView, id);
      if (linRemarks == null) {
        break missingId;
      }

      id = R.id.lin_select_store;
      LinearLayout linSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (linSelectStore == null) {
        break missingId;
      }

      id = R.id.lin_store_info;
      LinearLayout linStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInfo == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing: if both
      // tv_car_name and tv_pay were absent, the earlier tv_car_name check would break first and
      // only tv_car_name would be named.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.recyclerview_expanding;
      RecyclerView recyclerviewExpanding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewExpanding == null) {
        break missingId;
      }

      // Lookups are independent of one another; adding a new required view means a new id, lookup
      // and null check here plus a matching field, constructor parameter and argument.
      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_by_stages;
      TextView tvByStages = ViewBindings.findChildViewById(rootView, id);
      if (tvByStages == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_configuration_info;
      TextView tvConfigurationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigurationInfo == null) {
        break missingId;
      }

      id = R.id.tv_configure;
      TextView tvConfigure = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigure == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_deposit_text;
      TextView tvDepositText = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositText == null) {
        break missingId;
      }

      id = R.id.tv_down_payments_amount;
      TextView tvDownPaymentsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPaymentsAmount == null) {
        break missingId;
      }

      id = R.id.tv_full_payment;
      TextView tvFullPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPayment == null) {
        break missingId;
      }

      id = R.id.tv_guidance_price;
      TextView tvGuidancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidancePrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_length;
      TextView tvLimitLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitLength == null) {
        break missingId;
      }

      id = R.id.tv_monthly_supply_amount;
      TextView tvMonthlySupplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySupplyAmount == null) {
        break missingId;
      }

      id = R.id.tv_number_periods;
      TextView tvNumberPeriods = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPeriods == null) {
        break missingId;
      }

      id = R.id.tv_order_copy;
      TextView tvOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_payment_time;
      TextView tvRemainingPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingPaymentTime == null) {
        break missingId;
      }

      // The error message carries only the id that broke the block, so a layout with several
      // missing ids has to be fixed one id at a time, rerunning bind after each fix.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_title_bar_bg;
      View vTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every field value is present and non-null.
      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // The cast narrows the root to CoordinatorLayout to match the field and getRoot. The two
      // nested bindings are passed in place of their raw views, and the remaining arguments follow
      // the lookup order, which is also the constructor's parameter order.
      return new ActivityConfirmOrderBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingBar, edtInputLength, imgByStages, imgCarPic, imgFullPayment,
          binding_inBuyerInformation, binding_inDiscount, ivIcon, linBasicPlan, linBootimLayout,
          linCarBuyingProgramme, linCarInfo, linConfigure, linDeposit, linPaymentInfo,
          linPaymentMethod, linPlanInfo, linPriceDetails, linRemarks, linSelectStore, linStoreInfo,
          nestedScrollView, recyclerview, recyclerview2, recyclerviewExpanding, tipsLayout,
          titleBar, tvByStages, tvCancelOrder, tvCarName, tvConfigurationInfo, tvConfigure,
          tvContactPhone, tvDeposit, tvDepositAmount, tvDepositText, tvDownPaymentsAmount,
          tvFullPayment, tvGuidancePrice, tvLimitLength, tvMonthlySupplyAmount, tvNumberPeriods,
          tvOrderCopy, tvOrderTime, tvPay, tvPaymentMethod, tvPlanName, tvRemainingPaymentTime,
          tvTitle, tvTotalPrice, vTitleBarBg, viewLine, viewLine2, viewLine3, viewLine4, viewLine5);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into a qualified name of the form package:id/entry, so a missing tv_pay shows up as
    // ...:id/tv_pay. The local variable may share the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning a partly filled binding, so callers never see a binding with a
    // null field; the message is the fixed prefix followed by the qualified resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
