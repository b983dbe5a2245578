/*
 * Binds the views of the activity_test_drive_order_detail layout to typed final fields, so callers
 * reach each child without repeated lookups. Callers start at either inflate overload, which
 * inflates the layout and hands its root to bind, or call bind directly on a root inflated
 * elsewhere. bind looks up each required child by id in a fixed order. It either builds the
 * binding holding all of them or throws an exception naming the first id that is absent. Once
 * built, an instance only holds references and does no further lookups.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Instances exist only after bind has found every child, so each public field is non-null for the
 * binding's whole life and refers to a view inside the one tree rooted at rootView.
 */
public final class ActivityTestDriveOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivCarModel;

  @NonNull
  public final AppCompatImageView ivMxLogo;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final AppCompatTextView tvMx;

  @NonNull
  public final AppCompatTextView tvMxCall;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvOrderAddress;

  @NonNull
  public final AppCompatTextView tvOrderAddressDetail;

  @NonNull
  public final AppCompatTextView tvOrderCarModel;

  @NonNull
  public final AppCompatTextView tvOrderCarModelDetail;

  @NonNull
  public final AppCompatTextView tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderDateDetail;

  @NonNull
  public final AppCompatTextView tvOrderStore;

  @NonNull
  public final AppCompatTextView tvOrderStoreDetail;

  @NonNull
  public final AppCompatTextView tvOrderTel;

  @NonNull
  public final AppCompatTextView tvOrderTelDetail;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  /**
   * Typed as plain View, so bind accepts any view class under v_divider. Every other field's
   * lookup assignment fails with ClassCastException if a different class sits under its id.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only caller, and it passes views in field order only after checking
   * each for null.
   */
  private ActivityTestDriveOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivCarModel, @NonNull AppCompatImageView ivMxLogo,
      @NonNull TipsLayoutView tipsLayout, @NonNull AppCompatTextView tvMx,
      @NonNull AppCompatTextView tvMxCall, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvOrderAddress, @NonNull AppCompatTextView tvOrderAddressDetail,
      @NonNull AppCompatTextView tvOrderCarModel,
      @NonNull AppCompatTextView tvOrderCarModelDetail, @NonNull AppCompatTextView tvOrderDate,
      @NonNull AppCompatTextView tvOrderDateDetail, @NonNull AppCompatTextView tvOrderStore,
      @NonNull AppCompatTextView tvOrderStoreDetail, @NonNull AppCompatTextView tvOrderTel,
      @NonNull AppCompatTextView tvOrderTelDetail, @NonNull AppCompatTextView tvOrderTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivCarModel = ivCarModel;
    this.ivMxLogo = ivMxLogo;
    this.tipsLayout = tipsLayout;
    this.tvMx = tvMx;
    this.tvMxCall = tvMxCall;
    this.tvNote = tvNote;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderAddressDetail = tvOrderAddressDetail;
    this.tvOrderCarModel = tvOrderCarModel;
    this.tvOrderCarModelDetail = tvOrderCarModelDetail;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateDetail = tvOrderDateDetail;
    this.tvOrderStore = tvOrderStore;
    this.tvOrderStoreDetail = tvOrderStoreDetail;
    this.tvOrderTel = tvOrderTel;
    this.tvOrderTelDetail = tvOrderTelDetail;
    this.tvOrderTitle = tvOrderTitle;
    this.vDivider = vDivider;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; the result is the root handed to
   * bind, not one of its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is attached nowhere and the caller must add
   * it to a hierarchy itself.
   */
  @NonNull
  public static ActivityTestDriveOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDriveOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the inflater can build
    // the root's layout params from the parent. Attaching explicitly below keeps the layout root,
    // not the parent, as the view that reaches bind.
    View root = inflater.inflate(R.layout.activity_test_drive_order_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, not rootView itself, through
   * ViewBindings.findChildViewById. rootView must also be a ConstraintLayout, or the cast before
   * the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityTestDriveOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before the lookup, so a break leaves id at the lookup that returned
    // null, and the ids after it are never checked.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      // Example: if iv_back is present but iv_call is absent, this break runs with id still
      // R.id.iv_call, and the exception message ends with that id's full name, of the form
      // package:id/iv_call.
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_car_model;
      AppCompatImageView ivCarModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel == null) {
        break missingId;
      }

      id = R.id.iv_mx_logo;
      AppCompatImageView ivMxLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMxLogo == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_mx;
      AppCompatTextView tvMx = ViewBindings.findChildViewById(rootView, id);
      if (tvMx == null) {
        break missingId;
      }

      id = R.id.tv_mx_call;
      AppCompatTextView tvMxCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMxCall == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      AppCompatTextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_address_detail;
      AppCompatTextView tvOrderAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_car_model;
      AppCompatTextView tvOrderCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCarModel == null) {
        break missingId;
      }

      id = R.id.tv_order_car_model_detail;
      AppCompatTextView tvOrderCarModelDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCarModelDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      AppCompatTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_date_detail;
      AppCompatTextView tvOrderDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_store;
      AppCompatTextView tvOrderStore = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStore == null) {
        break missingId;
      }

      id = R.id.tv_order_store_detail;
      AppCompatTextView tvOrderStoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_tel;
      AppCompatTextView tvOrderTel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTel == null) {
        break missingId;
      }

      id = R.id.tv_order_tel_detail;
      AppCompatTextView tvOrderTelDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTelDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      AppCompatTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all 20 lookups returned non-null. Fourteen arguments share the type
      // AppCompatTextView, so swapping two would still compile but bind the wrong view to a field;
      // keep this order matched to the constructor.
      return new ActivityTestDriveOrderDetailBinding((ConstraintLayout) rootView, ivBack, ivCall,
          ivCarModel, ivMxLogo, tipsLayout, tvMx, tvMxCall, tvNote, tvOrderAddress,
          tvOrderAddressDetail, tvOrderCarModel, tvOrderCarModelDetail, tvOrderDate,
          tvOrderDateDetail, tvOrderStore, tvOrderStoreDetail, tvOrderTel, tvOrderTelDetail,
          tvOrderTitle, vDivider);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a caller that must survive a layout lacking one of
    // these views has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
