/*
 * Wraps the package select dialog layout, whose root is a LinearLayout, in a holder of eight typed
 * views, among them a StoreProductPriceInfoLayout and a RecyclerView. Both inflate forms create
 * the tree and call bind, and bind can also be used alone on an already inflated view. bind
 * resolves the eight IDs in field order and builds the holder only once all are present; otherwise
 * it throws, naming the first ID it could not find.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;
import com.cyderix.dreamcar.store.widget.StoreProductPriceInfoLayout;

public final class StoreDialogProductPackageSelectBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's top element must be one, or bind
   * throws a ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectSpuExchange;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSelectProduct;

  /**
   * Assigned from findChildViewById, which returns whatever view has this ID; if that view is not
   * a StoreProductPriceInfoLayout, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final StoreProductPriceInfoLayout priceLayout;

  @NonNull
  public final RecyclerView rvProductSpu;

  @NonNull
  public final TextView tvSkuChosen;

  @NonNull
  public final TextView tvSkuDialogGoodsName;

  @NonNull
  public final TextView tvTitleSkuChosen;

  private StoreDialogProductPackageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectSpuExchange, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSelectProduct, @NonNull StoreProductPriceInfoLayout priceLayout,
      @NonNull RecyclerView rvProductSpu, @NonNull TextView tvSkuChosen,
      @NonNull TextView tvSkuDialogGoodsName, @NonNull TextView tvTitleSkuChosen) {
    this.rootView = rootView;
    this.btnSelectSpuExchange = btnSelectSpuExchange;
    this.ivCancel = ivCancel;
    this.ivSelectProduct = ivSelectProduct;
    this.priceLayout = priceLayout;
    this.rvProductSpu = rvProductSpu;
    this.tvSkuChosen = tvSkuChosen;
    this.tvSkuDialogGoodsName = tvSkuDialogGoodsName;
    this.tvTitleSkuChosen = tvTitleSkuChosen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogProductPackageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogProductPackageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it; the root is added next only on request.
    View root = inflater.inflate(R.layout.store_dialog_product_package_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogProductPackageSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups, and a null result breaks out of this
    // block, so the message below reports the first missing view in field order.
    missingId: {
      id = R.id.btn_select_spu_exchange;
      Button btnSelectSpuExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpuExchange == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_select_product;
      ImageView ivSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectProduct == null) {
        break missingId;
      }

      id = R.id.price_layout;
      StoreProductPriceInfoLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rv_product_spu;
      RecyclerView rvProductSpu = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSpu == null) {
        break missingId;
      }

      id = R.id.tv_sku_chosen;
      TextView tvSkuChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuChosen == null) {
        break missingId;
      }

      id = R.id.tv_sku_dialog_goods_name;
      TextView tvSkuDialogGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDialogGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_title_sku_chosen;
      TextView tvTitleSkuChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSkuChosen == null) {
        break missingId;
      }

      return new StoreDialogProductPackageSelectBinding((LinearLayout) rootView,
          btnSelectSpuExchange, ivCancel, ivSelectProduct, priceLayout, rvProductSpu, tvSkuChosen,
          tvSkuDialogGoodsName, tvTitleSkuChosen);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
