/*
 * Binds a price row that has both a title line and an item line. It keeps references to two
 * RelativeLayout containers, five AppCompatTextViews and a plain View, all found by id beneath the
 * RelativeLayout root. inflate passes its inflated root to bind. bind checks eight ids in a fixed
 * order and builds the binding only when all eight are present. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemBuyingPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id, so this container is a child of rootView, not the root itself; the same holds for
   * titleContainer.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final AppCompatTextView tvPriceName;

  @NonNull
  public final AppCompatTextView tvPriceNameTitle;

  @NonNull
  public final AppCompatTextView tvPriceOld;

  @NonNull
  public final AppCompatTextView tvPriceValue;

  @NonNull
  public final AppCompatTextView tvPriceValueTitle;

  /**
   * Typed as plain View, so any view class with the id view satisfies this lookup; no cast can
   * fail for it.
   */
  @NonNull
  public final View view;

  private ItemBuyingPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull RelativeLayout titleContainer,
      @NonNull AppCompatTextView tvPriceName, @NonNull AppCompatTextView tvPriceNameTitle,
      @NonNull AppCompatTextView tvPriceOld, @NonNull AppCompatTextView tvPriceValue,
      @NonNull AppCompatTextView tvPriceValueTitle, @NonNull View view) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.titleContainer = titleContainer;
    this.tvPriceName = tvPriceName;
    this.tvPriceNameTitle = tvPriceNameTitle;
    this.tvPriceOld = tvPriceOld;
    this.tvPriceValue = tvPriceValue;
    this.tvPriceValueTitle = tvPriceValueTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_buying_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyingPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go containers first, then title and item text views, then the plain view; if
      // several are missing, the earliest in this order is reported.
      id = R.id.item_container;
      RelativeLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      AppCompatTextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_price_name_title;
      AppCompatTextView tvPriceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      AppCompatTextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      AppCompatTextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_price_value_title;
      AppCompatTextView tvPriceValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValueTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last check; only after it passes is the root cast and the binding built.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all eight
      // children were found.
      return new ItemBuyingPriceBinding((RelativeLayout) rootView, itemContainer, titleContainer,
          tvPriceName, tvPriceNameTitle, tvPriceOld, tvPriceValue, tvPriceValueTitle, view);
    }
    // The name comes from the id assigned just before the failing lookup; for example, if only
    // tv_price_old is missing, earlier lookups pass and that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
