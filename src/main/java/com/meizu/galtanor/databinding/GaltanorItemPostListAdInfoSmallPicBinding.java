/*
 * Holds typed references into the small-picture ad info item layout: an avatar, a plain image
 * view, a post title and a user name under a ConstraintLayout root. Callers either inflate a fresh
 * tree through one of the two inflate methods or hand an existing root to bind. Both routes
 * resolve all four children in bind before the private constructor runs.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.AvatarImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListAdInfoSmallPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  /**
   * A plain ImageView field. Because the generic lookup's result is assigned to an ImageView
   * local, a view of another type under iv_image fails with ClassCastException at that assignment.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvUserName;

  private GaltanorItemPostListAdInfoSmallPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivImage, @NonNull TextView tvPostTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvPostTitle = tvPostTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListAdInfoSmallPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListAdInfoSmallPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params and returns the
    // inflated root. The later addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_ad_info_small_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListAdInfoSmallPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. For example, if tv_user_name is the only
    // missing child, the first three lookups succeed, id ends at R.id.tv_user_name, and the break
    // reaches the throw.
    missingId: {
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root element has that type; a different
      // root gives ClassCastException here.
      return new GaltanorItemPostListAdInfoSmallPicBinding((ConstraintLayout) rootView, ivAvatar,
          ivImage, tvPostTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
