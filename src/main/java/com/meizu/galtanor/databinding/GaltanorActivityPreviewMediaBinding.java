/*
 * Gives a preview-media layout typed access to its root ConstraintLayout and five child views
 * through final fields. Both inflate overloads build the layout and pass its root to bind. bind
 * searches that tree once per id, stops with an exception at the first view it cannot find, and
 * otherwise wraps the found views in a new instance. bind also works on a root inflated elsewhere,
 * as long as the same ids are present beneath it.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meizu.myplusbase.func.player.view.LocalVideoView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of galtanor_activity_preview_media, each looked up once in bind. Instances come
 * only from bind, which throws instead of leaving any field null.
 */
public final class GaltanorActivityPreviewMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SubsamplingScaleImageView ivPreview;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final LocalVideoView videoView;

  private GaltanorActivityPreviewMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull SubsamplingScaleImageView ivPreview, @NonNull ProgressBar pbProgress,
      @NonNull LocalVideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.pbProgress = pbProgress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root, and it is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root rather than parent, while passing
    // parent still lets its layout params apply. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_activity_preview_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityPreviewMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so a break carries the id of the view that was
    // not found down to the message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      SubsamplingScaleImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.video_view;
      LocalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This runs only when all five lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new GaltanorActivityPreviewMediaBinding((ConstraintLayout) rootView, ivBack, ivDelete,
          ivPreview, pbProgress, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
