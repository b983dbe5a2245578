/*
 * Gives typed access to a LinearLayout row holding three TextViews, so callers reach them as
 * fields. Inflation runs through the three-argument inflate, which hands the new root to bind.
 * bind finds the children in a fixed order and either returns the complete binding or throws
 * naming the first id that was absent.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemDiscountPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeductionPrice;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitles;

  private ItemDiscountPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeductionPrice, @NonNull TextView tvDetails, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.tvDeductionPrice = tvDeductionPrice;
    this.tvDetails = tvDetails;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose: the parent still shapes the root's layout
    // parameters, but the root is added to it only in the branch below.
    View root = inflater.inflate(R.layout.item_discount_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountPriceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw, so the order of lookups decides
    // which id is reported. If both tv_details and tv_titles were missing, only tv_details would
    // be named.
    missingId: {
      id = R.id.tv_deduction_price;
      TextView tvDeductionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductionPrice == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      return new ItemDiscountPriceBinding((LinearLayout) rootView, tvDeductionPrice, tvDetails,
          tvTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
