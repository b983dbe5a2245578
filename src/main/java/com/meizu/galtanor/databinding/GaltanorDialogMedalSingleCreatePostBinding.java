/*
 * Binds the views of layout galtanor_dialog_medal_single_create_post to typed fields: a
 * ConstraintLayout root and sixteen child views, from plain ImageViews and TextViews to a
 * RoundCornerImageView and a RecyclerView. Callers either inflate the layout through the inflate
 * overloads or hand an existing root to bind, and both paths share the same checks. bind walks the
 * ids one after another and creates the object only when all sixteen are found, so the fields
 * never hold null. The binding only holds references; it sets no text, images, adapter or
 * listeners on any view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorDialogMedalSingleCreatePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout, since that is the type bind looks it up as; code that treats it as
   * another container type must change this field and its lookup together.
   */
  @NonNull
  public final LinearLayout clImg;

  @NonNull
  public final ConstraintLayout clMemberStatistic;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Held as found in the layout; nothing here gives it a layout manager or adapter.
   */
  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvGainDate;

  @NonNull
  public final TextView tvMedalDetail;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as its only caller; the argument order matches the field order, so adding a
   * view means changing the fields, this signature and the call in bind together.
   */
  private GaltanorDialogMedalSingleCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clImg, @NonNull ConstraintLayout clMemberStatistic,
      @NonNull ConstraintLayout clShare, @NonNull RoundCornerImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivMedal, @NonNull ImageView ivPoster,
      @NonNull ImageView ivQrcode, @NonNull RecyclerView rvShare, @NonNull TextView tvGainDate,
      @NonNull TextView tvMedalDetail, @NonNull TextView tvMedalName, @NonNull TextView tvName,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.clMemberStatistic = clMemberStatistic;
    this.clShare = clShare;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivMedal = ivMedal;
    this.ivPoster = ivPoster;
    this.ivQrcode = ivQrcode;
    this.rvShare = rvShare;
    this.tvGainDate = tvGainDate;
    this.tvMedalDetail = tvMedalDetail;
    this.tvMedalName = tvMedalName;
    this.tvName = tvName;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogMedalSingleCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout parameters from a container and
    // attachToParent is false, leaving the view unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogMedalSingleCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires;
    // parent still supplies layout parameters. When attachToParent is true, parent must not be
    // null, because addView is then called on it.
    View root = inflater.inflate(R.layout.galtanor_dialog_medal_single_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogMedalSingleCreatePostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Breaking out of this labeled block jumps past the return straight to the error code below,
    // so reaching the end of the block only happens through return. For example, if tv_tips1 were
    // absent, the thirteen lookups before it succeed, id holds R.id.tv_tips1 at the break, and
    // tv_tips2 and tv_title are never checked.
    missingId: {
      id = R.id.cl_img;
      LinearLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.cl_member_statistic;
      ConstraintLayout clMemberStatistic = ViewBindings.findChildViewById(rootView, id);
      if (clMemberStatistic == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tv_gain_date;
      TextView tvGainDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGainDate == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail;
      TextView tvMedalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDetail == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, even
      // after all sixteen children were found.
      return new GaltanorDialogMedalSingleCreatePostBinding((ConstraintLayout) rootView, clImg,
          clMemberStatistic, clShare, ivAvatar, ivClose, ivMedal, ivPoster, ivQrcode, rvShare,
          tvGainDate, tvMedalDetail, tvMedalName, tvName, tvTips1, tvTips2, tvTitle);
    }
    // Builds the message from the id held at the break, in package:type/entry form, and signals
    // the missing view as a NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
