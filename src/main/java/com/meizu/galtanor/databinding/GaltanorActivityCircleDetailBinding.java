/*
 * Holds typed references to the 26 child views that the circle detail layout must contain, so
 * callers reach them without repeated lookups. The inflate overloads inflate
 * R.layout.galtanor_activity_circle_detail and pass the result to bind. bind resolves each id in a
 * fixed order, then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. The root must be a FrameLayout, and every public field is final
 * and set once, so a binding reflects the view tree as it stood when bind ran.
 */
package com.meizu.galtanor.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.meizu.galtanor.utils.InterceptableCoordinatorLayout;
import com.meizu.galtanor.widgets.CircleStickyParent;
import com.meizu.galtanor.widgets.TopicDoubleLineLayout;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.meizu.myplusbase.widgets.MaskImageView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this concrete layout
 * type.
 */
public final class GaltanorActivityCircleDetailBinding implements ViewBinding {
  /**
   * Private because it is reached only through getRoot; it is the same View object that was passed
   * to bind, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is non-null once construction finishes, because bind calls the
   * constructor only after all 26 lookups have succeeded.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ExtendedTextView btnGotoPost;

  @NonNull
  public final ImageView clBack;

  @NonNull
  public final ImageView clHoster;

  @NonNull
  public final ImageView clShare;

  @NonNull
  public final ConstraintLayout clTopInfoParent;

  @NonNull
  public final InterceptableCoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout flHangTopBar;

  @NonNull
  public final FrameLayout flStub;

  @NonNull
  public final MaskImageView ivBanner;

  @NonNull
  public final MaskImageView ivBannerBlur;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final RoundCornerImageView ivTopBarIcon;

  @NonNull
  public final TopicDoubleLineLayout relativeTopics;

  @NonNull
  public final CircleStickyParent stickyParent;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvPostCount;

  @NonNull
  public final TextView tvTitleFollow;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final View viewBottomMargin;

  @NonNull
  public final View viewStubSpace;

  @NonNull
  public final View viewWhiteMask;

  @NonNull
  public final ViewPager vpFragment;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing and just stores the references.
   */
  private GaltanorActivityCircleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ExtendedTextView btnGotoPost,
      @NonNull ImageView clBack, @NonNull ImageView clHoster, @NonNull ImageView clShare,
      @NonNull ConstraintLayout clTopInfoParent,
      @NonNull InterceptableCoordinatorLayout coordinator,
      @NonNull ConstraintLayout flHangTopBar, @NonNull FrameLayout flStub,
      @NonNull MaskImageView ivBanner, @NonNull MaskImageView ivBannerBlur,
      @NonNull RoundCornerImageView ivImage, @NonNull RoundCornerImageView ivTopBarIcon,
      @NonNull TopicDoubleLineLayout relativeTopics, @NonNull CircleStickyParent stickyParent,
      @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvCircleName,
      @NonNull TextView tvDescription, @NonNull TextView tvFollow, @NonNull TextView tvPostCount,
      @NonNull TextView tvTitleFollow, @NonNull TextView tvTopBarTitle,
      @NonNull View viewBottomMargin, @NonNull View viewStubSpace, @NonNull View viewWhiteMask,
      @NonNull ViewPager vpFragment) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnGotoPost = btnGotoPost;
    this.clBack = clBack;
    this.clHoster = clHoster;
    this.clShare = clShare;
    this.clTopInfoParent = clTopInfoParent;
    this.coordinator = coordinator;
    this.flHangTopBar = flHangTopBar;
    this.flStub = flStub;
    this.ivBanner = ivBanner;
    this.ivBannerBlur = ivBannerBlur;
    this.ivImage = ivImage;
    this.ivTopBarIcon = ivTopBarIcon;
    this.relativeTopics = relativeTopics;
    this.stickyParent = stickyParent;
    this.tipsLayout = tipsLayout;
    this.tvCircleName = tvCircleName;
    this.tvDescription = tvDescription;
    this.tvFollow = tvFollow;
    this.tvPostCount = tvPostCount;
    this.tvTitleFollow = tvTitleFollow;
    this.tvTopBarTitle = tvTopBarTitle;
    this.viewBottomMargin = viewBottomMargin;
    this.viewStubSpace = viewStubSpace;
    this.viewWhiteMask = viewWhiteMask;
    this.vpFragment = vpFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_activity_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing, the exception is thrown while
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityCircleDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the id that failed.
      id = R.id.app_bar_layout;
      // findChildViewById searches below rootView for the id and returns null instead of throwing,
      // which is what lets each step test for null and break out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_goto_post;
      ExtendedTextView btnGotoPost = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPost == null) {
        break missingId;
      }

      id = R.id.cl_back;
      ImageView clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_hoster;
      ImageView clHoster = ViewBindings.findChildViewById(rootView, id);
      if (clHoster == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ImageView clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_top_info_parent;
      ConstraintLayout clTopInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (clTopInfoParent == null) {
        break missingId;
      }

      id = R.id.coordinator;
      InterceptableCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_hang_top_bar;
      ConstraintLayout flHangTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flHangTopBar == null) {
        break missingId;
      }

      id = R.id.fl_stub;
      FrameLayout flStub = ViewBindings.findChildViewById(rootView, id);
      if (flStub == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      MaskImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_blur;
      MaskImageView ivBannerBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBlur == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_icon;
      RoundCornerImageView ivTopBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarIcon == null) {
        break missingId;
      }

      id = R.id.relative_topics;
      TopicDoubleLineLayout relativeTopics = ViewBindings.findChildViewById(rootView, id);
      if (relativeTopics == null) {
        break missingId;
      }

      id = R.id.sticky_parent;
      CircleStickyParent stickyParent = ViewBindings.findChildViewById(rootView, id);
      if (stickyParent == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_post_count;
      TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCount == null) {
        break missingId;
      }

      id = R.id.tv_title_follow;
      TextView tvTitleFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFollow == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_margin;
      View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMargin == null) {
        break missingId;
      }

      id = R.id.view_stub_space;
      View viewStubSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSpace == null) {
        break missingId;
      }

      id = R.id.view_white_mask;
      View viewWhiteMask = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteMask == null) {
        break missingId;
      }

      id = R.id.vp_fragment;
      ViewPager vpFragment = ViewBindings.findChildViewById(rootView, id);
      if (vpFragment == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The argument order must match the
      // constructor parameters: several share a type (three ImageViews, six TextViews, three plain
      // Views), so a swap would compile but bind the wrong widgets.
      return new GaltanorActivityCircleDetailBinding((FrameLayout) rootView, appBarLayout,
          btnGotoPost, clBack, clHoster, clShare, clTopInfoParent, coordinator, flHangTopBar,
          flStub, ivBanner, ivBannerBlur, ivImage, ivTopBarIcon, relativeTopics, stickyParent,
          tipsLayout, tvCircleName, tvDescription, tvFollow, tvPostCount, tvTitleFollow,
          tvTopBarTitle, viewBottomMargin, viewStubSpace, viewWhiteMask, vpFragment);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. For example, if
    // only cl_share were absent, the first four lookups succeed, id holds R.id.cl_share, and the
    // message ends with the entry name cl_share.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
