/*
 * Wraps the store_activity_checkout layout so callers reach its root ConstraintLayout and six
 * child views as typed final fields instead of looking them up by id. Both inflate overloads build
 * the view tree and pass it to bind. bind can also be called on a view that is already inflated.
 * It finds each child and throws on the first one that is absent, so a returned binding always has
 * every field set.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ThemeTitleBar;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class StoreActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmitOrder;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TipsLayoutView tipsCheckout;

  @NonNull
  public final ThemeTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCheckoutPoints;

  private StoreActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmitOrder, @NonNull View divider, @NonNull RecyclerView rvList,
      @NonNull TipsLayoutView tipsCheckout, @NonNull ThemeTitleBar titleBar,
      @NonNull AppCompatTextView tvCheckoutPoints) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.divider = divider;
    this.rvList = rvList;
    this.tipsCheckout = tipsCheckout;
    this.titleBar = titleBar;
    this.tvCheckoutPoints = tvCheckoutPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with false: the root gets no layout params derived from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params from it, while false leaves
    // attaching to the single addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.store_activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityCheckoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and lands on the throw with id still holding the failed lookup. For
    // example, if btn_submit_order is found but divider is not, id equals R.id.divider at the
    // throw, and the later ids are never checked.
    missingId: {
      id = R.id.btn_submit_order;
      TextView btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tips_checkout;
      TipsLayoutView tipsCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tipsCheckout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_checkout_points;
      AppCompatTextView tvCheckoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPoints == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StoreActivityCheckoutBinding((ConstraintLayout) rootView, btnSubmitOrder, divider,
          rvList, tipsCheckout, titleBar, tvCheckoutPoints);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
