/*
 * Binds a comment reply row shaped like the comment-content row without its organize and medal
 * images, sticky label and spacer: thirteen children under a ConstraintLayout root. inflate
 * produces the view tree from the reply layout and calls bind, which fetches each child by id and
 * throws on the first one missing, naming it, so a returned binding has all thirteen fields set.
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

public final class GaltanorItemPostCommentReplyBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; returned by getRoot for the caller to attach
   * or display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  /**
   * bind needs the iv_pics child to be a CommentGridImageView; any other class fails the
   * assignment with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CommentGridImageView ivPics;

  @NonNull
  public final ImageView ivReplyIcon;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final LinearLayout llLikeBtn;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvCommentStatus;

  /**
   * Likewise the tv_contents child must be a SpanSupportTextView.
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
  public final TextView tvUserName;

  /**
   * Private so that bind, after its null checks, is the only caller; all fields are thus non-null
   * for the binding's lifetime.
   */
  private GaltanorItemPostCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivLike,
      @NonNull CommentGridImageView ivPics, @NonNull ImageView ivReplyIcon,
      @NonNull ImageView ivVerified, @NonNull LinearLayout llLikeBtn,
      @NonNull LinearLayout llName, @NonNull TextView tvCommentStatus,
      @NonNull SpanSupportTextView tvContents, @NonNull TextView tvLikeCount,
      @NonNull TextView tvReply, @NonNull TextView tvSendLocation, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivPics = ivPics;
    this.ivReplyIcon = ivReplyIcon;
    this.ivVerified = ivVerified;
    this.llLikeBtn = llLikeBtn;
    this.llName = llName;
    this.tvCommentStatus = tvCommentStatus;
    this.tvContents = tvContents;
    this.tvLikeCount = tvLikeCount;
    this.tvReply = tvReply;
    this.tvSendLocation = tvSendLocation;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the add happens, if at all, through addView below;
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.galtanor_item_post_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostCommentReplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups follow field order; with iv_avatar and iv_like found but iv_pics absent, id is left
    // as iv_pics and the ten later lookups are skipped.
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many share the same static type, so an
      // out-of-order edit would compile and silently bind the wrong views.
      return new GaltanorItemPostCommentReplyBinding((ConstraintLayout) rootView, ivAvatar, ivLike,
          ivPics, ivReplyIcon, ivVerified, llLikeBtn, llName, tvCommentStatus, tvContents,
          tvLikeCount, tvReply, tvSendLocation, tvUserName);
    }
    // getResourceName maps the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
