/*
 * Gives the medal poster screen typed access to seventeen child views under a ConstraintLayout
 * root. Callers either inflate the layout, optionally adding it to a parent, or call bind on a
 * tree they already hold. Both routes end in bind, which resolves each id in turn and then hands
 * every result to the private constructor. The first id with no matching view aborts the whole
 * binding with an exception that names it, so callers never see a partly bound instance.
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

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Typed view references for the galtanor_activity_member_medal_poster layout. The field clImg is
 * declared as a LinearLayout, despite its prefix. Changing the element type in the layout means
 * changing it here and in bind together.
 */
public final class GaltanorActivityMemberMedalPosterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which keeps its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clImg;

  @NonNull
  public final ConstraintLayout clMemberStatistic;

  /**
   * Typed as the myplusbase RoundCornerImageView, whereas the medal list binding types its
   * iv_avatar as ShapeableImageView. Each binding checks only against its own layout, so the two
   * layouts may differ there.
   */
  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * The layout's tips_layout element must be a TipsLayoutView or a subclass of it, or the lookup
   * in bind fails with a cast error.
   */
  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGainDate;

  @NonNull
  public final TextView tvMedalDetail;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * Private so that only bind, after its null checks, can create an instance; the arguments are
   * stored as given.
   */
  private GaltanorActivityMemberMedalPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clImg, @NonNull ConstraintLayout clMemberStatistic,
      @NonNull RoundCornerImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivMedal, @NonNull ImageView ivPoster, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llBtn, @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvBack,
      @NonNull TextView tvGainDate, @NonNull TextView tvMedalDetail, @NonNull TextView tvMedalName,
      @NonNull TextView tvMedalShare, @NonNull TextView tvName, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.clMemberStatistic = clMemberStatistic;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMedal = ivMedal;
    this.ivPoster = ivPoster;
    this.ivQrcode = ivQrcode;
    this.llBtn = llBtn;
    this.tipsLayout = tipsLayout;
    this.tvBack = tvBack;
    this.tvGainDate = tvGainDate;
    this.tvMedalDetail = tvMedalDetail;
    this.tvMedalName = tvMedalName;
    this.tvMedalShare = tvMedalShare;
    this.tvName = tvName;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  /**
   * Hands back the root that bind was called with, attached to a parent or not.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityMemberMedalPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityMemberMedalPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attachToRoot is false;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.galtanor_activity_member_medal_poster, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    // Binding happens after the attach, so a failed bind can leave the inflated root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityMemberMedalPosterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every break leaves this block for the error path below; falling through all seventeen checks
    // reaches the return instead.
    missingId: {
      id = R.id.cl_img;
      // The generic lookup casts at this assignment. A cl_img element that is not a LinearLayout
      // throws ClassCastException here rather than being reported as missing.
      LinearLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.cl_member_statistic;
      ConstraintLayout clMemberStatistic = ViewBindings.findChildViewById(rootView, id);
      if (clMemberStatistic == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.tv_medal_share;
      TextView tvMedalShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalShare == null) {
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

      // The root cast needs the layout's top element to be a ConstraintLayout; it is attempted
      // only once every child has been found.
      return new GaltanorActivityMemberMedalPosterBinding((ConstraintLayout) rootView, clImg,
          clMemberStatistic, ivAvatar, ivBack, ivMedal, ivPoster, ivQrcode, llBtn, tipsLayout,
          tvBack, tvGainDate, tvMedalDetail, tvMedalName, tvMedalShare, tvName, tvTips1, tvTips2);
    }
    // id still holds the failed lookup. If cl_img and tv_tips2 are both missing, only cl_img is
    // reported, since the block stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
