/*
 * Binds the views of the activity_test_drive_order_list layout to typed final fields, including a
 * RecyclerView, a GaltaNorPtrRefreshLayout and a nested ConstraintLayout. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds all eight required children by id in
 * a fixed order and either builds the binding or throws an exception naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.GaltaNorPtrRefreshLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class ActivityTestDriveOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView, although both are ConstraintLayout: this one is looked up under
   * cl_no_order, while rootView is the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout clNoOrder;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNoOrder;

  @NonNull
  public final GaltaNorPtrRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvListOrder;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final AppCompatTextView tvNoOrder;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  /**
   * Only bind calls this, after every lookup is non-null, so no field can hold null.
   */
  private ActivityTestDriveOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoOrder, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivNoOrder, @NonNull GaltaNorPtrRefreshLayout ptrLayout,
      @NonNull RecyclerView rvListOrder, @NonNull TipsLayoutView tipsLayout,
      @NonNull AppCompatTextView tvNoOrder, @NonNull AppCompatTextView tvOrderTitle) {
    this.rootView = rootView;
    this.clNoOrder = clNoOrder;
    this.ivBack = ivBack;
    this.ivNoOrder = ivNoOrder;
    this.ptrLayout = ptrLayout;
    this.rvListOrder = rvListOrder;
    this.tipsLayout = tipsLayout;
    this.tvNoOrder = tvNoOrder;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDriveOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDriveOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root while
    // letting the inflater derive its layout params from parent. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_test_drive_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDriveOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and falls to the throw below, with id left at the lookup that came
    // back null.
    missingId: {
      id = R.id.cl_no_order;
      ConstraintLayout clNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (clNoOrder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_no_order;
      AppCompatImageView ivNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivNoOrder == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      // ptrLayout must be a GaltaNorPtrRefreshLayout; a different class under this id would fail at
      // this assignment with ClassCastException.
      GaltaNorPtrRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_list_order;
      RecyclerView rvListOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvListOrder == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_order;
      AppCompatTextView tvNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      AppCompatTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the passed root to be a
      // ConstraintLayout.
      return new ActivityTestDriveOrderListBinding((ConstraintLayout) rootView, clNoOrder, ivBack,
          ivNoOrder, ptrLayout, rvListOrder, tipsLayout, tvNoOrder, tvOrderTitle);
    }
    // Example: for a root lacking rv_list_order, the first four lookups succeed and the fifth
    // breaks, so the message names rv_list_order; tips_layout and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
