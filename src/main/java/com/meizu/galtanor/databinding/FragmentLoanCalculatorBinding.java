/*
 * Gathers the 28 views of the loan calculator layout, under a NestedScrollView root, into final
 * fields. inflate creates the tree and passes it to bind. bind looks each id up in field order and
 * casts each result to its field type. It then either builds the binding through the private
 * constructor or throws, naming the first missing id. The binding holds references only: the lists
 * need adapters and layout managers, the seek bar its range and listener, and the texts their
 * content, all from the fragment that owns it.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meizu.myplusbase.widgets.TipsLayoutView;

import com.cyderix.dreamcar.R;

/**
 * Binds the views of the fragment_loan_calculator layout.
 */
public final class FragmentLoanCalculatorBinding implements ViewBinding {

  /**
   * NestedScrollView takes a single direct child, so every field below is found inside that child,
   * at any depth.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view with this id must be an AppCompatButton, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatButton btnOrder;

  @NonNull
  public final ConstraintLayout clModel;

  @NonNull
  public final ImageView ivCarModel;

  @NonNull
  public final ImageView ivRepayment;

  /**
   * rvPlan and rvTerm are separate lists, and each needs its own adapter and layout manager; the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final RecyclerView rvTerm;

  /**
   * The binding reads and sets no progress or max; the seek bar's range comes from the layout or
   * the caller.
   */
  @NonNull
  public final SeekBar sbRate;

  /**
   * A view class from another package; bind only casts the found view to it, like any other field.
   */
  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvDownPaymentAmount;

  @NonNull
  public final TextView tvDownPaymentRate;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvModelReconfig;

  @NonNull
  public final TextView tvPrecautions;

  @NonNull
  public final TextView tvPrice;

  /**
   * The twelve tvReport fields are plain TextViews the binding never fills, so they show the
   * layout's text until the fragment sets its own.
   */
  @NonNull
  public final TextView tvReportAmountModel;

  @NonNull
  public final TextView tvReportAmountPrice;

  @NonNull
  public final TextView tvReportDownPaymentAmount;

  @NonNull
  public final TextView tvReportDownPaymentRate;

  @NonNull
  public final TextView tvReportInterest;

  @NonNull
  public final TextView tvReportLoanAmount;

  @NonNull
  public final TextView tvReportPlan;

  @NonNull
  public final TextView tvReportRepaymentAmount;

  @NonNull
  public final TextView tvReportRepaymentLabel;

  @NonNull
  public final TextView tvReportTerm;

  @NonNull
  public final TextView tvReportYearRate;

  @NonNull
  public final TextView tvReportYearRateOrigin;

  /**
   * tvSeekEnd and tvSeekStart are separate from sbRate; nothing here ties their text to the seek
   * bar's position.
   */
  @NonNull
  public final TextView tvSeekEnd;

  @NonNull
  public final TextView tvSeekStart;

