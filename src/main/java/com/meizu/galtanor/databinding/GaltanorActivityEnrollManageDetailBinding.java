/*
 * Looks up the thirteen child views of the galtanor_activity_enroll_manage_detail layout once and
 * keeps them in final fields, so callers reach each view without searching the hierarchy again.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or hand an already inflated root straight to bind. bind checks the views in a fixed order
 * and stops at the first one it cannot find. If a layout edit drops or renames any listed id,
 * binding therefore fails with that id's resource name instead of leaving a null field.
 */
package com.meizu.galtanor.databinding;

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

import com.meizu.galtanor.ui.edit.enroll.manage.EnrollManageInfoParent;
import com.meizu.galtanor.widgets.AvatarImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorActivityEnrollManageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvEnrollAgree;

  @NonNull
  public final TextView tvEnrollDisagree;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBlank;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final EnrollManageInfoParent voteInfoParent;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * argument was found.
   */
  private GaltanorActivityEnrollManageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivCancel, @NonNull LinearLayout llBtn,
      @NonNull TextView tvEnrollAgree, @NonNull TextView tvEnrollDisagree,
      @NonNull TextView tvEventTime, @NonNull TextView tvInfo, @NonNull TextView tvNickname,
      @NonNull TextView tvTitle, @NonNull View vBlank, @NonNull View vLine, @NonNull View vLine2,
      @NonNull EnrollManageInfoParent voteInfoParent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.llBtn = llBtn;
    this.tvEnrollAgree = tvEnrollAgree;
    this.tvEnrollDisagree = tvEnrollDisagree;
    this.tvEventTime = tvEventTime;
    this.tvInfo = tvInfo;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.vBlank = vBlank;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.voteInfoParent = voteInfoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from, and the
   * layout params declared on the root element are not applied.
   */
  @NonNull
  public static GaltanorActivityEnrollManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityEnrollManageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attachToRoot is always false, so
    // attaching happens in the next step under this method's own flag.
    View root = inflater.inflate(R.layout.galtanor_activity_enroll_manage_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityEnrollManageDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The block
    // ends in a return, so a break is the only way out of it.
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first of them
      // is reported; for example, iv_avatar is reported before tv_title.
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vote_info_parent;
      EnrollManageInfoParent voteInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (voteInfoParent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root element is not a ConstraintLayout.
      return new GaltanorActivityEnrollManageDetailBinding((ConstraintLayout) rootView, ivAvatar,
          ivCancel, llBtn, tvEnrollAgree, tvEnrollDisagree, tvEventTime, tvInfo, tvNickname,
          tvTitle, vBlank, vLine, vLine2, voteInfoParent);
    }
    // Because id still holds the id whose lookup failed, getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
