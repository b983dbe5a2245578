/*
 * Inflates or wraps the image preview item layout, a FrameLayout root with one AdaptedGestureImage
 * child exposed as a final field. Both inflate overloads end in bind. bind either returns a
 * binding holding that child or throws a NullPointerException naming adapted_image.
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

import com.meizu.galtanor.widgets.AdaptedGestureImage;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_image_preview_image, which has a single required child, adapted_image.
 */
public final class GaltanorItemImagePreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guaranteed non-null by bind, which refuses to construct a binding when adapted_image is absent
   * from the root.
   */
  @NonNull
  public final AdaptedGestureImage adaptedImage;

  private GaltanorItemImagePreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull AdaptedGestureImage adaptedImage) {
    this.rootView = rootView;
    this.adaptedImage = adaptedImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemImagePreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemImagePreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so a given parent only contributes layout params; it is
    // added to the parent afterwards only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_image_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemImagePreviewImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, any failure leaves id equal to adapted_image, so that is always the
      // name in the thrown message.
      id = R.id.adapted_image;
      AdaptedGestureImage adaptedImage = ViewBindings.findChildViewById(rootView, id);
      if (adaptedImage == null) {
        break missingId;
      }

      // Casting requires the inflated or passed root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new GaltanorItemImagePreviewImageBinding((FrameLayout) rootView, adaptedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
