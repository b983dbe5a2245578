/*
 * Binds the banner layout's cover image, two text views and a video view stub to typed final
 * fields under a ConstraintLayout root. Inflation goes through bind, which finds all four children
 * before the private constructor runs, so each field is non-null in any built instance. A missing
 * child fails in bind with an exception that names it.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.meizu.myplusbase.widgets.TopGravityImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorWidgetHomeServiceBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopGravityImageView ivImageCover;

  @NonNull
  public final ExtendedTextView tvCheckDetail;

  @NonNull
  public final ExtendedTextView tvPurchase;

  /**
   * Holds the ViewStub itself; inflating the stub replaces it in the hierarchy, so binding after
   * that fails on this ID unless the inflated view reuses it.
   */
  @NonNull
  public final ViewStub vsVideoView;

  private GaltanorWidgetHomeServiceBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopGravityImageView ivImageCover, @NonNull ExtendedTextView tvCheckDetail,
      @NonNull ExtendedTextView tvPurchase, @NonNull ViewStub vsVideoView) {
    this.rootView = rootView;
    this.ivImageCover = ivImageCover;
    this.tvCheckDetail = tvCheckDetail;
    this.tvPurchase = tvPurchase;
    this.vsVideoView = vsVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static GaltanorWidgetHomeServiceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorWidgetHomeServiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the banner root; attaching, if asked, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_widget_home_service_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorWidgetHomeServiceBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from any lookup skips the return and reaches the throw with id still set to the
    // child that was not found; for example, a missing tv_purchase is reported after two
    // successful lookups.
    missingId: {
      id = R.id.iv_image_cover;
      TopGravityImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      ExtendedTextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      ExtendedTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.vs_video_view;
      ViewStub vsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vsVideoView == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout, else ClassCastException.
      return new GaltanorWidgetHomeServiceBannerBinding((ConstraintLayout) rootView, ivImageCover,
          tvCheckDetail, tvPurchase, vsVideoView);
    }
    // Resolves the numeric ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
