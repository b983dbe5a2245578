/*
 * Binds the store_item_home_banner layout, a FrameLayout holding a FixedRatioViewPager and a
 * DotIndicator. bind resolves both children by id, the indicator first. It builds the holder only
 * when both exist; otherwise it throws, naming whichever id was checked last.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.DotIndicator;
import com.meizu.myplusbase.widgets.FixedRatioViewPager;
import com.cyderix.dreamcar.R;

public final class StoreItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotIndicator dotIndicator;

  @NonNull
  public final FixedRatioViewPager vpImages;

  private StoreItemHomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull DotIndicator dotIndicator, @NonNull FixedRatioViewPager vpImages) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the layout params fit it. Attaching is done separately, so the returned
    // root is the banner's own FrameLayout.
    View root = inflater.inflate(R.layout.store_item_home_banner, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemHomeBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // If dot_indicator is found but vp_images is not, id has moved on to R.id.vp_images and the
      // error names it.
      id = R.id.dot_indicator;
      DotIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.vp_images;
      FixedRatioViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the bound root is not a FrameLayout.
      return new StoreItemHomeBannerBinding((FrameLayout) rootView, dotIndicator, vpImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
