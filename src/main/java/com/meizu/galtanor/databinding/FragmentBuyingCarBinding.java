/*
 * Binds the fragment_buying_car layout, a RelativeLayout with an included tab section, a title
 * row, a RecyclerView and three action text views, to typed fields. inflate builds the tree and
 * passes its root to bind. bind finds each child in order, wraps the included section in its own
 * CarBuyingOptionsTabBinding, and builds this binding only when nothing is missing. Otherwise it
 * throws a NullPointerException naming the absent id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class FragmentBuyingCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the in_car_tab view rather than the raw View, so the tab's
   * own children are reached through it.
   */
  @NonNull
  public final CarBuyingOptionsTabBinding inCarTab;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final RecyclerView recyclerBuyingCar;

  @NonNull
  public final TextView tvBookTestDrive;

  @NonNull
  public final TextView tvOrderBookNow;

  @NonNull
  public final TextView tvOrderCarNow;

  private FragmentBuyingCarBinding(@NonNull RelativeLayout rootView,
      @NonNull CarBuyingOptionsTabBinding inCarTab, @NonNull LinearLayout linTitle,
      @NonNull RecyclerView recyclerBuyingCar, @NonNull TextView tvBookTestDrive,
      @NonNull TextView tvOrderBookNow, @NonNull TextView tvOrderCarNow) {
    this.rootView = rootView;
    this.inCarTab = inCarTab;
    this.linTitle = linTitle;
    this.recyclerBuyingCar = recyclerBuyingCar;
    this.tvBookTestDrive = tvBookTestDrive;
    this.tvOrderBookNow = tvOrderBookNow;
    this.tvOrderCarNow = tvOrderCarNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as what bind receives; attaching happens by hand,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buying_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyingCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in this order and the first absent id ends binding: if in_car_tab and
      // tv_order_car_now are both missing, the error names in_car_tab.
      id = R.id.in_car_tab;
      View inCarTab = ViewBindings.findChildViewById(rootView, id);
      if (inCarTab == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown while binding the nested
      // section propagates out of this bind before later ids are checked.
      CarBuyingOptionsTabBinding binding_inCarTab = CarBuyingOptionsTabBinding.bind(inCarTab);

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.recycler_buying_car;
      RecyclerView recyclerBuyingCar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBuyingCar == null) {
        break missingId;
      }

      id = R.id.tv_book_test_drive;
      TextView tvBookTestDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTestDrive == null) {
        break missingId;
      }

      id = R.id.tv_order_book_now;
      TextView tvOrderBookNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBookNow == null) {
        break missingId;
      }

      id = R.id.tv_order_car_now;
      TextView tvOrderCarNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCarNow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentBuyingCarBinding((RelativeLayout) rootView, binding_inCarTab, linTitle,
          recyclerBuyingCar, tvBookTestDrive, tvOrderBookNow, tvOrderCarNow);
    }
    // Turns the saved id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
