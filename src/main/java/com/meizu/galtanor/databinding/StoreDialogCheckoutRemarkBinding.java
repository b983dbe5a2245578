/*
 * Gives typed, non-null access to the five views of the checkout remark dialog layout. Both
 * inflate overloads end in bind, which looks the views up by ID in a fixed order and builds the
 * holder only when all five are found; otherwise it throws, naming the first ID that was not
 * found. Fields are final, so a holder's references do not change after bind returns.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class StoreDialogCheckoutRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCheckoutRemark;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView llConfirm;

  @NonNull
  public final TextView tvCheckoutRemarkCounter;

  @NonNull
  public final TextView tvOrderRemarkDialogTitle;

  private StoreDialogCheckoutRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCheckoutRemark, @NonNull ImageView ivCancel,
      @NonNull TextView llConfirm, @NonNull TextView tvCheckoutRemarkCounter,
      @NonNull TextView tvOrderRemarkDialogTitle) {
    this.rootView = rootView;
    this.etCheckoutRemark = etCheckoutRemark;
    this.ivCancel = ivCancel;
    this.llConfirm = llConfirm;
    this.tvCheckoutRemarkCounter = tvCheckoutRemarkCounter;
    this.tvOrderRemarkDialogTitle = tvOrderRemarkDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogCheckoutRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogCheckoutRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the returned view is
    // the layout's own root rather than the parent; parent still supplies layout params, and the
    // root is added by hand afterwards. With attachToParent true and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.store_dialog_checkout_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogCheckoutRemarkBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the ID that was searched
    // for.
    int id;
    // A break from this labelled block skips the return below and falls through to the throw.
    missingId: {
      id = R.id.et_checkout_remark;
      AppCompatEditText etCheckoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (etCheckoutRemark == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      TextView llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tv_checkout_remark_counter;
      TextView tvCheckoutRemarkCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutRemarkCounter == null) {
        break missingId;
      }

      id = R.id.tv_order_remark_dialog_title;
      TextView tvOrderRemarkDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemarkDialogTitle == null) {
        break missingId;
      }

      return new StoreDialogCheckoutRemarkBinding((ConstraintLayout) rootView, etCheckoutRemark,
          ivCancel, llConfirm, tvCheckoutRemarkCounter, tvOrderRemarkDialogTitle);
    }
    // Turns the int ID into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
