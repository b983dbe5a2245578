/*
 * Binds galtanor_item_home_follows_dynamic_common: inflate builds the view tree without attaching
 * it, optionally adds it to a parent, then bind resolves each required child by ID and passes them
 * all to the private constructor. bind checks the children one at a time in a fixed order and
 * stops at the first absent one, so a binding either has every field set or is never created.
 * contentRoot is not looked up; it is the root view itself, so rootView and contentRoot hold the
 * same object.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.AvatarImageView;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

/**
 * Holds the ConstraintLayout root of galtanor_item_home_follows_dynamic_common and its fourteen
 * child views. Instances come only from inflate or bind, so all fields are non-null.
 */
public final class GaltanorItemHomeFollowsDynamicCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final FrameLayout flContainer;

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
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRefsContent;

  @NonNull
  public final TextView tvRefsTitle;

  /**
   * Typed as SpanSupportTextView, so the view with tv_title must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SpanSupportTextView tvTitle;

  @NonNull
  public final TextView tvUserIdentity;

  /**
   * Typed as plain View, so any widget class carrying view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private GaltanorItemHomeFollowsDynamicCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull FrameLayout flContainer,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivOrganize,
      @NonNull RoundCornerImageView ivPreview, @NonNull ImageView ivUserLevel,
      @NonNull ImageView ivVerified, @NonNull ImageView ivWearingMedal,
      @NonNull TextView tvNickname, @NonNull TextView tvRefsContent, @NonNull TextView tvRefsTitle,
      @NonNull SpanSupportTextView tvTitle, @NonNull TextView tvUserIdentity,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivOrganize = ivOrganize;
    this.ivPreview = ivPreview;
    this.ivUserLevel = ivUserLevel;
    this.ivVerified = ivVerified;
    this.ivWearingMedal = ivWearingMedal;
    this.tvNickname = tvNickname;
    this.tvRefsContent = tvRefsContent;
    this.tvRefsTitle = tvRefsTitle;
    this.tvTitle = tvTitle;
    this.tvUserIdentity = tvUserIdentity;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeFollowsDynamicCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeFollowsDynamicCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the layout its parent-derived layout
    // parameters while returning the inflated root itself; with true the inflater would return
    // parent instead, which is not what bind expects.
    View root = inflater.inflate(R.layout.galtanor_item_home_follows_dynamic_common, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeFollowsDynamicCommonBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root serves as both rootView and contentRoot; this cast throws ClassCastException
      // before any lookup if the given view is not a ConstraintLayout.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // Lookups run in the same order as the constructor parameters, and id always holds the ID
      // tried last, so the throw below names exactly the first missing view. For example, if
      // iv_organize is absent, fl_container and iv_avatar are found, the break happens with id set
      // to R.id.iv_organize, and the message ends with its resource name.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_refs_content;
      TextView tvRefsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefsContent == null) {
        break missingId;
      }

      id = R.id.tv_refs_title;
      TextView tvRefsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SpanSupportTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root is cast again here; the earlier cast to the same type has already succeeded.
      return new GaltanorItemHomeFollowsDynamicCommonBinding((ConstraintLayout) rootView, contentRoot,
          flContainer, ivAvatar, ivOrganize, ivPreview, ivUserLevel, ivVerified, ivWearingMedal,
          tvNickname, tvRefsContent, tvRefsTitle, tvTitle, tvUserIdentity, viewDivider);
    }
    // Only reached through a break, so id is always a view ID that was tried and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
