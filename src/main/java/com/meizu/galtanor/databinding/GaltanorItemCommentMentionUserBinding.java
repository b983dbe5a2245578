/*
 * Binds the galtanor_item_comment_mention_user layout, a ConstraintLayout row holding an avatar, a
 * verified icon and a nickname. Inflating creates the row, and bind resolves the three children by
 * id in that order. If any child is absent, bind throws a NullPointerException naming its id, so
 * an instance always has every field set.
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
import com.cyderix.dreamcar.R;

public final class GaltanorItemCommentMentionUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so construction happens only in bind after all three lookups succeed.
   */
  private GaltanorItemCommentMentionUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivVerified,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVerified = ivVerified;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCommentMentionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The row's layout_ attributes are then ignored, and the caller must
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCommentMentionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the row root itself, which bind needs. The attach to the parent
    // is done separately when requested.
    View root = inflater.inflate(R.layout.galtanor_item_comment_mention_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCommentMentionUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The view under iv_avatar must be an AvatarImageView to match the declared type.
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GaltanorItemCommentMentionUserBinding((ConstraintLayout) rootView, ivAvatar,
          ivVerified, tvNickname);
    }
    // Example: if iv_verified is absent, the avatar was found, but id now holds iv_verified, so
    // the message names iv_verified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
