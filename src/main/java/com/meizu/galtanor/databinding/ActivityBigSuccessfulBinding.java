/*
 * Looks up the six views of the big-order success layout by id and keeps them in final fields for
 * the screen that uses them. Both inflate methods build a fresh tree and hand it to bind, which
 * also serves a view inflated elsewhere. bind fails on the first id it cannot find, so a returned
 * binding always has every field set.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyderix.dreamcar.R;

/**
 * Views of the big-order payment success page.
 */
public final class ActivityBigSuccessfulBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with any other top element throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCarPic;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linViewOrders;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvShareNow;

  @NonNull
  public final TextView tvSuccessTips;

  private ActivityBigSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCarPic, @NonNull ImageView ivIcon, @NonNull LinearLayout linViewOrders, @NonNull TextView tvCarName, @NonNull TextView tvShareNow, @NonNull TextView tvSuccessTips) {
    this.rootView = rootView;
    this.imgCarPic = imgCarPic;
    this.ivIcon = ivIcon;
    this.linViewOrders = linViewOrders;
    this.tvCarName = tvCarName;
    this.tvShareNow = tvShareNow;
    this.tvSuccessTips = tvSuccessTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are dropped, since they are read only
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent resolve the layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_big_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigSuccessfulBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.img_car_pic;
      // The result is cast to the field's type at this assignment. A view of another class with
      // this id throws ClassCastException, not the missing-view error.
      ImageView imgCarPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCarPic == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_view_orders;
      LinearLayout linViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (linViewOrders == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_share_now;
      TextView tvShareNow = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNow == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      return new ActivityBigSuccessfulBinding((LinearLayout) rootView, imgCarPic, ivIcon, linViewOrders, tvCarName, tvShareNow, tvSuccessTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
