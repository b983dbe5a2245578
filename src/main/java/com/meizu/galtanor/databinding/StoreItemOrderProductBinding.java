/*
 * Binds the store_item_order_product layout: a rounded image, a price layout and three text views
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass the root to
 * bind. bind checks each child id in turn and returns a complete binding only when all five are
 * present. The first missing id aborts binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;
import com.cyderix.dreamcar.store.widget.StoreProductPriceInfoLayout;

public final class StoreItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivOrderProduct;

  @NonNull
  public final StoreProductPriceInfoLayout priceLayout;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductQuantity;

  @NonNull
  public final TextView tvProductTitle;

  private StoreItemOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivOrderProduct,
      @NonNull StoreProductPriceInfoLayout priceLayout, @NonNull TextView tvProductDesc,
      @NonNull TextView tvProductQuantity, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.ivOrderProduct = ivOrderProduct;
    this.priceLayout = priceLayout;
    this.tvProductDesc = tvProductDesc;
    this.tvProductQuantity = tvProductQuantity;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the layout params; attachToParent true requires a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.store_item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemOrderProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_order_product;
      // The lookup result is cast to the declared type at this assignment, so a view with this id
      // but a different class throws ClassCastException here instead of being reported as missing.
      RoundCornerImageView ivOrderProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderProduct == null) {
        break missingId;
      }

      id = R.id.price_layout;
      // The same implicit cast applies, so price_layout must be a StoreProductPriceInfoLayout or a
      // subclass of it.
      StoreProductPriceInfoLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_quantity;
      TextView tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found.
      return new StoreItemOrderProductBinding((ConstraintLayout) rootView, ivOrderProduct,
          priceLayout, tvProductDesc, tvProductQuantity, tvProductTitle);
    }
    // Because id is overwritten before each lookup, it names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
