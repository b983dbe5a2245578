/*
 * Binds the galtanor_item_comment_photo_add layout, a FrameLayout root with one required
 * ImageView. The inflate overloads produce the root and call bind. bind looks up the image view by
 * id and returns an instance, or throws a NullPointerException naming the id if the view is
 * absent.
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

public final class GaltanorItemCommentPhotoAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMedia;

  /**
   * Private, so instances come only from bind once the image view has been found.
   */
  private GaltanorItemCommentPhotoAddBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMedia) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCommentPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout params are not resolved and must be set by whoever
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCommentPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is the FrameLayout root. Adding it
    // to the parent happens afterwards only when asked.
    View root = inflater.inflate(R.layout.galtanor_item_comment_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCommentPhotoAddBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new GaltanorItemCommentPhotoAddBinding((FrameLayout) rootView, ivMedia);
    }
    // Runs only after iv_media was not found under the root. Its full resource name becomes part
    // of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
