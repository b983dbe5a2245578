/*
 * Gives typed access to a discount section made of a list and a price text. inflate builds the
 * view tree and passes its root to bind, which looks up the two children by id and throws naming
 * the first one it cannot find. The section's container is the root view itself, so layoutDiscount
 * and getRoot() return the same LinearLayout.
 */
package com.meizu.galtanor.databinding;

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

public final class LayoutDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final RecyclerView recyclerviewDiscount;

  @NonNull
  public final TextView tvDiscountPrice;

  private LayoutDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDiscount, @NonNull RecyclerView recyclerviewDiscount,
      @NonNull TextView tvDiscountPrice) {
    this.rootView = rootView;
    this.layoutDiscount = layoutDiscount;
    this.recyclerviewDiscount = recyclerviewDiscount;
    this.tvDiscountPrice = tvDiscountPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only through addView after inflation; passing attachToParent as true with a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here because the root itself is the discount container; the cast
      // throws ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout layoutDiscount = (LinearLayout) rootView;

      // The recycler view is checked first, so when both children are missing the exception names
      // recyclerview_discount.
      id = R.id.recyclerview_discount;
      RecyclerView recyclerviewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      return new LayoutDiscountBinding((LinearLayout) rootView, layoutDiscount, recyclerviewDiscount,
          tvDiscountPrice);
    }
    // getResourceName converts the numeric id left by the failed lookup into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
