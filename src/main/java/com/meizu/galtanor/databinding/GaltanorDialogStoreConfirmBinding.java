/*
 * Gives typed access to the views of the store-confirm dialog layout. An instance comes from
 * inflate, which builds the view tree from the layout resource, or from bind, which takes an
 * existing tree; inflate always ends by calling bind. bind looks up each of the twenty-one child
 * views by id in a fixed order, then passes them with the root to the constructor. The fields are
 * final and set only there, so a binding keeps pointing at the same views for as long as it lives.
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

public final class GaltanorDialogStoreConfirmBinding implements ViewBinding {
  /**
   * The layout's top-level view: getRoot returns it, and bind casts its own argument to this type
   * before storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clAddressAdd;

  @NonNull
  public final ConstraintLayout clNumber;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTips;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalTips;

  /**
   * Typed as plain View, so a view of any class carrying the v_line id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Only stores the references it is given and checks nothing. bind is the path that ensures each
   * view was found, so code that calls this constructor directly must pass non-null views itself.
   */
  public GaltanorDialogStoreConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clAddressAdd,
      @NonNull ConstraintLayout clNumber, @NonNull ImageView ivAddIcon, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImg, @NonNull TextView tvAddress,
      @NonNull TextView tvBuyNow, @NonNull TextView tvGoodsTitle, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvNumTips, @NonNull TextView tvPhone,
      @NonNull TextView tvPlus, @NonNull TextView tvPrice, @NonNull TextView tvSub,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalTips,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clAddressAdd = clAddressAdd;
    this.clNumber = clNumber;
    this.ivAddIcon = ivAddIcon;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.tvAddress = tvAddress;
    this.tvBuyNow = tvBuyNow;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumTips = tvNumTips;
    this.tvPhone = tvPhone;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalTips = tvTotalTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forces attachToParent to false on the inflater so that LayoutInflater returns the layout's own
   * root rather than parent, which is what bind needs. parent is still passed so the root's layout
   * params are generated from it.
   */
  @NonNull
  public static GaltanorDialogStoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_dialog_store_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor parameters. id is overwritten before each
   * lookup, so on a miss it still holds the id that failed. ViewBindings.findChildViewById
   * searches below rootView.
   */
  @NonNull
  public static GaltanorDialogStoreConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error path
    // below. Running it to the end returns the binding instead.
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_address_add;
      ConstraintLayout clAddressAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAddressAdd == null) {
        break missingId;
      }

      id = R.id.cl_number;
      ConstraintLayout clNumber = ViewBindings.findChildViewById(rootView, id);
      if (clNumber == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_tips;
      TextView tvNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTips == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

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

      id = R.id.tv_total_tips;
      TextView tvTotalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException, and only after every lookup has succeeded.
      return new GaltanorDialogStoreConfirmBinding((ConstraintLayout) rootView, clAddress,
          clAddressAdd, clNumber, ivAddIcon, ivArrow, ivIcon, ivImg, tvAddress, tvBuyNow,
          tvGoodsTitle, tvName, tvNum, tvNumTips, tvPhone, tvPlus, tvPrice, tvSub, tvTitle,
          tvTotalPrice, tvTotalTips, vLine);
    }
    // Turns the failed id into its full resource name for the message. For example, if only
    // tv_phone were absent, every lookup through tv_num_tips would succeed, id would end as
    // R.id.tv_phone, and the message would end with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
