/*
 * Binds the store_goods_detail_title layout, a ConstraintLayout holding a
 * StoreProductPriceInfoLayout and two text views. inflate builds the view and hands it to bind.
 * bind resolves each child by id and throws, naming the first one absent, so a returned holder
 * always has all three references set.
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

import com.cyderix.dreamcar.R;
import com.cyderix.dreamcar.store.widget.StoreProductPriceInfoLayout;

public final class StoreGoodsDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StoreProductPriceInfoLayout priceLayout;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvProductName;

  private StoreGoodsDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoreProductPriceInfoLayout priceLayout, @NonNull TextView tvProductDetail,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.tvProductDetail = tvProductDetail;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreGoodsDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreGoodsDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attaching is left to the check below, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.store_goods_detail_title, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreGoodsDetailTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // id tracks the lookup in progress. If price_layout is found but tv_product_detail is not,
      // the break leaves id at R.id.tv_product_detail and the message names it.
      id = R.id.price_layout;
      StoreProductPriceInfoLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_detail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new StoreGoodsDetailTitleBinding((ConstraintLayout) rootView, priceLayout,
          tvProductDetail, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
