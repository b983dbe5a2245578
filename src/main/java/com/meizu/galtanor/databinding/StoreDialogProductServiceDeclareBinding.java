/*
 * Provides typed access to five views of the product service declare dialog: a divider, a cancel
 * icon, a TextView stored as llConfirm, a RecyclerView and a title. inflate builds the
 * ConstraintLayout tree and passes it to bind, which checks the five IDs in order and throws on
 * the first one it cannot find, so a returned holder has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class StoreDialogProductServiceDeclareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class under divider_goods_service_dialog is accepted;
   * only its absence makes bind fail.
   */
  @NonNull
  public final View dividerGoodsServiceDialog;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView llConfirm;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvGoodsServiceDialogTitle;

  private StoreDialogProductServiceDeclareBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerGoodsServiceDialog, @NonNull ImageView ivCancel,
      @NonNull TextView llConfirm, @NonNull RecyclerView rvServices,
      @NonNull TextView tvGoodsServiceDialogTitle) {
    this.rootView = rootView;
    this.dividerGoodsServiceDialog = dividerGoodsServiceDialog;
    this.ivCancel = ivCancel;
    this.llConfirm = llConfirm;
    this.rvServices = rvServices;
    this.tvGoodsServiceDialogTitle = tvGoodsServiceDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogProductServiceDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogProductServiceDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params at this step; attaching is done separately
    // below so that bind is handed the layout root, not the parent.
    View root = inflater.inflate(R.layout.store_dialog_product_service_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogProductServiceDeclareBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left with id naming that view. If, say, iv_cancel is found but
    // ll_confirm is not, the exception names ll_confirm.
    missingId: {
      id = R.id.divider_goods_service_dialog;
      View dividerGoodsServiceDialog = ViewBindings.findChildViewById(rootView, id);
      if (dividerGoodsServiceDialog == null) {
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

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tv_goods_service_dialog_title;
      TextView tvGoodsServiceDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsServiceDialogTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a different root type throws a ClassCastException
      // here.
      return new StoreDialogProductServiceDeclareBinding((ConstraintLayout) rootView,
          dividerGoodsServiceDialog, ivCancel, llConfirm, rvServices, tvGoodsServiceDialogTitle);
    }
    // getResourceName gives the resource name for id, which makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
