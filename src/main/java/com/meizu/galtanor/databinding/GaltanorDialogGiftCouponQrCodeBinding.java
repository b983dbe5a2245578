/*
 * Links the gift coupon QR code dialog layout to six typed child fields. inflate creates the tree
 * detached, optionally adds it to the parent, and hands the root to bind. bind looks up each child
 * and builds the binding only if all six are present.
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

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_dialog_gift_coupon_qr_code; its six child views are all required.
 */
public final class GaltanorDialogGiftCouponQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCouponCode;

  /**
   * Filled from the ID tv_coupon_stauts, spelled that way in bind. Renaming that view ID in the
   * layout means changing this lookup.
   */
  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvExpireTime;

  /**
   * Keeps the references as passed without checking them; bind is the path that guarantees each
   * one is non-null.
   */
  public GaltanorDialogGiftCouponQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrcode, @NonNull TextView tvCancel,
      @NonNull TextView tvCouponCode, @NonNull TextView tvCouponStatus,
      @NonNull TextView tvExpireTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.tvCancel = tvCancel;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponStatus = tvCouponStatus;
    this.tvExpireTime = tvExpireTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogGiftCouponQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to the
    // parent afterwards, and inflate returns the binding in both cases.
    View root = inflater.inflate(R.layout.galtanor_dialog_gift_coupon_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogGiftCouponQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing ID. With tv_cancel absent, id stays R.id.tv_cancel, the
    // three later views are skipped, and the exception names tv_cancel.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_stauts;
      TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root class throws ClassCastException
      // here, after the child checks have passed.
      return new GaltanorDialogGiftCouponQrCodeBinding((ConstraintLayout) rootView, ivClose, ivQrcode,
          tvCancel, tvCouponCode, tvCouponStatus, tvExpireTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
