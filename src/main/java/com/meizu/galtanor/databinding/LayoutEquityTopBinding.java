/*
 * Binds an already-inflated tree rooted in a RelativeLayout to a background image, a LinearLayout
 * and three text views. Only bind is offered, so the caller supplies the view. bind resolves five
 * children, in alphabetical order of ID, before calling the constructor. An absent ID ends in a
 * NullPointerException naming the first one missing.
 */
package com.meizu.galtanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Fields are final and set once, so a new tree needs a fresh call to bind.
 */
public final class LayoutEquityTopBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the given root to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final LinearLayout linCarNumber;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvVinNumber;

  /**
   * Parameter order matches bind's lookup order; three TextView parameters could be swapped
   * without a compile error.
   */
  public LayoutEquityTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTopBg,
      @NonNull LinearLayout linCarNumber, @NonNull TextView tvCarNumber,
      @NonNull TextView tvCarTitle, @NonNull TextView tvVinNumber) {
    this.rootView = rootView;
    this.imgTopBg = imgTopBg;
    this.linCarNumber = linCarNumber;
    this.tvCarNumber = tvCarNumber;
    this.tvCarTitle = tvCarTitle;
    this.tvVinNumber = tvVinNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEquityTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is kept outside the block so its value after a break names the missing view.
    missingId: {
      id = R.id.img_top_bg;
      // The generic result is assigned directly to ImageView. A view of another class under this
      // ID throws ClassCastException rather than the missing-ID error.
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.lin_car_number;
      LinearLayout linCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (linCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_vin_number;
      TextView tvVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVinNumber == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; a root that is not a RelativeLayout
      // fails this cast.
      return new LayoutEquityTopBinding((RelativeLayout) rootView, imgTopBg, linCarNumber,
          tvCarNumber, tvCarTitle, tvVinNumber);
    }
    // For example, with tv_car_title absent, the first three lookups succeed, id stays
    // R.id.tv_car_title, and the message ends in id/tv_car_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
