/*
 * Binds the views of the galtanor_item_video_player_controller layout to typed fields, with the
 * root itself also exposed as clController. Both inflate overloads end in bind, which casts the
 * root first and then finds ten required children in a fixed order. The first missing child stops
 * binding with a NullPointerException naming its resource. The holder is built only once every
 * child is found, so callers never see a partly bound instance.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplus.ui.video.HighFrequencyUpdateTimeBar;
import com.cyderix.dreamcar.R;

public final class GaltanorItemVideoPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field, so clController and getRoot()
   * return one view.
   */
  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFullscreen;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final HighFrequencyUpdateTimeBar exoProgress;

  @NonNull
  public final ImageView exoSound;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvTimeDot;

  private GaltanorItemVideoPlayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clController, @NonNull ConstraintLayout clProgressBar,
      @NonNull TextView exoDuration, @NonNull ImageView exoFullscreen, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull HighFrequencyUpdateTimeBar exoProgress, @NonNull ImageView exoSound,
      @NonNull ImageView ivReturn, @NonNull TextView tvTimeDot) {
    this.rootView = rootView;
    this.clController = clController;
    this.clProgressBar = clProgressBar;
    this.exoDuration = exoDuration;
    this.exoFullscreen = exoFullscreen;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoSound = exoSound;
    this.ivReturn = ivReturn;
    this.tvTimeDot = tvTimeDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and its layout params unresolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so parent only supplies layout params. With attachToParent
    // true the view is added below, and a null parent then makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_item_video_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemVideoPlayerControllerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with a ClassCastException and never reaches the missing-view error.
      ConstraintLayout clController = (ConstraintLayout) rootView;

      id = R.id.cl_progress_bar;
      ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageView exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The view under exo_progress must be a HighFrequencyUpdateTimeBar. Because the lookup's
      // generic result is cast on assignment, a different view class there fails with a
      // ClassCastException instead of the missing-view error.
      HighFrequencyUpdateTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_sound;
      ImageView exoSound = ViewBindings.findChildViewById(rootView, id);
      if (exoSound == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      // Last lookup: for example, if only tv_time_dot is absent, the nine earlier views are found,
      // id ends as R.id.tv_time_dot, and the throw names that view.
      id = R.id.tv_time_dot;
      TextView tvTimeDot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDot == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already held in
      // clController.
      return new GaltanorItemVideoPlayerControllerBinding((ConstraintLayout) rootView, clController,
          clProgressBar, exoDuration, exoFullscreen, exoPause, exoPlay, exoPosition, exoProgress,
          exoSound, ivReturn, tvTimeDot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
