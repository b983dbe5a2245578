/*
 * Wraps one inflated item layout and gives direct references to its ten child views and the root,
 * so callers reach them without repeated findViewById calls. Both static inflate methods build the
 * view tree and then pass it to bind. bind looks up each required ID in a fixed order and either
 * constructs the binding or fails on the first absent one. Instances keep nothing beyond these
 * final references, and getRoot returns the same object as contentRoot.
 */
package com.meizu.myplus.databinding;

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
import com.meizu.galtanor.widgets.grid.CommentGridImageView;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

/**
 * Binds the views of galtanor_item_member_dynamic_post; every field is non-null once bind returns,
 * because bind throws before construction if any lookup fails.
 */
public final class GaltanorItemMemberDynamicPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final CommentGridImageView ivPics;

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

  @NonNull
  public final SpanSupportTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; it does no checks of its own and only
   * stores what bind has already verified.
   */
  private GaltanorItemMemberDynamicPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout contentRoot,
      @NonNull AvatarImageView ivAvatar, @NonNull CommentGridImageView ivPics,
      @NonNull RoundCornerImageView ivPreview, @NonNull TextView tvAction,
      @NonNull TextView tvDescription, @NonNull TextView tvDynamicTime,
      @NonNull TextView tvNickname, @NonNull SpanSupportTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.contentRoot = contentRoot;
    this.ivAvatar = ivAvatar;
    this.ivPics = ivPics;
    this.ivPreview = ivPreview;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvDynamicTime = tvDynamicTime;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes from the
   * XML are not turned into LayoutParams, so a later container applies its own defaults.
   */
  @NonNull
  public static GaltanorItemMemberDynamicPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMemberDynamicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching LayoutParams from
    // the parent without adding the view. Attaching is done explicitly below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.galtanor_item_member_dynamic_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMemberDynamicPostBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root itself is content_root. findChildViewById only searches the root's descendants,
      // so the root is taken by cast instead, and a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pics;
      CommentGridImageView ivPics = ViewBindings.findChildViewById(rootView, id);
      if (ivPics == null) {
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

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SpanSupportTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GaltanorItemMemberDynamicPostBinding((ConstraintLayout) rootView, clContent,
          contentRoot, ivAvatar, ivPics, ivPreview, tvAction, tvDescription, tvDynamicTime,
          tvNickname, tvTitle);
    }
    // getResourceName returns the qualified form, so a missing avatar gives a message ending in
    // id/iv_avatar. A later ID is reported only if every earlier one was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
