/*
 * Binds the views of the galtanor_item_vote_manage_item layout to typed fields, with the root
 * itself also exposed as clRootView. Both inflate overloads end in bind, which casts the root
 * first, then finds eight required children in a fixed order. It builds the holder only after all
 * of them are present. The first missing child stops binding with a NullPointerException naming
 * that view's resource.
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

import com.meizu.galtanor.ui.edit.enroll.manage.EnrollManageInfoParent;
import com.meizu.galtanor.widgets.AvatarImageView;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemVoteManageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView, since bind stores the cast root in both.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final TextView tvEnrollAgree;

  @NonNull
  public final TextView tvEnrollDisagree;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final ExtendedTextView tvItemLeft;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View vLine;

  @NonNull
  public final EnrollManageInfoParent voteInfoParent;

  private GaltanorItemVoteManageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull AvatarImageView ivAvatar,
      @NonNull TextView tvEnrollAgree, @NonNull TextView tvEnrollDisagree,
      @NonNull TextView tvEventTime, @NonNull ExtendedTextView tvItemLeft,
      @NonNull TextView tvNickname, @NonNull View vLine,
      @NonNull EnrollManageInfoParent voteInfoParent) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.ivAvatar = ivAvatar;
    this.tvEnrollAgree = tvEnrollAgree;
    this.tvEnrollDisagree = tvEnrollDisagree;
    this.tvEventTime = tvEventTime;
    this.tvItemLeft = tvItemLeft;
    this.tvNickname = tvNickname;
    this.vLine = vLine;
    this.voteInfoParent = voteInfoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemVoteManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemVoteManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so parent only supplies layout params. Attaching is a
    // separate step, and a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_item_vote_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemVoteManageItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // For example, if tv_event_time is absent, the avatar and both enroll views are found, id ends
    // as R.id.tv_event_time, and the four later lookups are skipped.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_enroll_agree;
      TextView tvEnrollAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollAgree == null) {
        break missingId;
      }

      id = R.id.tv_enroll_disagree;
      TextView tvEnrollDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollDisagree == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_item_left;
      ExtendedTextView tvItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vote_info_parent;
      // The view under vote_info_parent must be an EnrollManageInfoParent; another view class
      // there fails with a ClassCastException at this assignment.
      EnrollManageInfoParent voteInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (voteInfoParent == null) {
        break missingId;
      }

      return new GaltanorItemVoteManageItemBinding((ConstraintLayout) rootView, clRootView, ivAvatar,
          tvEnrollAgree, tvEnrollDisagree, tvEventTime, tvItemLeft, tvNickname, vLine,
          voteInfoParent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
