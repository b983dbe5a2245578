/*
 * Binds the item_price_details layout, a LinearLayout root with three text views, to typed fields.
 * inflate builds the tree and hands it to bind. bind resolves the deduction price, details and
 * titles views in that order and throws at the first gap. A returned binding therefore always
 * carries all three.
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

public final class ItemPriceDetailsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeductionPrice;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitles;

  private ItemPriceDetailsBinding(@NonNull LinearLayout rootView,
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
  public static ItemPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so a single addView below handles it.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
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

      // rootView is cast to LinearLayout, matching the layout's root; any other root type throws
      // ClassCastException.
      return new ItemPriceDetailsBinding((LinearLayout) rootView, tvDeductionPrice, tvDetails,
          tvTitles);
    }
    // The failing id becomes its full resource name. For example, a missing tv_titles after the
    // two others resolved gives a name ending in id/tv_titles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
