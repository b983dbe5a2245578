/*
 * Wraps a layout whose root is the video player view itself, so bind performs no child lookups.
 * bind checks the root for null, casts it, and stores the same object as both the root and
 * commonVideoPlayerView.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meizu.galtanor.widgets.CommonVideoPlayerView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostDetailBannerVideoBinding implements ViewBinding {
  @NonNull
  private final CommonVideoPlayerView rootView;

  @NonNull
  public final CommonVideoPlayerView commonVideoPlayerView;

  private GaltanorItemPostDetailBannerVideoBinding(@NonNull CommonVideoPlayerView rootView,
      @NonNull CommonVideoPlayerView commonVideoPlayerView) {
    this.rootView = rootView;
    this.commonVideoPlayerView = commonVideoPlayerView;
  }

  @Override
  @NonNull
  public CommonVideoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostDetailBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostDetailBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view joins the parent only through
    // addView.
    View root = inflater.inflate(R.layout.galtanor_item_post_detail_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostDetailBannerVideoBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView even though the
    // parameter is marked non-null, because that annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CommonVideoPlayerView fails this cast with ClassCastException.
    CommonVideoPlayerView commonVideoPlayerView = (CommonVideoPlayerView) rootView;

    return new GaltanorItemPostDetailBannerVideoBinding((CommonVideoPlayerView) rootView,
        commonVideoPlayerView);
  }
}
