/*
 * Binds a top banner item whose root is an AspectRatioFrameLayout, also exposed as flAspectRatio,
 * plus a dot indicator and a fixed-ratio view pager found by id. inflate creates the layout and
 * passes its root to bind. bind casts the root, looks up the two children, and throws an exception
 * naming the first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.baselibs.widgets.AspectRatioFrameLayout;
import com.meizu.myplusbase.widgets.DotIndicator;
import com.meizu.myplusbase.widgets.FixedRatioViewPager;
import com.cyderix.dreamcar.R;

public final class GaltanorItemDynamicTopBannerBinding implements ViewBinding {
  @NonNull
  private final AspectRatioFrameLayout rootView;

  /**
   * Same object as getRoot(); bind casts the root once and passes it for both arguments.
   */
  @NonNull
  public final AspectRatioFrameLayout flAspectRatio;

  @NonNull
  public final DotIndicator indicator;

  @NonNull
  public final FixedRatioViewPager vpBanners;

  private GaltanorItemDynamicTopBannerBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull AspectRatioFrameLayout flAspectRatio, @NonNull DotIndicator indicator,
      @NonNull FixedRatioViewPager vpBanners) {
    this.rootView = rootView;
    this.flAspectRatio = flAspectRatio;
    this.indicator = indicator;
    this.vpBanners = vpBanners;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemDynamicTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemDynamicTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_item_dynamic_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemDynamicTopBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even if both children exist.
      AspectRatioFrameLayout flAspectRatio = (AspectRatioFrameLayout) rootView;

      // indicator is checked before vp_banners, so with both missing the message names indicator.
      id = R.id.indicator;
      DotIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp_banners;
      FixedRatioViewPager vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      return new GaltanorItemDynamicTopBannerBinding((AspectRatioFrameLayout) rootView, flAspectRatio,
          indicator, vpBanners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
