/*
 * Wraps the galtanor_item_dynamic_user_profile layout, whose root is a ConstraintLayout, and holds
 * its eleven required child views. Both inflate overloads end in bind, and bind can also take a
 * tree that is already inflated. bind is the only caller of the private constructor, so any
 * instance it returns has every view field set. If a child is missing, no instance is made and a
 * NullPointerException names the missing id instead.
 */
package com.meizu.myplus.databinding;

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

import com.meizu.galtanor.widgets.AvatarImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemDynamicUserProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout after all lookups
   * succeed, so a tree with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 头像
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  /**
   * 添加关注图标
   */
  @NonNull
  public final ImageView ivFollowIcon;

  /**
   * 企业/机构
   */
  @NonNull
  public final ImageView ivOrganize;

  /**
   * 用户等级
   */
  @NonNull
  public final ImageView ivUserLevel;

  /**
   * 用户认证状态
   */
  @NonNull
  public final ImageView ivVerified;

  /**
   * 佩戴的荣誉勋章
   */
  @NonNull
  public final ImageView ivWearingMedal;

  /**
   * 关注
   */
  @NonNull
  public final LinearLayout llFollow;

  /**
   * 添加关注
   */
  @NonNull
  public final TextView tvFollow;

  /**
   * 用户身份标签
   */
  @NonNull
  public final TextView tvUserIdentity;

  /**
   * 用户名
   */
  @NonNull
  public final TextView tvUserName;

  /**
   * 空白
   */
  @NonNull
  public final View vSpace;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private GaltanorItemDynamicUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivFollowIcon,
      @NonNull ImageView ivOrganize, @NonNull ImageView ivUserLevel,
      @NonNull ImageView ivVerified, @NonNull ImageView ivWearingMedal,
      @NonNull LinearLayout llFollow, @NonNull TextView tvFollow,
      @NonNull TextView tvUserIdentity, @NonNull TextView tvUserName, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFollowIcon = ivFollowIcon;
    this.ivOrganize = ivOrganize;
    this.ivUserLevel = ivUserLevel;
    this.ivVerified = ivVerified;
    this.ivWearingMedal = ivWearingMedal;
    this.llFollow = llFollow;
    this.tvFollow = tvFollow;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserName = tvUserName;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams, and the caller must add
   * the view somewhere itself.
   */
  @NonNull
  public static GaltanorItemDynamicUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static GaltanorItemDynamicUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams of the parent's type. attach stays false
    // so inflate returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.galtanor_item_dynamic_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemDynamicUserProfileBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still holding the child that was not found, and skips the
    // return.
    missingId: {
      // If iv_avatar is found but iv_follow_icon is not, the message names iv_follow_icon, and the
      // nine later ids are never checked.
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.iv_organize;
      ImageView ivOrganize = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganize == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.iv_wearing_medal;
      ImageView ivWearingMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivWearingMedal == null) {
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

      id = R.id.tv_user_identity;
      TextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new GaltanorItemDynamicUserProfileBinding((ConstraintLayout) rootView, ivAvatar,
          ivFollowIcon, ivOrganize, ivUserLevel, ivVerified, ivWearingMedal, llFollow, tvFollow,
          tvUserIdentity, tvUserName, vSpace);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
