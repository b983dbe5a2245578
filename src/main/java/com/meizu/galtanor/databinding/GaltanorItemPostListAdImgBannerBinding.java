/*
 * Wraps the inflated banner row layout, a FrameLayout holding a dot indicator and a fixed-ratio
 * view pager, and exposes both children as typed final fields. Both inflate overloads end in bind.
 * bind is the only caller of the private constructor, so an instance exists only when both
 * children were found.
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

public final class GaltanorItemPostListAdImgBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotIndicator dotIndicator;

  @NonNull
  public final FixedRatioViewPager vpImages;

  private GaltanorItemPostListAdImgBannerBinding(@NonNull FrameLayout rootView,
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
  public static GaltanorItemPostListAdImgBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListAdImgBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent supply layout params, and the
    // inflated root itself comes back instead of the parent. If attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_ad_img_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListAdImgBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves id on the first child that was absent, and
    // later lookups are skipped.
    missingId: {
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

      return new GaltanorItemPostListAdImgBannerBinding((FrameLayout) rootView, dotIndicator,
          vpImages);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
