/*
 * Inflates or wraps the galtanor_item_member_dynamic_get_medal layout and exposes seven child
 * views found by ID plus the ConstraintLayout root as public final fields. Both inflate overloads
 * funnel into bind, which is the only caller of the private constructor and either fills every
 * field or throws. As in the other dynamic item bindings, contentRoot is the root view itself, so
 * it and getRoot return one object.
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
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of the layout galtanor_item_member_dynamic_get_medal; it shares field names with
 * the follow binding but lacks the identity, organize and follow views.
 */
public final class GaltanorItemMemberDynamicGetMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds the root view, assigned directly in bind, not a child looked up by ID.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final RoundCornerImageView ivPreview;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDynamicTime;

  @NonNull
  public final TextView tvNickname;

  private GaltanorItemMemberDynamicGetMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout contentRoot,
      @NonNull AvatarImageView ivAvatar, @NonNull RoundCornerImageView ivPreview,
      @NonNull TextView tvAction, @NonNull TextView tvDescription, @NonNull TextView tvDynamicTime,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.contentRoot = contentRoot;
    this.ivAvatar = ivAvatar;
    this.ivPreview = ivPreview;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvDynamicTime = tvDynamicTime;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMemberDynamicGetMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMemberDynamicGetMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root; attaching, when requested, is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.galtanor_item_member_dynamic_get_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMemberDynamicGetMedalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks cl_content, iv_avatar, iv_preview, tv_action, tv_description, tv_dynamic_time and
    // tv_nickname in that order, leaving the block at the first absent one.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Cast without a lookup; a non-ConstraintLayout root throws ClassCastException here, after
      // cl_content has been found.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      // The generic lookup is cast to RoundCornerImageView on assignment, so a view of another
      // class under iv_preview throws ClassCastException rather than reaching the missing-ID
      // message.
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

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and contentRoot are the same
      // object.
      return new GaltanorItemMemberDynamicGetMedalBinding((ConstraintLayout) rootView, clContent,
          contentRoot, ivAvatar, ivPreview, tvAction, tvDescription, tvDynamicTime, tvNickname);
    }
    // Example: with iv_preview absent, id stays R.id.iv_preview, and tv_action and the later views
    // were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
