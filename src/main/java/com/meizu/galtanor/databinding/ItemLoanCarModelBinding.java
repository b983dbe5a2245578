/*
 * Binds a ConstraintLayout row showing a model name, description, price and price label, all as
 * AppCompatTextView fields. The root is exposed twice, through getRoot and as clContainer, and
 * both refer to one object. inflate builds the view and passes it to bind. bind casts the root
 * first, then resolves four children in fixed order, throwing with the resource name of the first
 * one it cannot find.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemLoanCarModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns it from the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvModelDesc;

  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceName;

  private ItemLoanCarModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatTextView tvModelDesc,
      @NonNull AppCompatTextView tvModelName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvModelDesc = tvModelDesc;
    this.tvModelName = tvModelName;
    this.tvPrice = tvPrice;
    this.tvPriceName = tvPriceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loan_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanCarModelBinding bind(@NonNull View rootView) {
    // The root itself serves as the container view.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // The cast above runs before this block, so a root of the wrong type fails with
    // ClassCastException before any child lookup, never with the missing-view message.
    int id;
    missingId: {
      id = R.id.tv_model_desc;
      AppCompatTextView tvModelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModelDesc == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      AppCompatTextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same ConstraintLayout already held in clContainer.
      return new ItemLoanCarModelBinding((ConstraintLayout) rootView, clContainer, tvModelDesc,
          tvModelName, tvPrice, tvPriceName);
    }
    // For example, if tv_price is absent, id holds R.id.tv_price here and the message ends with
    // its id/tv_price entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
