/*
 * Binds a comment-photo item layout whose root is a FrameLayout holding three required child
 * views, and exposes them as final fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. It then either builds the binding or throws an exception naming
 * the first id it could not find.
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

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemCommentPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View deleteDelegate;

  @NonNull
  public final RoundCornerImageView ivMedia;

  @NonNull
  public final View viewDelete;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private GaltanorItemCommentPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull View deleteDelegate, @NonNull RoundCornerImageView ivMedia,
      @NonNull View viewDelete) {
    this.rootView = rootView;
    this.deleteDelegate = deleteDelegate;
    this.ivMedia = ivMedia;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCommentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCommentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_item_comment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCommentPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order delete_delegate, iv_media, view_delete; if two are missing, the
    // exception names the earlier one in this order.
    missingId: {
      id = R.id.delete_delegate;
      View deleteDelegate = ViewBindings.findChildViewById(rootView, id);
      if (deleteDelegate == null) {
        break missingId;
      }

      id = R.id.iv_media;
      RoundCornerImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.view_delete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of another type fails here with
      // ClassCastException, after all children were found.
      return new GaltanorItemCommentPhotoBinding((FrameLayout) rootView, deleteDelegate, ivMedia,
          viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
