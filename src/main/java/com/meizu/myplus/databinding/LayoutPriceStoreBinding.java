/*
 * Wraps the price-store layout and exposes its views as final fields. The LinearLayout root is
 * also exposed as linPriceStore, and an included discount layout gets a nested binding; the rest
 * are containers, lists, text views and divider views. Both inflate overloads end in bind, which
 * looks views up in a fixed order, binds the included layout as soon as its root is found, and
 * throws at the first missing view. getRoot() and linPriceStore return the same object.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;
import com.meizu.galtanor.databinding.LayoutDiscountBinding;

/**
 * inDiscount is a binding rather than a view, so the included layout's children are reached as its
 * own fields.
 */
public final class LayoutPriceStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutDiscountBinding.bind on the view found under in_discount.
   */
  @NonNull
  public final LayoutDiscountBinding inDiscount;

  @NonNull
  public final LinearLayout linPriceDetails;

  /**
   * The same object as rootView, kept as a separate field under its own name.
   */
  @NonNull
  public final LinearLayout linPriceStore;

  @NonNull
  public final LinearLayout linStoreInfos;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final RecyclerView recyclerviewExpanding;

  @NonNull
  public final TextView tvGuidancePrice;

  @NonNull
  public final TextView tvStoreModify;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceText;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine4;

  private LayoutPriceStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDiscountBinding inDiscount, @NonNull LinearLayout linPriceDetails,
      @NonNull LinearLayout linPriceStore, @NonNull LinearLayout linStoreInfos,
      @NonNull RecyclerView recyclerview1, @NonNull RecyclerView recyclerview2,
      @NonNull RecyclerView recyclerviewExpanding, @NonNull TextView tvGuidancePrice,
      @NonNull TextView tvStoreModify, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceText, @NonNull View viewLine, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.inDiscount = inDiscount;
    this.linPriceDetails = linPriceDetails;
    this.linPriceStore = linPriceStore;
    this.linStoreInfos = linStoreInfos;
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.recyclerviewExpanding = recyclerviewExpanding;
    this.tvGuidancePrice = tvGuidancePrice;
    this.tvStoreModify = tvStoreModify;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceText = tvTotalPriceText;
    this.viewLine = viewLine;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.layout_price_store, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.in_discount;
      View inDiscount = ViewBindings.findChildViewById(rootView, id);
      if (inDiscount == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. Any failure inside
      // LayoutDiscountBinding.bind surfaces here, and the outer views after in_discount are then
      // never checked.
      LayoutDiscountBinding binding_inDiscount = LayoutDiscountBinding.bind(inDiscount);

      id = R.id.lin_price_details;
      LinearLayout linPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (linPriceDetails == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because ViewBindings.findChildViewById
      // searches only descendants. This cast also runs early, so a root that is not a LinearLayout
      // fails with ClassCastException before lin_store_infos and the later views are checked.
      LinearLayout linPriceStore = (LinearLayout) rootView;

      id = R.id.lin_store_infos;
      LinearLayout linStoreInfos = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInfos == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.recyclerview_expanding;
      RecyclerView recyclerviewExpanding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewExpanding == null) {
        break missingId;
      }

      id = R.id.tv_guidance_price;
      TextView tvGuidancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidancePrice == null) {
        break missingId;
      }

      id = R.id.tv_store_modify;
      TextView tvStoreModify = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreModify == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_text;
      TextView tvTotalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceText == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine and viewLine4 are typed as plain View, so any view class carrying these ids
      // satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through linPriceStore, as a
      // field.
      return new LayoutPriceStoreBinding((LinearLayout) rootView, binding_inDiscount,
          linPriceDetails, linPriceStore, linStoreInfos, recyclerview1, recyclerview2,
          recyclerviewExpanding, tvGuidancePrice, tvStoreModify, tvTotalPrice, tvTotalPriceText,
          viewLine, viewLine4);
    }
    // Reached only through a break. For example, if tv_total_price is missing, id still holds
    // R.id.tv_total_price, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
