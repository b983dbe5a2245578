/*
 * Gives typed access to the four children of the big-picture ad info item: an avatar image, a grid
 * image view, and two text views for a post title and a user name, all under a ConstraintLayout
 * root. Both inflate overloads funnel into bind, which is the only route to the private
 * constructor. A binding therefore exists only when all four children were found by id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.AvatarImageView;
import com.meizu.galtanor.widgets.grid.AdResGridImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListAdInfoBigPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final AdResGridImageView ivGridView;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvUserName;

  private GaltanorItemPostListAdInfoBigPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull AdResGridImageView ivGridView,
      @NonNull TextView tvPostTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGridView = ivGridView;
    this.tvPostTitle = tvPostTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListAdInfoBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListAdInfoBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params and returns
    // the inflated root, not the parent. Attaching happens only through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_ad_info_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListAdInfoBigPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: avatar, grid, post title, user name. For example, if the grid
    // view is absent, id stays at R.id.iv_grid_view, the break skips both text lookups, and the
    // exception names that grid id.
    missingId: {
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_grid_view;
      AdResGridImageView ivGridView = ViewBindings.findChildViewById(rootView, id);
      if (ivGridView == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type makes
      // bind throw ClassCastException instead of the NullPointerException below.
      return new GaltanorItemPostListAdInfoBigPicBinding((ConstraintLayout) rootView, ivAvatar,
          ivGridView, tvPostTitle, tvUserName);
    }
    // Converting the id to its resource name makes the message show the readable id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
