/*
 * Holds typed references to the views that the store_activity_store_order_return_detail layout
 * must provide, so callers can reach them without repeated lookups. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind resolves each required id under
 * that root and builds an instance through the private constructor only after all of the ids are
 * found. If a lookup fails, bind stops at the first missing id and throws a NullPointerException
 * that names its resource, so a partly filled binding is never returned. An instance holds no
 * state beyond the final view references set once in the constructor.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.StoreOrderGoodsInfoLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Implements ViewBinding so generic code can call getRoot on it. Instances come only from bind,
 * because the constructor is private.
 */
public final class StoreActivityStoreOrderReturnDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the view it receives. It
   * is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and are all non-null once bind succeeds, so callers can use
   * them without null checks. Each field holds the view that bind found under the matching R.id
   * name.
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

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StoreOrderGoodsInfoLayout storeProductCard;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCancelRequest;

  @NonNull
  public final TextView tvCopyDeliveryNum;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliverySender;

  @NonNull
  public final TextView tvDeliveryTips;

  @NonNull
  public final TextView tvFillSendInfo;

  @NonNull
  public final TextView tvGoodsTitleTips;

  /**
   * The five tvPdStatus fields map in order to the ids tv_pd_status_1 through tv_pd_status_5, so
   * each field's number matches its id suffix.
   */
  @NonNull
  public final TextView tvPdStatus1;

  @NonNull
  public final TextView tvPdStatus2;

  @NonNull
  public final TextView tvPdStatus3;

  @NonNull
  public final TextView tvPdStatus4;

  @NonNull
  public final TextView tvPdStatus5;

  @NonNull
  public final TextView tvRequestTime;

  @NonNull
  public final TextView tvRequestTimeTips;

  @NonNull
  public final TextView tvReturnCause;

  @NonNull
  public final TextView tvReturnCauseTips;

  @NonNull
  public final TextView tvReturnInfoTips;

  @NonNull
  public final TextView tvReturnNum;

  @NonNull
  public final TextView tvReturnNumTips;

  @NonNull
  public final TextView tvReturnPoints;

  @NonNull
  public final TextView tvReturnPointsTips;

  @NonNull
  public final TextView tvReturnRemark;

  @NonNull
  public final TextView tvReturnRemarkTips;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine1 and vLine2 are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so bind is the only caller, and bind has already checked that every argument is
   * non-null. The argument order must match the call at the end of bind. Many parameters share the
   * TextView type, so swapping two of them would still compile and would silently bind the wrong
   * views.
   */
  private StoreActivityStoreOrderReturnDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomArea, @NonNull ConstraintLayout clDeliveryCard,
      @NonNull ImageView ivCopy, @NonNull ImageView ivCustomService, @NonNull ImageView ivReturn,
      @NonNull ProgressBar pbStatus, @NonNull RecyclerView rvList,
      @NonNull StoreOrderGoodsInfoLayout storeProductCard, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvCancelRequest, @NonNull TextView tvCopyDeliveryNum,
      @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliverySender,
      @NonNull TextView tvDeliveryTips, @NonNull TextView tvFillSendInfo,
      @NonNull TextView tvGoodsTitleTips, @NonNull TextView tvPdStatus1,
      @NonNull TextView tvPdStatus2, @NonNull TextView tvPdStatus3, @NonNull TextView tvPdStatus4,
      @NonNull TextView tvPdStatus5, @NonNull TextView tvRequestTime,
      @NonNull TextView tvRequestTimeTips, @NonNull TextView tvReturnCause,
      @NonNull TextView tvReturnCauseTips, @NonNull TextView tvReturnInfoTips,
      @NonNull TextView tvReturnNum, @NonNull TextView tvReturnNumTips,
      @NonNull TextView tvReturnPoints, @NonNull TextView tvReturnPointsTips,
      @NonNull TextView tvReturnRemark, @NonNull TextView tvReturnRemarkTips, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clBottomArea = clBottomArea;
    this.clDeliveryCard = clDeliveryCard;
    this.ivCopy = ivCopy;
    this.ivCustomService = ivCustomService;
    this.ivReturn = ivReturn;
    this.pbStatus = pbStatus;
    this.rvList = rvList;
    this.storeProductCard = storeProductCard;
    this.tipsLayout = tipsLayout;
    this.tvCancelRequest = tvCancelRequest;
    this.tvCopyDeliveryNum = tvCopyDeliveryNum;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliverySender = tvDeliverySender;
    this.tvDeliveryTips = tvDeliveryTips;
    this.tvFillSendInfo = tvFillSendInfo;
    this.tvGoodsTitleTips = tvGoodsTitleTips;
    this.tvPdStatus1 = tvPdStatus1;
    this.tvPdStatus2 = tvPdStatus2;
    this.tvPdStatus3 = tvPdStatus3;
    this.tvPdStatus4 = tvPdStatus4;
    this.tvPdStatus5 = tvPdStatus5;
    this.tvRequestTime = tvRequestTime;
    this.tvRequestTimeTips = tvRequestTimeTips;
    this.tvReturnCause = tvReturnCause;
    this.tvReturnCauseTips = tvReturnCauseTips;
    this.tvReturnInfoTips = tvReturnInfoTips;
    this.tvReturnNum = tvReturnNum;
    this.tvReturnNumTips = tvReturnNumTips;
    this.tvReturnPoints = tvReturnPoints;
    this.tvReturnPointsTips = tvReturnPointsTips;
    this.tvReturnRemark = tvReturnRemark;
    this.tvReturnRemarkTips = tvReturnRemarkTips;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * Returns the same root view that was passed to bind. When the binding came from inflate, this
   * is the top view of the layout, not the parent container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container. The caller must add getRoot to a hierarchy itself, for example via setContentView.
   */
  @NonNull
  public static StoreActivityStoreOrderReturnDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters are built for that
   * container. Attachment is always false in the inflate call, so the inflater returns the layout
   * root rather than the parent. The root is then added by hand when attachToParent is true, and
   * that branch needs a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static StoreActivityStoreOrderReturnDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_activity_store_order_return_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root has already been
    // attached to the parent.
    return bind(root);
  }

  /**
   * Accepts a view tree that was inflated elsewhere. rootView must be a ConstraintLayout, because
   * the constructor call casts it; a different root type throws ClassCastException, and only after
   * all lookups have succeeded.
   */
  @NonNull
  public static StoreActivityStoreOrderReturnDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this labeled block, id still
    // holds the id that was not found. Reaching the return means every lookup succeeded. For
    // example, if cl_bottom_area and cl_delivery_card are present but iv_copy is absent, the third
    // check breaks with id equal to R.id.iv_copy, and the later ids are never searched.
    missingId: {
      id = R.id.cl_bottom_area;
      // The lookup returns null when no view under rootView carries this id, and that is the only
      // case the checks below handle. A view that has this id but a different class fails instead
      // with ClassCastException when it is assigned to the typed local.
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

      id = R.id.pb_status;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.store_product_card;
      StoreOrderGoodsInfoLayout storeProductCard = ViewBindings.findChildViewById(rootView, id);
      if (storeProductCard == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_request;
      TextView tvCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRequest == null) {
        break missingId;
      }

      id = R.id.tv_copy_delivery_num;
      TextView tvCopyDeliveryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyDeliveryNum == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_sender;
      TextView tvDeliverySender = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySender == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tips;
      TextView tvDeliveryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTips == null) {
        break missingId;
      }

      id = R.id.tv_fill_send_info;
      TextView tvFillSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFillSendInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_title_tips;
      TextView tvGoodsTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_pd_status_1;
      TextView tvPdStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPdStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_pd_status_2;
      TextView tvPdStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPdStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_pd_status_3;
      TextView tvPdStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPdStatus3 == null) {
        break missingId;
      }

      id = R.id.tv_pd_status_4;
      TextView tvPdStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPdStatus4 == null) {
        break missingId;
      }

      id = R.id.tv_pd_status_5;
      TextView tvPdStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPdStatus5 == null) {
        break missingId;
      }

      id = R.id.tv_request_time;
      TextView tvRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTime == null) {
        break missingId;
      }

      id = R.id.tv_request_time_tips;
      TextView tvRequestTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_return_cause;
      TextView tvReturnCause = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCause == null) {
        break missingId;
      }

      id = R.id.tv_return_cause_tips;
      TextView tvReturnCauseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCauseTips == null) {
        break missingId;
      }

      id = R.id.tv_return_info_tips;
      TextView tvReturnInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnInfoTips == null) {
        break missingId;
      }

      id = R.id.tv_return_num;
      TextView tvReturnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnNum == null) {
        break missingId;
      }

      id = R.id.tv_return_num_tips;
      TextView tvReturnNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnNumTips == null) {
        break missingId;
      }

      id = R.id.tv_return_points;
      TextView tvReturnPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPoints == null) {
        break missingId;
      }

      id = R.id.tv_return_points_tips;
      TextView tvReturnPointsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPointsTips == null) {
        break missingId;
      }

      id = R.id.tv_return_remark;
      TextView tvReturnRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnRemark == null) {
        break missingId;
      }

      id = R.id.tv_return_remark_tips;
      TextView tvReturnRemarkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnRemarkTips == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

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

      // Only reached when every lookup returned non-null, which is what lets the constructor's
      // @NonNull parameters and the public fields hold.
      return new StoreActivityStoreOrderReturnDetailBinding((ConstraintLayout) rootView,
          clBottomArea, clDeliveryCard, ivCopy, ivCustomService, ivReturn, pbStatus, rvList,
          storeProductCard, tipsLayout, tvCancelRequest, tvCopyDeliveryNum, tvDeliveryAddress,
          tvDeliverySender, tvDeliveryTips, tvFillSendInfo, tvGoodsTitleTips, tvPdStatus1,
          tvPdStatus2, tvPdStatus3, tvPdStatus4, tvPdStatus5, tvRequestTime, tvRequestTimeTips,
          tvReturnCause, tvReturnCauseTips, tvReturnInfoTips, tvReturnNum, tvReturnNumTips,
          tvReturnPoints, tvReturnPointsTips, tvReturnRemark, tvReturnRemarkTips, tvStatus, tvTitle,
          vLine1, vLine2);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name using the resources of the root's context, so the message identifies
    // which entry is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
