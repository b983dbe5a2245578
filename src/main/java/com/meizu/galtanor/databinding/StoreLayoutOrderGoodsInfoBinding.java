/*
 * Binds the order goods info layout, which is inflated straight into a parent supplied by the
 * caller rather than into a root of its own. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot() returns that parent. bind looks up the image, the price info
 * layout and four TextViews beneath it. Each lookup must succeed; the first one that fails ends
 * bind with a NullPointerException naming that id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;
import com.cyderix.dreamcar.store.widget.StoreProductPriceInfoLayout;

public final class StoreLayoutOrderGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundCornerImageView ivGoodsImg;

  @NonNull
  public final StoreProductPriceInfoLayout priceInfoLayout;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsProperty;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvReturnTips;

  private StoreLayoutOrderGoodsInfoBinding(@NonNull View rootView,
      @NonNull RoundCornerImageView ivGoodsImg,
      @NonNull StoreProductPriceInfoLayout priceInfoLayout, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvGoodsProperty, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvReturnTips) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.priceInfoLayout = priceInfoLayout;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsProperty = tvGoodsProperty;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvReturnTips = tvReturnTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without parent and no attach flag: the views are always attached to
   * parent, which also becomes the binding's root.
   */
  @NonNull
  public static StoreLayoutOrderGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are already below
    // parent when bind searches it.
    inflater.inflate(R.layout.store_layout_order_goods_info, parent);
    return bind(parent);
  }

  /**
   * rootView is never cast, so the root may be any View, but bind succeeds only on a view that
   * already contains all six ids.
   */
  @NonNull
  public static StoreLayoutOrderGoodsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ids are tried in the order iv_goods_img, price_info_layout, tv_goods_num, tv_goods_property,
    // tv_goods_title, tv_return_tips. For example, if the image is present but the price layout is
    // missing, id holds price_info_layout when the block is left.
    missingId: {
      id = R.id.iv_goods_img;
      RoundCornerImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.price_info_layout;
      StoreProductPriceInfoLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_property;
      TextView tvGoodsProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsProperty == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_tips;
      TextView tvReturnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTips == null) {
        break missingId;
      }

      return new StoreLayoutOrderGoodsInfoBinding(rootView, ivGoodsImg, priceInfoLayout, tvGoodsNum,
          tvGoodsProperty, tvGoodsTitle, tvReturnTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
