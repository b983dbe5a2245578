/*
 * Binds a buying-option item: two images, four AppCompatTextViews and the root RelativeLayout,
 * which is also exposed as rlLayout. The inflate overloads inflate the item layout and hand the
 * root to bind. bind looks up iv_add and iv_option, casts the root, then looks up the four text
 * views in order. The first id it cannot find is reported in a NullPointerException; otherwise the
 * private constructor stores all eight references.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemBuyingOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivOption;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final AppCompatTextView tvOptionDetail;

  @NonNull
  public final AppCompatTextView tvOptionName;

  @NonNull
  public final AppCompatTextView tvOptionPrice;

  @NonNull
  public final AppCompatTextView tvOptionPriceOld;

  private ItemBuyingOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivOption, @NonNull RelativeLayout rlLayout,
      @NonNull AppCompatTextView tvOptionDetail, @NonNull AppCompatTextView tvOptionName,
      @NonNull AppCompatTextView tvOptionPrice, @NonNull AppCompatTextView tvOptionPriceOld) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivOption = ivOption;
    this.rlLayout = rlLayout;
    this.tvOptionDetail = tvOptionDetail;
    this.tvOptionName = tvOptionName;
    this.tvOptionPrice = tvOptionPrice;
    this.tvOptionPriceOld = tvOptionPriceOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.item_buying_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyingOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order of checks: iv_add, iv_option, the root cast, then the name, detail, price and
      // old-price text views in the order shown. If several are absent, only the earliest is
      // named.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both image
      // lookups succeed but before any text view is checked.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.tv_option_detail;
      // Each text view lookup is typed as AppCompatTextView, so a plain view with this id fails
      // with ClassCastException instead of being bound.
      AppCompatTextView tvOptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      AppCompatTextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tv_option_price;
      AppCompatTextView tvOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionPrice == null) {
        break missingId;
      }

      id = R.id.tv_option_price_old;
      AppCompatTextView tvOptionPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionPriceOld == null) {
        break missingId;
      }

      // Both rootView and rlLayout receive the root, so getRoot() and rlLayout refer to the same
      // view.
      return new ItemBuyingOptionBinding((RelativeLayout) rootView, ivAdd, ivOption, rlLayout,
          tvOptionDetail, tvOptionName, tvOptionPrice, tvOptionPriceOld);
    }
    // The id still holds the last value assigned before the break, which names the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
