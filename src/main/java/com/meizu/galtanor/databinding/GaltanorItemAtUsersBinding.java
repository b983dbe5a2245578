/*
 * Wraps the at-users item layout in an object holding its six required child views, one of them an
 * AvatarImageView and one a plain View. inflate inflates the layout and delegates to bind. bind
 * finds each child by ID, stops and throws at the first one missing, and otherwise builds the
 * instance through the private constructor. The fields are final and set once, so a binding always
 * refers to the same row views.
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

public final class GaltanorItemAtUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivOrganizeName;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvNickname;

  /**
   * Typed as View, so the layout may use any view class for this ID; bind checks only that the
   * view exists.
   */
  @NonNull
  public final View viewBackground;

  private GaltanorItemAtUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivOrganizeName,
      @NonNull ImageView ivVerified, @NonNull TextView tvIdentity, @NonNull TextView tvNickname,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOrganizeName = ivOrganizeName;
    this.ivVerified = ivVerified;
    this.tvIdentity = tvIdentity;
    this.tvNickname = tvNickname;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemAtUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and attachToParent false. A true flag
   * with a null parent fails at addView.
   */
  @NonNull
  public static GaltanorItemAtUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_item_at_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemAtUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order, and the first absent ID ends
      // it. If iv_verified is missing, id stays R.id.iv_verified, and tv_identity and the views
      // after it are never searched.
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_organize_name;
      ImageView ivOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganizeName == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException.
      return new GaltanorItemAtUsersBinding((ConstraintLayout) rootView, ivAvatar, ivOrganizeName,
          ivVerified, tvIdentity, tvNickname, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
