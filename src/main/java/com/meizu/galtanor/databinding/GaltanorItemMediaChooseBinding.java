/*
 * Inflates or wraps the media choice item layout and exposes its FrameLayout root, a thumbnail
 * image, a mask view and two text views as final fields. Both inflate overloads pass the inflated
 * root to bind. bind looks the four children up in order and stops at the first that is absent,
 * throwing a NullPointerException with its resource name. A binding is built only when all four
 * are found, so every public field is non-null.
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

import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_media_choose. selectMask is typed as a plain View, so any view class may carry
 * select_mask.
 */
public final class GaltanorItemMediaChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final View selectMask;

  @NonNull
  public final TextView tvSelectIndex;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private so that instances come only from bind once all four lookups have succeeded.
   */
  private GaltanorItemMediaChooseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull View selectMask, @NonNull TextView tvSelectIndex,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.selectMask = selectMask;
    this.tvSelectIndex = tvSelectIndex;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMediaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMediaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so that a non-null parent only provides layout params; the
    // following lines attach it when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_item_media_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMediaChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is iv_thumbnail, select_mask, tv_select_index, tv_video_time; for example,
      // with only tv_video_time absent, the first three succeed and id ends on tv_video_time for
      // the message.
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.select_mask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.tv_select_index;
      TextView tvSelectIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIndex == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only after all four checks pass; the cast requires a FrameLayout root, or
      // ClassCastException is thrown.
      return new GaltanorItemMediaChooseBinding((FrameLayout) rootView, ivThumbnail, selectMask,
          tvSelectIndex, tvVideoTime);
    }
    // Converts the numeric ID kept from the failed lookup into its resource name; an ID without a
    // resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
