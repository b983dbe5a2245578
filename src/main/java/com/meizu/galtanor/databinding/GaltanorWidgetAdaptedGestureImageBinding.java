/*
 * Binds the galtanor_widget_adapted_gesture_image layout by inflating it directly into a
 * caller-supplied parent, which then serves as the binding's root. bind searches that container
 * for a dynamic ImageView, a SubsamplingScaleImageView and a ProgressBar, so it must be given the
 * view that holds those inflated children.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorWidgetAdaptedGestureImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDynamic;

  @NonNull
  public final SubsamplingScaleImageView ivStatic;

  @NonNull
  public final ProgressBar pbProgress;

  private GaltanorWidgetAdaptedGestureImageBinding(@NonNull View rootView,
      @NonNull ImageView ivDynamic, @NonNull SubsamplingScaleImageView ivStatic,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.ivDynamic = ivDynamic;
    this.ivStatic = ivStatic;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorWidgetAdaptedGestureImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views must be added to an existing container; a
    // null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent, which is why bind runs on parent
    // rather than on a separate root.
    inflater.inflate(R.layout.galtanor_widget_adapted_gesture_image, parent);
    return bind(parent);
  }

  @NonNull
  public static GaltanorWidgetAdaptedGestureImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first; the order is iv_dynamic, iv_static, pb_progress, and
    // the first one not found is the one named in the exception.
    missingId: {
      id = R.id.iv_dynamic;
      ImageView ivDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamic == null) {
        break missingId;
      }

      id = R.id.iv_static;
      SubsamplingScaleImageView ivStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type can act as the
      // root.
      return new GaltanorWidgetAdaptedGestureImageBinding(rootView, ivDynamic, ivStatic, pbProgress);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
