/*
 * Binds the store_item_product_dialog_num_select layout: a quantity selector and two text views
 * under a ConstraintLayout root. The root is also exposed as clRootQuantity. inflate produces the
 * root and calls bind, which casts the root and then looks up the three children in order. If any
 * child is missing, bind throws a NullPointerException naming that id; otherwise it returns the
 * binding.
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
import com.cyderix.dreamcar.store.widget.StoreProductQuantitySelectView;

public final class StoreItemProductDialogNumSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRootQuantity;

  @NonNull
  public final StoreProductQuantitySelectView quantitySelect;

  @NonNull
  public final TextView tvCountLimit;

  @NonNull
  public final TextView tvCountTitle;

  private StoreItemProductDialogNumSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootQuantity,
      @NonNull StoreProductQuantitySelectView quantitySelect, @NonNull TextView tvCountLimit,
      @NonNull TextView tvCountTitle) {
    this.rootView = rootView;
    this.clRootQuantity = clRootQuantity;
    this.quantitySelect = quantitySelect;
    this.tvCountLimit = tvCountLimit;
    this.tvCountTitle = tvCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductDialogNumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductDialogNumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.store_item_product_dialog_num_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductDialogNumSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child can be reported.
      ConstraintLayout clRootQuantity = (ConstraintLayout) rootView;

      id = R.id.quantity_select;
      // The result is cast to StoreProductQuantitySelectView at this assignment, so a view with
      // this id but another class throws ClassCastException here.
      StoreProductQuantitySelectView quantitySelect = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelect == null) {
        break missingId;
      }

      id = R.id.tv_count_limit;
      TextView tvCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLimit == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRootQuantity.
      return new StoreItemProductDialogNumSelectBinding((ConstraintLayout) rootView,
          clRootQuantity, quantitySelect, tvCountLimit, tvCountTitle);
    }
    // The message names whichever of the three ids failed first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
