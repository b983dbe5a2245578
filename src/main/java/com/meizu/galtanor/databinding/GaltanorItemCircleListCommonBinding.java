/*
 * Binds the galtanor_item_circle_list_common layout. It inflates the layout, or takes an existing
 * root, and resolves six required child views into final fields: an image, a title, a viewer count
 * and a follow group made of a container, an icon and a label. bind checks the children in a fixed
 * order and stops at the first one that is absent. Callers therefore receive either a fully
 * populated instance or a NullPointerException that identifies the missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemCircleListCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFollowIcon;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ExtendedTextView tvIdTitle;

  @NonNull
  public final TextView tvIdViewers;

  /**
   * Private, so the only way to obtain an instance is through bind once every lookup has
   * succeeded.
   */
  private GaltanorItemCircleListCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFollowIcon, @NonNull RoundCornerImageView ivImage,
      @NonNull LinearLayout llFollow, @NonNull TextView tvFollow,
      @NonNull ExtendedTextView tvIdTitle, @NonNull TextView tvIdViewers) {
    this.rootView = rootView;
    this.ivFollowIcon = ivFollowIcon;
    this.ivImage = ivImage;
    this.llFollow = llFollow;
    this.tvFollow = tvFollow;
    this.tvIdTitle = tvIdTitle;
    this.tvIdViewers = tvIdViewers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCircleListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the view themselves. No parent is used, so the
    // root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCircleListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns this layout's root, which bind needs.
    // The optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.galtanor_item_circle_list_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCircleListCommonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming that view. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      ExtendedTextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_viewers;
      TextView tvIdViewers = ViewBindings.findChildViewById(rootView, id);
      if (tvIdViewers == null) {
        break missingId;
      }

      // Assumes the bound root is a ConstraintLayout. Passing a view of another type throws
      // ClassCastException before any instance exists.
      return new GaltanorItemCircleListCommonBinding((ConstraintLayout) rootView, ivFollowIcon,
          ivImage, llFollow, tvFollow, tvIdTitle, tvIdViewers);
    }
    // getResourceName yields the full package:id/name form. Example: if ll_follow is missing,
    // iv_follow_icon and iv_image were found, but the message names ll_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
