/*
 * Binds the views of layout galtanor_dialog_image_preview to typed fields: a FrameLayout root plus
 * six child views, including a GestureViewPager, found by id. Both inflate overloads funnel into
 * bind, which is also usable on a root inflated elsewhere. bind only constructs the binding after
 * every child lookup succeeds, so callers can use any public field without a null check. If a
 * child is missing, bind throws with that child's resource name, and a root of another type fails
 * at the FrameLayout cast.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.GestureViewPager;
import com.cyderix.dreamcar.R;

public final class GaltanorDialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayer;

  @NonNull
  public final ImageView ivAnimate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final View viewMask;

  @NonNull
  public final GestureViewPager vpImages;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private GaltanorDialogImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLayer, @NonNull ImageView ivAnimate, @NonNull ImageView ivClose,
      @NonNull TextView tvIndex, @NonNull View viewMask, @NonNull GestureViewPager vpImages) {
    this.rootView = rootView;
    this.flLayer = flLayer;
    this.ivAnimate = ivAnimate;
    this.ivClose = ivClose;
    this.tvIndex = tvIndex;
    this.viewMask = viewMask;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root and not parent. The caller's
    // attachToParent flag is honoured afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_dialog_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any break leaves this block and skips the return, landing on the error path; the block only
    // ends through return when all six lookups succeed. Lookups run in field order, so if both
    // iv_close and tv_index were absent the message would name iv_close, the first one checked.
    missingId: {
      id = R.id.fl_layer;
      FrameLayout flLayer = ViewBindings.findChildViewById(rootView, id);
      if (flLayer == null) {
        break missingId;
      }

      id = R.id.iv_animate;
      ImageView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.vp_images;
      GestureViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The root is cast without a check, so passing a view that is not a FrameLayout throws
      // ClassCastException even when every child is present.
      return new GaltanorDialogImagePreviewBinding((FrameLayout) rootView, flLayer, ivAnimate,
          ivClose, tvIndex, viewMask, vpImages);
    }
    // getResourceName returns the package:type/entry form, so a missing vp_images gives a message
    // ending in the package name followed by :id/vp_images.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
