/*
 * Holds typed references to the button, theme title bar and AppCompatTextView inside the
 * store_activity_payment layout, whose root is a ConstraintLayout. The inflate overloads create
 * the view tree and hand its root to bind. bind resolves the three IDs in order and either returns
 * the holder or throws for the first one missing.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ThemeTitleBar;
import com.cyderix.dreamcar.R;

public final class StoreActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitOrder;

  @NonNull
  public final ThemeTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTotalPoint;

  private StoreActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitOrder, @NonNull ThemeTitleBar titleBar,
      @NonNull AppCompatTextView tvTotalPoint) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.titleBar = titleBar;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root, not the parent, reaches bind; any parent
    // given only supplies layout params, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.store_activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by its resource name.
    int id;
    // Lookups run btn_submit_order, then title_bar, then tv_total_point; the first null breaks
    // here to the throw with id still set to that view's ID.
    missingId: {
      id = R.id.btn_submit_order;
      Button btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      AppCompatTextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new StoreActivityPaymentBinding((ConstraintLayout) rootView, btnSubmitOrder, titleBar,
          tvTotalPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with no title_bar view produces a NullPointerException whose message
    // ends in id/title_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
