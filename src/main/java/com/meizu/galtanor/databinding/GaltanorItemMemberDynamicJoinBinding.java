/*
 * Inflates or wraps the galtanor_item_member_dynamic_join layout and exposes eleven child views
 * found by ID plus the ConstraintLayout root as public final fields. Both inflate overloads end in
 * bind, the only caller of the private constructor, which assigns every field or throws.
 * contentRoot is the root view itself, so it and getRoot return the same object, while clContent
 * is a child found under cl_content.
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
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of the layout galtanor_item_member_dynamic_join; unlike the follow binding,
 * tvDescription is an ExtendedTextView and the organize view is iv_organize_name.
 */
public final class GaltanorItemMemberDynamicJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final RoundCornerImageView ivIdentityVerified;

  @NonNull
  public final ImageView ivOrganizeName;

  @NonNull
  public final RoundCornerImageView ivPreview;

  @NonNull
  public final TextView tvAction;

  /**
   * Typed as ExtendedTextView, so in bind a view under tv_description that is not an
   * ExtendedTextView fails the implicit cast with ClassCastException.
   */
  @NonNull
  public final ExtendedTextView tvDescription;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvNickname;

  private GaltanorItemMemberDynamicJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout contentRoot,
      @NonNull AvatarImageView ivAvatar, @NonNull RoundCornerImageView ivIdentityVerified,
      @NonNull ImageView ivOrganizeName, @NonNull RoundCornerImageView ivPreview,
      @NonNull TextView tvAction, @NonNull ExtendedTextView tvDescription,
      @NonNull TextView tvDynamicTime, @NonNull TextView tvFollow, @NonNull TextView tvFollowNum,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.contentRoot = contentRoot;
    this.ivAvatar = ivAvatar;
    this.ivIdentityVerified = ivIdentityVerified;
    this.ivOrganizeName = ivOrganizeName;
    this.ivPreview = ivPreview;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvDynamicTime = tvDynamicTime;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMemberDynamicJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMemberDynamicJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout root; parent only supplies layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.galtanor_item_member_dynamic_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMemberDynamicJoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups follow field order from cl_content to tv_nickname; the first null leaves the block
    // with id naming that view, so only one missing ID is ever reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken directly from rootView; a root that is not a ConstraintLayout throws
      // ClassCastException here, after cl_content was found.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_identity_verified;
      RoundCornerImageView ivIdentityVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityVerified == null) {
        break missingId;
      }

      id = R.id.iv_organize_name;
      ImageView ivOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganizeName == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      RoundCornerImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_description;
      // The generic lookup returns whatever view has this ID and casts it to ExtendedTextView on
      // assignment, so a mismatch throws ClassCastException instead of being reported missing.
      ExtendedTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_time;
      TextView tvDynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTime == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and contentRoot hold the same object.
      return new GaltanorItemMemberDynamicJoinBinding((ConstraintLayout) rootView, clContent,
          contentRoot, ivAvatar, ivIdentityVerified, ivOrganizeName, ivPreview, tvAction,
          tvDescription, tvDynamicTime, tvFollow, tvFollowNum, tvNickname);
    }
    // Example: a layout lacking tv_follow_num arrives here with id equal to R.id.tv_follow_num,
    // and tv_nickname was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
