/*
 * Gathers the six views of the booking success layout into final fields. inflate builds the view
 * tree and passes it to bind, which checks each id in field order and then calls the private
 * constructor. The binding only finds views; text, images and listeners are set by the screen that
 * owns it.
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
 * Views of the booking (small deposit) success page.
 */
public final class ActivityBookingSuccessfulBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so callers of getRoot need no cast; bind assumes that type for the view
   * it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCarPic;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linDetail;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarPrice;

  private ActivityBookingSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCarPic, @NonNull ImageView ivIcon, @NonNull LinearLayout linDetail, @NonNull TextView tvCarInfo, @NonNull TextView tvCarName, @NonNull TextView tvCarPrice) {
    this.rootView = rootView;
    this.imgCarPic = imgCarPic;
    this.ivIcon = ivIcon;
    this.linDetail = linDetail;
    this.tvCarInfo = tvCarInfo;
    this.tvCarName = tvCarName;
    this.tvCarPrice = tvCarPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // This form neither supplies nor attaches a parent, which suits setContentView of the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false sizes the layout params for that parent. The addView
    // below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_booking_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below and skips all later lookups, so
    // the first absent id in field order is the one reported.
    missingId: {
      id = R.id.img_car_pic;
      ImageView imgCarPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCarPic == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_detail;
      LinearLayout linDetail = ViewBindings.findChildViewById(rootView, id);
      if (linDetail == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_price;
      TextView tvCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPrice == null) {
        break missingId;
      }

      return new ActivityBookingSuccessfulBinding((LinearLayout) rootView, imgCarPic, ivIcon, linDetail, tvCarInfo, tvCarName, tvCarPrice);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
