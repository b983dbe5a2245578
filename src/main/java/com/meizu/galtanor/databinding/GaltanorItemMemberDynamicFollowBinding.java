/*
 * Inflates or wraps the galtanor_item_member_dynamic_follow layout and exposes twelve child views,
 * found by ID, plus the ConstraintLayout root as public final fields. Both inflate overloads end
 * in bind, which fills every field or throws, and which is the only caller of the private
 * constructor. contentRoot is the root itself rather than a looked-up child, so contentRoot and
 * getRoot return the same object, while clContent is a separate child found under cl_content.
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
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of the layout galtanor_item_member_dynamic_follow. Every field is required: a
 * layout lacking any of the twelve searched IDs cannot be bound.
 */
public final class GaltanorItemMemberDynamicFollowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in contentRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Assigned the root view in bind, not a child found by ID, so it covers the whole item.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final RoundCornerImageView ivIdentityVerified;

  @NonNull
  public final ImageView ivOrganize;

  @NonNull
  public final RoundCornerImageView ivPreview;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowName;

  @NonNull
  public final TextView tvIdentityName;

  @NonNull
  public final TextView tvNickname;

  private GaltanorItemMemberDynamicFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout contentRoot,
      @NonNull AvatarImageView ivAvatar, @NonNull RoundCornerImageView ivIdentityVerified,
      @NonNull ImageView ivOrganize, @NonNull RoundCornerImageView ivPreview,
      @NonNull TextView tvAction, @NonNull TextView tvDescription, @NonNull TextView tvDynamicTime,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowName,
      @NonNull TextView tvIdentityName, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.contentRoot = contentRoot;
    this.ivAvatar = ivAvatar;
    this.ivIdentityVerified = ivIdentityVerified;
    this.ivOrganize = ivOrganize;
    this.ivPreview = ivPreview;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvDynamicTime = tvDynamicTime;
    this.tvFollow = tvFollow;
    this.tvFollowName = tvFollowName;
    this.tvIdentityName = tvIdentityName;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMemberDynamicFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMemberDynamicFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout root; parent only supplies layout
    // params until addView attaches it.
    View root = inflater.inflate(R.layout.galtanor_item_member_dynamic_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMemberDynamicFollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in field order; the first null breaks out with id naming that view, so later
    // views go unchecked and at most one missing ID is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken from rootView without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, and only after cl_content was found.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      // findChildViewById is generic, so the result is cast to AvatarImageView on assignment; a
      // view of another class under iv_avatar throws ClassCastException instead of being reported
      // missing.
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_identity_verified;
      RoundCornerImageView ivIdentityVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityVerified == null) {
        break missingId;
      }

      id = R.id.iv_organize;
      ImageView ivOrganize = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganize == null) {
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
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_follow_name;
      TextView tvFollowName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowName == null) {
        break missingId;
      }

      id = R.id.tv_identity_name;
      TextView tvIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and contentRoot hold the
      // same object.
      return new GaltanorItemMemberDynamicFollowBinding((ConstraintLayout) rootView, clContent,
          contentRoot, ivAvatar, ivIdentityVerified, ivOrganize, ivPreview, tvAction, tvDescription,
          tvDynamicTime, tvFollow, tvFollowName, tvIdentityName, tvNickname);
    }
    // Example: a layout with every view but tv_nickname arrives here with id equal to
    // R.id.tv_nickname, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
