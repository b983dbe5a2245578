/*
 * Binds galtanor_item_home_follows_dynamic_spec_event with tvButton and tvRefsDescription where
 * the common item binding has tvRefsContent and tvTitle. inflate creates the tree and optionally
 * attaches it, then bind resolves every child by ID in a fixed order. A single absent child aborts
 * with a NullPointerException, so no partly filled binding is ever returned. contentRoot is the
 * root itself, not a looked-up child.
 */
package com.meizu.myplus.databinding;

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
 * Holds the ConstraintLayout root of galtanor_item_home_follows_dynamic_spec_event and its fourteen
 * child views. Here flContainer is a ConstraintLayout, not the FrameLayout used in the common item
 * binding.
 */
public final class GaltanorItemHomeFollowsDynamicSpecEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * The lookup result is cast to ConstraintLayout at assignment, so if fl_container is declared as
   * a class that is not a ConstraintLayout, bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivOrganize;

  @NonNull
  public final RoundCornerImageView ivPreview;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivWearingMedal;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRefsDescription;

  @NonNull
  public final TextView tvRefsTitle;

  @NonNull
  public final TextView tvUserIdentity;

  /**
   * Typed as plain View, so any widget class carrying view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private GaltanorItemHomeFollowsDynamicSpecEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ConstraintLayout flContainer,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivOrganize,
      @NonNull RoundCornerImageView ivPreview, @NonNull ImageView ivUserLevel,
      @NonNull ImageView ivVerified, @NonNull ImageView ivWearingMedal, @NonNull TextView tvButton,
      @NonNull TextView tvNickname, @NonNull TextView tvRefsDescription,
      @NonNull TextView tvRefsTitle, @NonNull TextView tvUserIdentity, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivOrganize = ivOrganize;
    this.ivPreview = ivPreview;
    this.ivUserLevel = ivUserLevel;
    this.ivVerified = ivVerified;
    this.ivWearingMedal = ivWearingMedal;
    this.tvButton = tvButton;
    this.tvNickname = tvNickname;
    this.tvRefsDescription = tvRefsDescription;
    this.tvRefsTitle = tvRefsTitle;
    this.tvUserIdentity = tvUserIdentity;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeFollowsDynamicSpecEventBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeFollowsDynamicSpecEventBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, with layout parameters taken
    // from parent, rather than parent itself; bind must receive the layout's root.
    View root = inflater.inflate(R.layout.galtanor_item_home_follows_dynamic_spec_event, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeFollowsDynamicSpecEventBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong class fails at once with ClassCastException
      // instead of a missing-view error.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // id is updated before each lookup, so after a break it names the first child not found. For
      // example, if tv_button is missing, every lookup through iv_wearing_medal succeeds and the
      // message reports tv_button.
      id = R.id.fl_container;
      ConstraintLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_refs_description;
      TextView tvRefsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRefsDescription == null) {
        break missingId;
      }

      id = R.id.tv_refs_title;
      TextView tvRefsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefsTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_identity;
      TextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every constructor argument is
      // non-null.
      return new GaltanorItemHomeFollowsDynamicSpecEventBinding((ConstraintLayout) rootView,
          contentRoot, flContainer, ivAvatar, ivOrganize, ivPreview, ivUserLevel, ivVerified,
          ivWearingMedal, tvButton, tvNickname, tvRefsDescription, tvRefsTitle, tvUserIdentity,
          viewDivider);
    }
    // Reached only by a break, with id still set to the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
