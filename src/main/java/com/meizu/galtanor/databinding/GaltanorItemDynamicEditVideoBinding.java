/*
 * Binds an editable video item: a FrameLayout root with a delete image, a rounded media image and
 * a duration text view. It follows the same path as the media item binding: inflate, then bind
 * looking up each child by id, with one extra required child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemDynamicEditVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundCornerImageView ivMedia;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so instances come only through bind, after each child has been checked to be
   * non-null.
   */
  private GaltanorItemDynamicEditVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDel, @NonNull RoundCornerImageView ivMedia,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivMedia = ivMedia;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemDynamicEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemDynamicEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_item_dynamic_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemDynamicEditVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is iv_del, iv_media, tv_duration; a layout lacking only tv_duration still fails, since
    // every child is required.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_media;
      RoundCornerImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the FrameLayout cast is the last step that
      // can fail.
      return new GaltanorItemDynamicEditVideoBinding((FrameLayout) rootView, ivDel, ivMedia,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
