/*
 * Gives typed access to the car summary layout: an image view plus four text views for amount,
 * info, name and pay status. inflate builds the view tree and passes its root to bind. bind finds
 * the five children by id, then either constructs the binding or throws naming the first id it
 * could not find. The root must be a LinearLayout because bind casts it.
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

public final class LayoutCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final TextView tvCarAmount;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvPayStatus;

  private LayoutCarInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCar,
      @NonNull TextView tvCarAmount, @NonNull TextView tvCarInfo, @NonNull TextView tvCarName,
      @NonNull TextView tvPayStatus) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.tvCarAmount = tvCarAmount;
    this.tvCarInfo = tvCarInfo;
    this.tvCarName = tvCarName;
    this.tvPayStatus = tvPayStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the explicit addView, and the parent only shapes the root's layout
    // params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps the failing id in id for the error message; only when all
    // five lookups succeed is the binding returned.
    missingId: {
      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      // This id and tv_carName and tv_payStatus use mixed-case resource names, so they must match
      // the layout file exactly or the lookup returns null.
      id = R.id.tv_carAmount;
      TextView tvCarAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarAmount == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_carName;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_payStatus;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new LayoutCarInfoBinding((LinearLayout) rootView, imgCar, tvCarAmount, tvCarInfo,
          tvCarName, tvPayStatus);
    }
    // Resolving the id to its resource name makes the message identify which view, for example
    // tv_carAmount, is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
