/*
 * Holds typed references into an inflated galtanor_fragment_media_preview tree: an aspect-ratio
 * frame, a ConstraintLayout, an image view, four TextViews, a local video view and a slider view.
 * Both inflate overloads end in bind, which looks up each child by ID in field order and stops at
 * the first gap. On success the root is cast to FrameLayout, and each reference is stored once in
 * a final field. Callers then reach the views without further lookups.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.baselibs.widgets.AspectRatioFrameLayout;
import com.meizu.myplusbase.func.player.view.LocalVideoView;
import com.cyderix.dreamcar.R;

/**
 * Binds the galtanor_fragment_media_preview layout. The root must be a FrameLayout, and all nine
 * child views are required.
 */
public final class GaltanorFragmentMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout flAspectRatio;

  @NonNull
  public final ConstraintLayout flRatioSelect;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvRatio11;

  @NonNull
  public final TextView tvRatio169;

  @NonNull
  public final TextView tvRatio43;

  @NonNull
  public final LocalVideoView videoView;

  @NonNull
  public final View viewSlider;

  /**
   * Private so instances come only from bind, which has already rejected a null for each argument.
   */
  private GaltanorFragmentMediaPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioFrameLayout flAspectRatio, @NonNull ConstraintLayout flRatioSelect,
      @NonNull ImageView ivPreview, @NonNull TextView tvOriginal, @NonNull TextView tvRatio11,
      @NonNull TextView tvRatio169, @NonNull TextView tvRatio43, @NonNull LocalVideoView videoView,
      @NonNull View viewSlider) {
    this.rootView = rootView;
    this.flAspectRatio = flAspectRatio;
    this.flRatioSelect = flRatioSelect;
    this.ivPreview = ivPreview;
    this.tvOriginal = tvOriginal;
    this.tvRatio11 = tvRatio11;
    this.tvRatio169 = tvRatio169;
    this.tvRatio43 = tvRatio43;
    this.videoView = videoView;
    this.viewSlider = viewSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build layout params
    // from. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets LayoutInflater build layout params for the root from
    // parent. The explicit addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.galtanor_fragment_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentMediaPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if both tv_original and video_view are absent, the break after tv_original fires
    // first, so only tv_original is named.
    missingId: {
      // The lookup is generic, so the declared type sets the expected class. A view with the right
      // ID but a different class fails at this assignment with ClassCastException.
      AspectRatioFrameLayout flAspectRatio = ViewBindings.findChildViewById(rootView, R.id.fl_aspect_ratio);
      if (flAspectRatio == null) {
        id = R.id.fl_aspect_ratio;
        break missingId;
      }
      ConstraintLayout flRatioSelect = ViewBindings.findChildViewById(rootView, R.id.fl_ratio_select);
      if (flRatioSelect == null) {
        id = R.id.fl_ratio_select;
        break missingId;
      }
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, R.id.iv_preview);
      if (ivPreview == null) {
        id = R.id.iv_preview;
        break missingId;
      }
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, R.id.tv_original);
      if (tvOriginal == null) {
        id = R.id.tv_original;
        break missingId;
      }
      TextView tvRatio11 = ViewBindings.findChildViewById(rootView, R.id.tv_ratio_1_1);
      if (tvRatio11 == null) {
        id = R.id.tv_ratio_1_1;
        break missingId;
      }
      TextView tvRatio169 = ViewBindings.findChildViewById(rootView, R.id.tv_ratio_16_9);
      if (tvRatio169 == null) {
        id = R.id.tv_ratio_16_9;
        break missingId;
      }
      TextView tvRatio43 = ViewBindings.findChildViewById(rootView, R.id.tv_ratio_4_3);
      if (tvRatio43 == null) {
        id = R.id.tv_ratio_4_3;
        break missingId;
      }
      LocalVideoView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
      if (videoView == null) {
        id = R.id.video_view;
        break missingId;
      }
      View viewSlider = ViewBindings.findChildViewById(rootView, R.id.view_slider);
      if (viewSlider == null) {
        id = R.id.view_slider;
        break missingId;
      }
      // The root cast runs last, after all nine lookups have passed.
      return new GaltanorFragmentMediaPreviewBinding((FrameLayout) rootView, flAspectRatio,
          flRatioSelect, ivPreview, tvOriginal, tvRatio11, tvRatio169, tvRatio43, videoView,
          viewSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
