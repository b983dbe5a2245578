/*
 * Inflates or wraps the media image preview layout, a FrameLayout root with one ImageView child
 * exposed as a final field. Both inflate overloads pass the root to bind. bind returns a binding
 * when iv_image is found and otherwise throws a NullPointerException naming it.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_media_image_preview, which has one required image view, iv_image.
 */
public final class GaltanorItemMediaImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null because bind constructs a binding only after iv_image has been found under the root.
   */
  @NonNull
  public final ImageView ivImage;

  private GaltanorItemMediaImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMediaImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMediaImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent contributes only layout params; attachToParent
    // true then adds the view explicitly and needs a non-null parent to avoid
    // NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_item_media_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMediaImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      // With one lookup, id is always iv_image when the block is left early, so the thrown message
      // can only name that ID.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type ends in ClassCastException.
      return new GaltanorItemMediaImagePreviewBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
