/*
 * Wraps one inflated reply-comment row so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads lead into bind. bind checks each required
 * child in a fixed order. It then either builds the binding through the private constructor or
 * throws an exception naming the first absent id. Inflation never attaches the root itself;
 * attaching is a separate addView step, so the binding comes out the same whether or not the row
 * joined a parent.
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

/**
 * Binding for the galtanor_item_reply_comment layout, whose root is a ConstraintLayout holding all
 * thirteen views below. Every field is non-null once bind returns.
 */
public final class GaltanorItemReplyCommentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which hands it back typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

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

  private GaltanorItemReplyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivLike,
      @NonNull CommentGridImageView ivPics, @NonNull ImageView ivReplyIcon,
      @NonNull ImageView ivVerified, @NonNull LinearLayout llLikeBtn, @NonNull LinearLayout llName,
      @NonNull TextView tvCommentStatus, @NonNull SpanSupportTextView tvContents,
      @NonNull TextView tvLikeCount, @NonNull TextView tvReply, @NonNull TextView tvSendLocation,
      @NonNull TextView tvUserName) {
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

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent there is nothing to build layout params
   * from, and the row comes back unattached.
   */
  @NonNull
  public static GaltanorItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is still passed
    // so the inflater can build layout params that suit it, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.galtanor_item_reply_comment, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing a child throws only after the row has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static GaltanorItemReplyCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving the labeled block is the single failure exit. Any null lookup breaks past the return
    // to the throw below, so only a complete set of views reaches the constructor.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both iv_like and tv_reply are
      // absent, for example, the break comes at iv_like, so the exception names iv_like alone.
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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new GaltanorItemReplyCommentBinding((ConstraintLayout) rootView, ivAvatar, ivLike,
          ivPics, ivReplyIcon, ivVerified, llLikeBtn, llName, tvCommentStatus, tvContents,
          tvLikeCount, tvReply, tvSendLocation, tvUserName);
    }
    // Reached only through a break, while id still holds the failed lookup. getResourceName turns
    // that int into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no binding with a null field is ever handed out; the error shows
    // up where the layout is read, not at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
