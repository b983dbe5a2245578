/*
 * Binds the item_test_driver_order layout, whose ConstraintLayout root holds a car image, four
 * text views for model name, status, store and phone, and a divider view. Either inflate overload
 * builds the tree and hands the root to bind. bind looks up all six children in order, then calls
 * the private constructor. Because bind is the only way to build an instance, every field refers
 * to a view that exists. If a required id is absent, bind throws a NullPointerException carrying
 * that id's resource name instead of returning.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemTestDriverOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCarModel;

  @NonNull
  public final AppCompatTextView tvCarModelName;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderStore;

  @NonNull
  public final AppCompatTextView tvOrderTel;

  /**
   * Typed only as View, so its lookup succeeds for any view type carrying the v_divider id.
   */
  @NonNull
  public final View vDivider;

  private ItemTestDriverOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCarModel, @NonNull AppCompatTextView tvCarModelName,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvOrderStore,
      @NonNull AppCompatTextView tvOrderTel, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCarModel = ivCarModel;
    this.tvCarModelName = tvCarModelName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStore = tvOrderStore;
    this.tvOrderTel = tvOrderTel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestDriverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestDriverOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of parent while still using
    // parent for layout params; the later addView requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_test_driver_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestDriverOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Six lookups run from iv_car_model to v_divider in this order; a missing tv_order_store, for
    // example, leaves id equal to R.id.tv_order_store and skips tv_order_tel and v_divider.
    missingId: {
      id = R.id.iv_car_model;
      AppCompatImageView ivCarModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel == null) {
        break missingId;
      }

      id = R.id.tv_car_model_name;
      AppCompatTextView tvCarModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModelName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_store;
      AppCompatTextView tvOrderStore = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStore == null) {
        break missingId;
      }

      id = R.id.tv_order_tel;
      AppCompatTextView tvOrderTel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTel == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ItemTestDriverOrderBinding((ConstraintLayout) rootView, ivCarModel, tvCarModelName,
          tvOrderStatus, tvOrderStore, tvOrderTel, vDivider);
    }
    // getResourceName expands the stored id into its package:type/entry name, so the exception
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
