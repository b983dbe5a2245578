/*
 * Binds the fullscreen video layout. Under a ConstraintLayout root, bind looks up a cover image, a
 * PlayerView, an ExtendedTextView and a plain back view, then hands them to the private
 * constructor. Both inflate overloads feed bind, and the fixed lookup order decides which id the
 * error names when several are missing.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

/**
 * View binding for galtanor_activity_video_fullscreen; each field is a required child found once in
 * bind, so a layout missing one fails when bound.
 */
public final class GaltanorActivityVideoFullscreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as ExoPlayer's PlayerView, so the element with this id must be that class or a subclass,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ExtendedTextView tvCheckDetail;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBack;

  private GaltanorActivityVideoFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull PlayerView playerView,
      @NonNull ExtendedTextView tvCheckDetail, @NonNull View viewBack) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerView = playerView;
    this.tvCheckDetail = tvCheckDetail;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is done below, only on request.
    View root = inflater.inflate(R.layout.galtanor_activity_video_fullscreen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityVideoFullscreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The assignment casts the found view to ImageView. A null result means no view beneath
      // rootView carries this id.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      ExtendedTextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new GaltanorActivityVideoFullscreenBinding((ConstraintLayout) rootView, ivCover,
          playerView, tvCheckDetail, viewBack);
    }
    // For example, if only view_back is missing, the first three lookups pass and the message
    // names view_back's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
