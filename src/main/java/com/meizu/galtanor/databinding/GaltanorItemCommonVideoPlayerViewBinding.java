/*
 * Binds the video player item layout, exposing a cover container, two image views, a play image
 * and an ExoPlayer PlayerView. Unlike the other bindings here, the only inflate overload requires
 * a parent and inflates the layout into it. The binding's root is therefore that parent rather
 * than a view taken from the layout. bind then finds each child by id and throws an exception
 * naming the first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.meizu.myplusbase.widgets.MaskImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemCommonVideoPlayerViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout class because bind stores whatever view it was
   * given without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCoverReturn;

  @NonNull
  public final MaskImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  private GaltanorItemCommonVideoPlayerViewBinding(@NonNull View rootView,
      @NonNull FrameLayout flCover, @NonNull ImageView ivCoverReturn,
      @NonNull MaskImageView ivPhoto, @NonNull ImageView ivPlay, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivCoverReturn = ivCoverReturn;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCommonVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than the view this call returns.
    inflater.inflate(R.layout.galtanor_item_common_video_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GaltanorItemCommonVideoPlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is fl_cover, iv_cover_return, iv_photo, iv_play, player_view; with several
      // missing, the error names the earliest one in this order.
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_return;
      ImageView ivCoverReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverReturn == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      MaskImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // rootView is stored uncast, so no ClassCastException can arise at this point, unlike the
      // bindings that cast their root.
      return new GaltanorItemCommonVideoPlayerViewBinding(rootView, flCover, ivCoverReturn, ivPhoto,
          ivPlay, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
