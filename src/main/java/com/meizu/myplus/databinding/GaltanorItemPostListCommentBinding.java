/*
 * Binds the post-list comment item, a FrameLayout root with an avatar image and a span-capable
 * text view, into one holder. inflate builds the tree and passes its root to bind. bind fetches
 * both children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.AvatarImageView;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final SpanSupportTextView tvComment;

  /**
   * Only bind calls this, so both child fields are non-null by the time an instance exists.
   */
  private GaltanorItemPostListCommentBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull SpanSupportTextView tvComment) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching. A null parent combined with attachToParent
    // set to true fails at addView.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The avatar is checked first, so when both views are missing, the error names iv_avatar.
    missingId: {
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      SpanSupportTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The root must actually be a FrameLayout, or the cast throws ClassCastException.
      return new GaltanorItemPostListCommentBinding((FrameLayout) rootView, ivAvatar, tvComment);
    }
    // Only a break reaches this line, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
