/*
 * Inflates or wraps the media video preview layout, a FrameLayout root with one
 * CommonVideoPlayerView child exposed as a final field. Both inflate overloads end in bind. bind
 * yields a binding when common_video_player_view is found and otherwise throws a
 * NullPointerException carrying its resource name.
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

import com.meizu.galtanor.widgets.CommonVideoPlayerView;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_media_video_preview, which has one required player view,
 * common_video_player_view.
 */
public final class GaltanorItemMediaVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null because bind builds a binding only after common_video_player_view has been found
   * under the root.
   */
  @NonNull
  public final CommonVideoPlayerView commonVideoPlayerView;

  private GaltanorItemMediaVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull CommonVideoPlayerView commonVideoPlayerView) {
    this.rootView = rootView;
    this.commonVideoPlayerView = commonVideoPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMediaVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMediaVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never adds the view itself; when attachToParent is
    // true it is added below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.galtanor_item_media_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMediaVideoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.common_video_player_view;
      // If the view under this ID is not a CommonVideoPlayerView, the assignment fails with
      // ClassCastException rather than reaching the null check.
      CommonVideoPlayerView commonVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (commonVideoPlayerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException here.
      return new GaltanorItemMediaVideoPreviewBinding((FrameLayout) rootView, commonVideoPlayerView);
    }
    // getResourceName resolves the stored ID to its resource name for the message, and throws
    // Resources.NotFoundException itself if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
