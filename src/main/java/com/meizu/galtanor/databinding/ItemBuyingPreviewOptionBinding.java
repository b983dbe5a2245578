/*
 * Binds a preview row for one buying option: an image, a nested RelativeLayout and three
 * AppCompatTextViews for name, price and old price. Unlike the option item with the add button,
 * rlOptionItem here is a child found by id, not the root. inflate produces the root and passes it
 * to bind. bind searches for each child in turn and throws a NullPointerException naming the first
 * id it cannot find.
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

public final class ItemBuyingPreviewOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOption;

  /**
   * Found by id beneath the root, so it is a different view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlOptionItem;

  @NonNull
  public final AppCompatTextView tvOptionName;

  @NonNull
  public final AppCompatTextView tvOptionPrice;

  @NonNull
  public final AppCompatTextView tvOptionPriceOld;

  private ItemBuyingPreviewOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOption, @NonNull RelativeLayout rlOptionItem,
      @NonNull AppCompatTextView tvOptionName, @NonNull AppCompatTextView tvOptionPrice,
      @NonNull AppCompatTextView tvOptionPriceOld) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.rlOptionItem = rlOptionItem;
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
  public static ItemBuyingPreviewOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyingPreviewOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done by addView below so that the
    // root itself is what gets bound.
    View root = inflater.inflate(R.layout.item_buying_preview_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyingPreviewOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in the order image, container, name, price, old price; only the first
      // one missing is reported.
      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.rl_option_item;
      // A view with this id that is not a RelativeLayout throws ClassCastException here rather
      // than a missing-view error.
      RelativeLayout rlOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionItem == null) {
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

      // The root is cast only after all five children are found, so a missing child is reported
      // before a root of the wrong type would fail.
      return new ItemBuyingPreviewOptionBinding((RelativeLayout) rootView, ivOption, rlOptionItem,
          tvOptionName, tvOptionPrice, tvOptionPriceOld);
    }
    // The id is definitely assigned here, because every break comes after a lookup assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
