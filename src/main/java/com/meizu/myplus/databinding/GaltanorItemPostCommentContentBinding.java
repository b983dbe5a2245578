/*
 * Binds a post comment row: a ConstraintLayout root with seven image views including an avatar and
 * a picture grid, two LinearLayouts, a span-aware content text, six TextViews and a spacer View.
 * Callers either inflate the layout or hand an existing root to bind; both routes end in bind,
 * which resolves all seventeen children by id. Lookup order follows the field order, and the first
 * absent child aborts the whole bind with a NullPointerException naming its id, so no partly
 * filled binding is ever returned.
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
import com.meizu.galtanor.widgets.grid.CommentGridImageView;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostCommentContentBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot; its ConstraintLayout type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivOrganize;

  /**
   * A CommentGridImageView rather than a plain ImageView; bind requires the iv_pics child to be
   * that class, or the assignment from findChildViewById fails with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final CommentGridImageView ivPics;

  @NonNull
  public final ImageView ivReplyIcon;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivWearingMedal;

  @NonNull
  public final LinearLayout llLikeBtn;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvCommentStatus;

  /**
   * Typed as SpanSupportTextView, so the tv_contents element in the layout must be that class, not
   * a plain TextView.
   */
  @NonNull
  public final SpanSupportTextView tvContents;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSendLocation;

  @NonNull
  public final TextView tvSticky;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vSpace;

  /**
   * Only bind calls this, after each of the seventeen views has been found, so every field holds a
   * non-null view.
   */
  private GaltanorItemPostCommentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivOrganize,
      @NonNull CommentGridImageView ivPics, @NonNull ImageView ivReplyIcon,
      @NonNull ImageView ivVerified, @NonNull ImageView ivWearingMedal,
      @NonNull LinearLayout llLikeBtn, @NonNull LinearLayout llName,
      @NonNull TextView tvCommentStatus, @NonNull SpanSupportTextView tvContents,
      @NonNull TextView tvLikeCount, @NonNull TextView tvReply, @NonNull TextView tvSendLocation,
      @NonNull TextView tvSticky, @NonNull TextView tvUserName, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivOrganize = ivOrganize;
    this.ivPics = ivPics;
    this.ivReplyIcon = ivReplyIcon;
    this.ivVerified = ivVerified;
    this.ivWearingMedal = ivWearingMedal;
    this.llLikeBtn = llLikeBtn;
    this.llName = llName;
    this.tvCommentStatus = tvCommentStatus;
    this.tvContents = tvContents;
    this.tvLikeCount = tvLikeCount;
    this.tvReply = tvReply;
    this.tvSendLocation = tvSendLocation;
    this.tvSticky = tvSticky;
    this.tvUserName = tvUserName;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, leaving the root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while adding stays under
    // attachToParent's control below; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_post_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostCommentContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Seventeen lookups run in field order; if iv_avatar through ll_name are all present but
    // tv_comment_status is not, id holds tv_comment_status at the break and the seven remaining
    // lookups never run.
    missingId: {
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_organize;
      ImageView ivOrganize = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganize == null) {
        break missingId;
      }

      id = R.id.iv_pics;
      CommentGridImageView ivPics = ViewBindings.findChildViewById(rootView, id);
      if (ivPics == null) {
        break missingId;
      }

      id = R.id.iv_reply_icon;
      ImageView ivReplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyIcon == null) {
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

      id = R.id.ll_like_btn;
      LinearLayout llLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLikeBtn == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_comment_status;
      TextView tvCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentStatus == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      SpanSupportTextView tvContents = ViewBindings.findChildViewById(rootView, id);
      if (tvContents == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_send_location;
      TextView tvSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLocation == null) {
        break missingId;
      }

      id = R.id.tv_sticky;
      TextView tvSticky = ViewBindings.findChildViewById(rootView, id);
      if (tvSticky == null) {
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

      // Argument order must match the constructor's parameter list; many neighbours share the
      // ImageView or TextView type, so a swap would still compile but wire the wrong view to a
      // field.
      return new GaltanorItemPostCommentContentBinding((ConstraintLayout) rootView, ivAvatar, ivLike,
          ivOrganize, ivPics, ivReplyIcon, ivVerified, ivWearingMedal, llLikeBtn, llName,
          tvCommentStatus, tvContents, tvLikeCount, tvReply, tvSendLocation, tvSticky, tvUserName,
          vSpace);
    }
    // Only reached through a break, so id is always one whose lookup returned null;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
