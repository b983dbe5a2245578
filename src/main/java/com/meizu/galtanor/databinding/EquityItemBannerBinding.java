/*
 * Binds the equity_item_banner layout, a FrameLayout holding a FixedRatioViewPager and a
 * DotIndicator, to typed fields. inflate builds the view and passes its root to bind, which
 * requires both children and throws a NullPointerException naming the first one missing.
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

public final class EquityItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotIndicator dotIndicator;

  @NonNull
  public final FixedRatioViewPager vpImages;

  /**
   * Private, so only bind creates instances, after confirming both children exist.
   */
  private EquityItemBannerBinding(@NonNull FrameLayout rootView,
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
  public static EquityItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.equity_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityItemBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // dot_indicator is checked before vp_images, so if both are missing the error names
      // dot_indicator.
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

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new EquityItemBannerBinding((FrameLayout) rootView, dotIndicator, vpImages);
    }
    // Converts the saved id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
