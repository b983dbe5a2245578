/*
 * Holds typed references to the five required child views of the store_activity_order_list layout,
 * whose root is a ConstraintLayout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks each view up by ID in a fixed order and either builds the holder or throws,
 * naming the first ID it could not find.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meizu.galtanor.widgets.EquidistanceTabLayout;
import com.cyderix.dreamcar.R;

public final class StoreActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final EquidistanceTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vpOrder;

  private StoreActivityOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReturn, @NonNull EquidistanceTabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull ViewPager2 vpOrder) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no parent layout params and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root, which
    // bind needs, rather than the parent; a non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.store_activity_order_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      EquidistanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager2 vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the bound view itself to be
      // a ConstraintLayout.
      return new StoreActivityOrderListBinding((ConstraintLayout) rootView, ivReturn, tabLayout,
          tvTitle, vLine, vpOrder);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