  /**
   * Private, so only bind creates instances, and it does so only once every lookup has found its
   * view.
   */
  private FragmentLoanCalculatorBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnOrder, @NonNull ConstraintLayout clModel, @NonNull ImageView ivCarModel, @NonNull ImageView ivRepayment, @NonNull RecyclerView rvPlan, @NonNull RecyclerView rvTerm, @NonNull SeekBar sbRate, @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvDownPaymentAmount, @NonNull TextView tvDownPaymentRate, @NonNull TextView tvModelName, @NonNull TextView tvModelReconfig, @NonNull TextView tvPrecautions, @NonNull TextView tvPrice, @NonNull TextView tvReportAmountModel, @NonNull TextView tvReportAmountPrice, @NonNull TextView tvReportDownPaymentAmount, @NonNull TextView tvReportDownPaymentRate, @NonNull TextView tvReportInterest, @NonNull TextView tvReportLoanAmount, @NonNull TextView tvReportPlan, @NonNull TextView tvReportRepaymentAmount, @NonNull TextView tvReportRepaymentLabel, @NonNull TextView tvReportTerm, @NonNull TextView tvReportYearRate, @NonNull TextView tvReportYearRateOrigin, @NonNull TextView tvSeekEnd, @NonNull TextView tvSeekStart) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.clModel = clModel;
    this.ivCarModel = ivCarModel;
    this.ivRepayment = ivRepayment;
    this.rvPlan = rvPlan;
    this.rvTerm = rvTerm;
    this.sbRate = sbRate;
    this.tipsLayout = tipsLayout;
    this.tvDownPaymentAmount = tvDownPaymentAmount;
    this.tvDownPaymentRate = tvDownPaymentRate;
    this.tvModelName = tvModelName;
    this.tvModelReconfig = tvModelReconfig;
    this.tvPrecautions = tvPrecautions;
    this.tvPrice = tvPrice;
    this.tvReportAmountModel = tvReportAmountModel;
    this.tvReportAmountPrice = tvReportAmountPrice;
    this.tvReportDownPaymentAmount = tvReportDownPaymentAmount;
    this.tvReportDownPaymentRate = tvReportDownPaymentRate;
    this.tvReportInterest = tvReportInterest;
    this.tvReportLoanAmount = tvReportLoanAmount;
    this.tvReportPlan = tvReportPlan;
    this.tvReportRepaymentAmount = tvReportRepaymentAmount;
    this.tvReportRepaymentLabel = tvReportRepaymentLabel;
    this.tvReportTerm = tvReportTerm;
    this.tvReportYearRate = tvReportYearRate;
    this.tvReportYearRateOrigin = tvReportYearRateOrigin;
    this.tvSeekEnd = tvSeekEnd;
    this.tvSeekStart = tvSeekStart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView, so callers can scroll it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentLoanCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A fragment calling this from onCreateView loses the root's layout_ attributes. The
    // three-argument form with the container and false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the fragment manager will add the returned view, passing true as well makes the manager's
    // add throw IllegalStateException, because the view already has a parent. True with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_loan_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanCalculatorBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed.
    int id;
    missingId: {
      id = R.id.btn_order;
      // findChildViewById is generic, so the cast happens at this assignment: a view of the wrong
      // class throws ClassCastException here instead of breaking out.
      AppCompatButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.cl_model;
      ConstraintLayout clModel = ViewBindings.findChildViewById(rootView, id);
      if (clModel == null) {
        break missingId;
      }

      id = R.id.iv_car_model;
      ImageView ivCarModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel == null) {
        break missingId;
      }

      id = R.id.iv_repayment;
      ImageView ivRepayment = ViewBindings.findChildViewById(rootView, id);
      if (ivRepayment == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.rv_term;
      RecyclerView rvTerm = ViewBindings.findChildViewById(rootView, id);
      if (rvTerm == null) {
        break missingId;
      }

      id = R.id.sb_rate;
      // Lookups run in field order; if sb_rate and a later id are both missing, only sb_rate is
      // reported.
      SeekBar sbRate = ViewBindings.findChildViewById(rootView, id);
      if (sbRate == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_down_payment_amount;
      TextView tvDownPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_down_payment_rate;
      TextView tvDownPaymentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPaymentRate == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_model_reconfig;
      TextView tvModelReconfig = ViewBindings.findChildViewById(rootView, id);
      if (tvModelReconfig == null) {
        break missingId;
      }

      id = R.id.tv_precautions;
      TextView tvPrecautions = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecautions == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The report lookups follow. None depends on an earlier one, so their order matters only for
      // which missing id gets named.
      id = R.id.tv_report_amount_model;
      TextView tvReportAmountModel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAmountModel == null) {
        break missingId;
      }

      id = R.id.tv_report_amount_price;
      TextView tvReportAmountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAmountPrice == null) {
        break missingId;
      }

      id = R.id.tv_report_down_payment_amount;
      TextView tvReportDownPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDownPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_report_down_payment_rate;
      TextView tvReportDownPaymentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDownPaymentRate == null) {
        break missingId;
      }

      id = R.id.tv_report_interest;
      TextView tvReportInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvReportInterest == null) {
        break missingId;
      }

      id = R.id.tv_report_loan_amount;
      TextView tvReportLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLoanAmount == null) {
        break missingId;
      }

      id = R.id.tv_report_plan;
      TextView tvReportPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvReportPlan == null) {
        break missingId;
      }

      id = R.id.tv_report_repayment_amount;
      TextView tvReportRepaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportRepaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_report_repayment_label;
      TextView tvReportRepaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportRepaymentLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_term;
      TextView tvReportTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTerm == null) {
        break missingId;
      }

      id = R.id.tv_report_year_rate;
      TextView tvReportYearRate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportYearRate == null) {
        break missingId;
      }

      id = R.id.tv_report_year_rate_origin;
      TextView tvReportYearRateOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvReportYearRateOrigin == null) {
        break missingId;
      }

      id = R.id.tv_seek_end;
      TextView tvSeekEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekEnd == null) {
        break missingId;
      }

      id = R.id.tv_seek_start;
      TextView tvSeekStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekStart == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed; the cast of rootView throws ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new FragmentLoanCalculatorBinding((NestedScrollView) rootView, btnOrder, clModel, ivCarModel, ivRepayment, rvPlan, rvTerm, sbRate, tipsLayout, tvDownPaymentAmount, tvDownPaymentRate, tvModelName, tvModelReconfig, tvPrecautions, tvPrice, tvReportAmountModel, tvReportAmountPrice, tvReportDownPaymentAmount, tvReportDownPaymentRate, tvReportInterest, tvReportLoanAmount, tvReportPlan, tvReportRepaymentAmount, tvReportRepaymentLabel, tvReportTerm, tvReportYearRate, tvReportYearRateOrigin, tvSeekEnd, tvSeekStart);
    }
    // getResourceName gives the id's package:type/name string, which the message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out through inflate and onCreateView unless the
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
