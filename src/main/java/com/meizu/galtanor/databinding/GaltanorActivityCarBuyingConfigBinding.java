/*
 * Collects the views of the car buying config layout into typed final fields, so callers can use
 * them without looking each one up. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required ID under that root in a fixed order and calls the private
 * constructor only after all of them have been found. The first ID that is not found stops the
 * process with a NullPointerException that names that resource. The object holds nothing beyond
 * the view references it was given, and getRoot hands back the root view to be displayed or
 * attached.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Holds a view for each required ID in R.layout.galtanor_activity_car_buying_config. A binding is
 * only ever built once every one of them has been found, so no field is null.
 */
public final class GaltanorActivityCarBuyingConfigBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. bind casts whatever root it
   * receives to ConstraintLayout, so a root of any other class fails with ClassCastException
   * before any field is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a reference to the live view found in the hierarchy, not a copy,
   * so text, visibility or listeners set through a field show on screen directly.
   */
  @NonNull
  public final AppCompatButton btnNoSell;

  @NonNull
  public final AppCompatButton btnOrder;

  @NonNull
  public final LinearLayout dialogPrice;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCarModel;

  /**
   * Declared as plain ImageView, unlike ivBack and ivCarModel, so only ImageView methods are
   * reachable through this field and ivPriceClose without a cast.
   */
  @NonNull
  public final ImageView ivPriceArrow;

  @NonNull
  public final ImageView ivPriceClose;

  @NonNull
  public final LinearLayout llLookList;

  @NonNull
  public final LinearLayout llNeishiList;

  @NonNull
  public final LinearLayout llOptionList;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTireList;

  @NonNull
  public final LinearLayout llVersionInfo;

  @NonNull
  public final LinearLayout llVersionList;

  @NonNull
  public final RelativeLayout rlPrice;

  /**
   * This class sets no adapter on this or any of the other five RecyclerView fields; attaching
   * data is left entirely to the caller.
   */
  @NonNull
  public final RecyclerView rvLook;

  @NonNull
  public final RecyclerView rvNeishi;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvTire;

  @NonNull
  public final RecyclerView rvVersion;

  /**
   * The field name matches the resource ID scrollview exactly, where the other fields turn
   * snake_case IDs into camelCase.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final AppCompatTextView tvColorName;

  @NonNull
  public final AppCompatTextView tvColorPrice;

  @NonNull
  public final AppCompatTextView tvDeliverTime;

  @NonNull
  public final AppCompatTextView tvInteriorName;

  @NonNull
  public final AppCompatTextView tvInteriorNoSell;

  @NonNull
  public final AppCompatTextView tvInteriorPrice;

  @NonNull
  public final AppCompatTextView tvLookTag;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceDiscount;

  @NonNull
  public final AppCompatTextView tvPriceMarket;

  /**
   * Declared as plain TextView, while most other text fields are AppCompatTextView.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Despite its tv prefix, this is a LinearLayout found under R.id.tv_top, so it can only be used
   * as a container and has no text methods.
   */
  @NonNull
  public final LinearLayout tvTop;

  /**
   * The unsuffixed and 2-suffixed version fields are separate views under distinct IDs, for
   * example tv_version_ltc and tv_version_ltc2, so setting one leaves its twin unchanged.
   */
  @NonNull
  public final AppCompatTextView tvVersionLtc;

  @NonNull
  public final AppCompatTextView tvVersionLtc2;

  @NonNull
  public final AppCompatTextView tvVersionPower;

  @NonNull
  public final AppCompatTextView tvVersionPower2;

  @NonNull
  public final AppCompatTextView tvVersionVoltage;

  @NonNull
  public final AppCompatTextView tvVersionVoltage2;

  @NonNull
  public final AppCompatTextView tvWheelDesc;

  @NonNull
  public final AppCompatTextView tvWheelName;

  @NonNull
  public final AppCompatTextView tvWheelPrice;

  @NonNull
  public final AppCompatTextView txtModel;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final AppCompatTextView txtPriceModel;

  /**
   * Declared only as View, so any view class placed under view_mask passes both the lookup and the
   * cast in bind.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private so that bind is the only way to build a binding, which keeps the all-found rule. The
   * arguments follow the field order, and many of them share a type, so swapping two same-typed
   * arguments at the call in bind would still compile but bind the wrong views silently.
   */
  private GaltanorActivityCarBuyingConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNoSell, @NonNull AppCompatButton btnOrder,
      @NonNull LinearLayout dialogPrice, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCarModel, @NonNull ImageView ivPriceArrow,
      @NonNull ImageView ivPriceClose, @NonNull LinearLayout llLookList,
      @NonNull LinearLayout llNeishiList, @NonNull LinearLayout llOptionList,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTireList,
      @NonNull LinearLayout llVersionInfo, @NonNull LinearLayout llVersionList,
      @NonNull RelativeLayout rlPrice, @NonNull RecyclerView rvLook, @NonNull RecyclerView rvNeishi,
      @NonNull RecyclerView rvOption, @NonNull RecyclerView rvPrice, @NonNull RecyclerView rvTire,
      @NonNull RecyclerView rvVersion, @NonNull NestedScrollView scrollview,
      @NonNull AppCompatTextView tvColorName, @NonNull AppCompatTextView tvColorPrice,
      @NonNull AppCompatTextView tvDeliverTime, @NonNull AppCompatTextView tvInteriorName,
      @NonNull AppCompatTextView tvInteriorNoSell, @NonNull AppCompatTextView tvInteriorPrice,
      @NonNull AppCompatTextView tvLookTag, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceDiscount, @NonNull AppCompatTextView tvPriceMarket,
      @NonNull TextView tvTitle, @NonNull LinearLayout tvTop,
      @NonNull AppCompatTextView tvVersionLtc, @NonNull AppCompatTextView tvVersionLtc2,
      @NonNull AppCompatTextView tvVersionPower, @NonNull AppCompatTextView tvVersionPower2,
      @NonNull AppCompatTextView tvVersionVoltage, @NonNull AppCompatTextView tvVersionVoltage2,
      @NonNull AppCompatTextView tvWheelDesc, @NonNull AppCompatTextView tvWheelName,
      @NonNull AppCompatTextView tvWheelPrice, @NonNull AppCompatTextView txtModel,
      @NonNull AppCompatTextView txtPrice, @NonNull AppCompatTextView txtPriceModel,
      @NonNull View viewMask) {
    // The constructor only stores references and does no checks of its own; every null check has
    // already been done in bind.
    this.rootView = rootView;
    this.btnNoSell = btnNoSell;
    this.btnOrder = btnOrder;
    this.dialogPrice = dialogPrice;
    this.ivBack = ivBack;
    this.ivCarModel = ivCarModel;
    this.ivPriceArrow = ivPriceArrow;
    this.ivPriceClose = ivPriceClose;
    this.llLookList = llLookList;
    this.llNeishiList = llNeishiList;
    this.llOptionList = llOptionList;
    this.llPrice = llPrice;
    this.llTireList = llTireList;
    this.llVersionInfo = llVersionInfo;
    this.llVersionList = llVersionList;
    this.rlPrice = rlPrice;
    this.rvLook = rvLook;
    this.rvNeishi = rvNeishi;
    this.rvOption = rvOption;
    this.rvPrice = rvPrice;
    this.rvTire = rvTire;
    this.rvVersion = rvVersion;
    this.scrollview = scrollview;
    this.tvColorName = tvColorName;
    this.tvColorPrice = tvColorPrice;
    this.tvDeliverTime = tvDeliverTime;
    this.tvInteriorName = tvInteriorName;
    this.tvInteriorNoSell = tvInteriorNoSell;
    this.tvInteriorPrice = tvInteriorPrice;
    this.tvLookTag = tvLookTag;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPriceMarket = tvPriceMarket;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvVersionLtc = tvVersionLtc;
    this.tvVersionLtc2 = tvVersionLtc2;
    this.tvVersionPower = tvVersionPower;
    this.tvVersionPower2 = tvVersionPower2;
    this.tvVersionVoltage = tvVersionVoltage;
    this.tvVersionVoltage2 = tvVersionVoltage2;
    this.tvWheelDesc = tvWheelDesc;
    this.tvWheelName = tvWheelName;
    this.tvWheelPrice = tvWheelPrice;
    this.txtModel = txtModel;
    this.txtPrice = txtPrice;
    this.txtPriceModel = txtPriceModel;
    this.viewMask = viewMask;
  }

  /**
   * Returns the same root instance on every call, so it is the view to pass to whatever shows or
   * attaches this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityCarBuyingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is not attached anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityCarBuyingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, even when attachToParent is true. That way it returns
    // the layout's own root rather than the parent, and bind needs that root. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.galtanor_activity_car_buying_config, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // The view is attached before bind runs, so if an ID is missing, the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    // Both inflate overloads finish here, so inflating and binding an existing view share a single
    // validation path.
    return bind(root);
  }

  /**
   * Works on a view inflated anywhere, as long as its root is a ConstraintLayout and every one of
   * the 47 IDs below exists under it.
   */
  @NonNull
  public static GaltanorActivityCarBuyingConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error code after it.
    // Falling off the end never happens, because the block finishes with a return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that just
      // failed; the error path reads only this value.
      id = R.id.btn_no_sell;
      // The generic return type is taken from the variable it is assigned to. If the view under
      // this ID is of another class, a ClassCastException is thrown here instead of the missing-ID
      // exception.
      AppCompatButton btnNoSell = ViewBindings.findChildViewById(rootView, id);
      if (btnNoSell == null) {
        break missingId;
      }

      id = R.id.btn_order;
      AppCompatButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.dialog_price;
      LinearLayout dialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_car_model;
      AppCompatImageView ivCarModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel == null) {
        break missingId;
      }

      id = R.id.iv_price_arrow;
      ImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceArrow == null) {
        break missingId;
      }

      id = R.id.iv_price_close;
      ImageView ivPriceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceClose == null) {
        break missingId;
      }

      id = R.id.ll_look_list;
      LinearLayout llLookList = ViewBindings.findChildViewById(rootView, id);
      if (llLookList == null) {
        break missingId;
      }

      id = R.id.ll_neishi_list;
      LinearLayout llNeishiList = ViewBindings.findChildViewById(rootView, id);
      if (llNeishiList == null) {
        break missingId;
      }

      id = R.id.ll_option_list;
      LinearLayout llOptionList = ViewBindings.findChildViewById(rootView, id);
      if (llOptionList == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tire_list;
      LinearLayout llTireList = ViewBindings.findChildViewById(rootView, id);
      if (llTireList == null) {
        break missingId;
      }

      id = R.id.ll_version_info;
      LinearLayout llVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVersionInfo == null) {
        break missingId;
      }

      id = R.id.ll_version_list;
      LinearLayout llVersionList = ViewBindings.findChildViewById(rootView, id);
      if (llVersionList == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rv_look;
      RecyclerView rvLook = ViewBindings.findChildViewById(rootView, id);
      if (rvLook == null) {
        break missingId;
      }

      id = R.id.rv_neishi;
      RecyclerView rvNeishi = ViewBindings.findChildViewById(rootView, id);
      if (rvNeishi == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rv_tire;
      RecyclerView rvTire = ViewBindings.findChildViewById(rootView, id);
      if (rvTire == null) {
        break missingId;
      }

      id = R.id.rv_version;
      RecyclerView rvVersion = ViewBindings.findChildViewById(rootView, id);
      if (rvVersion == null) {
        break missingId;
      }

      // Each check runs only after all earlier ones have passed, so when several IDs are missing,
      // only the first in this order is reported.
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_color_name;
      AppCompatTextView tvColorName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorName == null) {
        break missingId;
      }

      id = R.id.tv_color_price;
      AppCompatTextView tvColorPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPrice == null) {
        break missingId;
      }

      id = R.id.tv_deliver_time;
      AppCompatTextView tvDeliverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverTime == null) {
        break missingId;
      }

      id = R.id.tv_interior_name;
      AppCompatTextView tvInteriorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorName == null) {
        break missingId;
      }

      id = R.id.tv_interior_no_sell;
      AppCompatTextView tvInteriorNoSell = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorNoSell == null) {
        break missingId;
      }

      id = R.id.tv_interior_price;
      AppCompatTextView tvInteriorPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorPrice == null) {
        break missingId;
      }

      id = R.id.tv_look_tag;
      AppCompatTextView tvLookTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      AppCompatTextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price_market;
      AppCompatTextView tvPriceMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMarket == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up as LinearLayout to match the tvTop field; a text view under tv_top would fail
      // the cast at this line.
      id = R.id.tv_top;
      LinearLayout tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_version_ltc;
      AppCompatTextView tvVersionLtc = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLtc == null) {
        break missingId;
      }

      id = R.id.tv_version_ltc2;
      AppCompatTextView tvVersionLtc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLtc2 == null) {
        break missingId;
      }

      id = R.id.tv_version_power;
      AppCompatTextView tvVersionPower = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionPower == null) {
        break missingId;
      }

      id = R.id.tv_version_power2;
      AppCompatTextView tvVersionPower2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionPower2 == null) {
        break missingId;
      }

      id = R.id.tv_version_voltage;
      AppCompatTextView tvVersionVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionVoltage == null) {
        break missingId;
      }

      id = R.id.tv_version_voltage2;
      AppCompatTextView tvVersionVoltage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionVoltage2 == null) {
        break missingId;
      }

      id = R.id.tv_wheel_desc;
      AppCompatTextView tvWheelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelDesc == null) {
        break missingId;
      }

      id = R.id.tv_wheel_name;
      AppCompatTextView tvWheelName = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelName == null) {
        break missingId;
      }

      id = R.id.tv_wheel_price;
      AppCompatTextView tvWheelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelPrice == null) {
        break missingId;
      }

      id = R.id.txt_model;
      AppCompatTextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txt_price;
      AppCompatTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_model;
      AppCompatTextView txtPriceModel = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceModel == null) {
        break missingId;
      }

      // Because viewMask is a plain View, this check can fail only when view_mask is absent, never
      // because of a type mismatch.
      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only after all 47 lookups are non-null. Here the root is cast to ConstraintLayout,
      // and the values are passed in constructor order.
      return new GaltanorActivityCarBuyingConfigBinding((ConstraintLayout) rootView, btnNoSell,
          btnOrder, dialogPrice, ivBack, ivCarModel, ivPriceArrow, ivPriceClose, llLookList,
          llNeishiList, llOptionList, llPrice, llTireList, llVersionInfo, llVersionList, rlPrice,
          rvLook, rvNeishi, rvOption, rvPrice, rvTire, rvVersion, scrollview, tvColorName,
          tvColorPrice, tvDeliverTime, tvInteriorName, tvInteriorNoSell, tvInteriorPrice, tvLookTag,
          tvPrice, tvPriceDiscount, tvPriceMarket, tvTitle, tvTop, tvVersionLtc, tvVersionLtc2,
          tvVersionPower, tvVersionPower2, tvVersionVoltage, tvVersionVoltage2, tvWheelDesc,
          tvWheelName, tvWheelPrice, txtModel, txtPrice, txtPriceModel, viewMask);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName turns that
    // number into a readable package:type/entry name, such as the id entry btn_order, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a layout that is out of step with this
    // binding fails at bind time. Example: if every view up to tv_price is present but tv_price is
    // absent, the message ends with tv_price's full resource name, and the checks from
    // tv_price_discount onward never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
