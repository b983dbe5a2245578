/*
 * Gives typed access to the two children of a rich-text image row: the long-image view and the
 * mask view. Inflation always ends in bind. bind looks both children up in order, hands them with
 * the FrameLayout root to the private constructor, and throws on the first one that is absent.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.PlaceholderSubsamplingImageView;
import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_item_rt_image: a FrameLayout root holding the long-image view and a mask
 * view. Both children are required.
 */
public final class GaltanorItemRtImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderSubsamplingImageView ivLongImg;

  /**
   * Declared only as View, so any view class carrying view_sub_image_mask satisfies the lookup.
   * Callers get nothing beyond View methods without a cast.
   */
  @NonNull
  public final View viewSubImageMask;

  private GaltanorItemRtImageBinding(@NonNull FrameLayout rootView,
      @NonNull PlaceholderSubsamplingImageView ivLongImg, @NonNull View viewSubImageMask) {
    this.rootView = rootView;
    this.ivLongImg = ivLongImg;
    this.viewSubImageMask = viewSubImageMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemRtImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemRtImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the addView below decides attachment, with parent, when given,
    // supplying layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_rt_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemRtImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // iv_long_img is checked first, so when both children are absent the exception names only
      // iv_long_img, and the mask lookup never runs.
      id = R.id.iv_long_img;
      PlaceholderSubsamplingImageView ivLongImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLongImg == null) {
        break missingId;
      }

      id = R.id.view_sub_image_mask;
      View viewSubImageMask = ViewBindings.findChildViewById(rootView, id);
      if (viewSubImageMask == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here, after both lookups have succeeded.
      return new GaltanorItemRtImageBinding((FrameLayout) rootView, ivLongImg, viewSubImageMask);
    }
    // id still holds whichever lookup failed when the block was left, and getResourceName turns it
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
