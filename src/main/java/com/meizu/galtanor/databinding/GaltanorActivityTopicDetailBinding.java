/*
 * Gives the topic-detail layout typed, non-null handles to a FrameLayout root and the views
 * beneath it, including an AppBarLayout, an InterceptableCoordinatorLayout, a ViewPager, a tab
 * layout, a banner view and several TextViews. inflate builds the layout and passes its root to
 * bind. bind runs one lookup per id in alphabetical id order and constructs the binding only after
 * all of them succeed. Any failure stops at the first absent id and throws, so bind never returns
 * a partly filled instance.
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
import com.meizu.galtanor.ui.topicdetail.TopicBannerView;
import com.meizu.galtanor.utils.InterceptableCoordinatorLayout;
import com.meizu.galtanor.widgets.EquidistanceTabLayout;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_activity_topic_detail, a FrameLayout root with 23 required descendant views.
 * This includes the plain View fields viewBannerBottom and viewStubSpace: removing any of them
 * from the layout makes bind throw.
 */
public final class GaltanorActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ExtendedTextView btnGotoPost;

  /**
   * Typed as ImageView although its id is cl_back. The view the layout puts under that id must be
   * an ImageView, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView clBack;

  /**
   * The same rule as clBack applies: the view under cl_share must be an ImageView.
   */
  @NonNull
  public final ImageView clShare;

  @NonNull
  public final ConstraintLayout clTopicCard;

  /**
   * Declared as InterceptableCoordinatorLayout rather than a plain CoordinatorLayout, so the
   * layout must use that class for the coordinator id.
   */
  @NonNull
  public final InterceptableCoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flBtn;

  /**
   * This is a ConstraintLayout despite sharing the fl prefix with the FrameLayout fields, and bind
   * casts the view under fl_hang_top_bar to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout flHangTopBar;

  @NonNull
  public final FrameLayout flStub;

  @NonNull
  public final RoundCornerImageView ivImage;

  /**
   * tabLayout and vpDetail are bound separately; nothing in this binding links the tab layout to
   * the pager.
   */
  @NonNull
  public final EquidistanceTabLayout tabLayout;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TopicBannerView topicBanner;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvTitleFollow;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final TextView tvTopicAlias;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Because the field type is View, the cast never fails for this id, and any view class in the
   * layout is accepted.
   */
  @NonNull
  public final View viewBannerBottom;

  /**
   * As with viewBannerBottom, only the presence of this view is checked, not its class.
   */
  @NonNull
  public final View viewStubSpace;

  @NonNull
  public final ViewPager vpDetail;

  /**
   * Parameters follow the field order, and bind passes its locals in that same order. Adding a
   * view therefore means updating the fields, this signature, the assignments and the call in bind
   * together.
   */
  private GaltanorActivityTopicDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ExtendedTextView btnGotoPost,
      @NonNull ImageView clBack, @NonNull ImageView clShare,
      @NonNull ConstraintLayout clTopicCard, @NonNull InterceptableCoordinatorLayout coordinator,
      @NonNull FrameLayout flBtn, @NonNull ConstraintLayout flHangTopBar,
      @NonNull FrameLayout flStub, @NonNull RoundCornerImageView ivImage,
      @NonNull EquidistanceTabLayout tabLayout, @NonNull TipsLayoutView tipsLayout,
      @NonNull TopicBannerView topicBanner, @NonNull TextView tvDescription,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowCount, @NonNull TextView tvTitleFollow,
      @NonNull TextView tvTopBarTitle, @NonNull TextView tvTopicAlias,
      @NonNull TextView tvTopicName, @NonNull View viewBannerBottom, @NonNull View viewStubSpace,
      @NonNull ViewPager vpDetail) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnGotoPost = btnGotoPost;
    this.clBack = clBack;
    this.clShare = clShare;
    this.clTopicCard = clTopicCard;
    this.coordinator = coordinator;
    this.flBtn = flBtn;
    this.flHangTopBar = flHangTopBar;
    this.flStub = flStub;
    this.ivImage = ivImage;
    this.tabLayout = tabLayout;
    this.tipsLayout = tipsLayout;
    this.topicBanner = topicBanner;
    this.tvDescription = tvDescription;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvTitleFollow = tvTitleFollow;
    this.tvTopBarTitle = tvTopBarTitle;
    this.tvTopicAlias = tvTopicAlias;
    this.tvTopicName = tvTopicName;
    this.viewBannerBottom = viewBannerBottom;
    this.viewStubSpace = viewStubSpace;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root, which bind needs, while the parent
    // argument only supplies layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.galtanor_activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityTopicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so after a break id names exactly the lookup that
    // returned null. Views found earlier are discarded.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so the cast to the declared local type happens on
      // assignment. A view of the wrong class throws ClassCastException here, not the missing-view
      // exception.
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

      id = R.id.cl_share;
      ImageView clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_topic_card;
      ConstraintLayout clTopicCard = ViewBindings.findChildViewById(rootView, id);
      if (clTopicCard == null) {
        break missingId;
      }

      id = R.id.coordinator;
      InterceptableCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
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

      // The view under iv_image must be a RoundCornerImageView; a plain ImageView there fails the
      // cast.
      id = R.id.iv_image;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      EquidistanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The tips_layout id is also bound in the product-search and topic-list bindings, and in
      // each of them it must resolve to a TipsLayoutView.
      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // bind only looks this view up and casts it; no banner content is set here.
      id = R.id.topic_banner;
      TopicBannerView topicBanner = ViewBindings.findChildViewById(rootView, id);
      if (topicBanner == null) {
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

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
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

      id = R.id.tv_topic_alias;
      TextView tvTopicAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAlias == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.view_banner_bottom;
      View viewBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerBottom == null) {
        break missingId;
      }

      id = R.id.view_stub_space;
      View viewStubSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSpace == null) {
        break missingId;
      }

      id = R.id.vp_detail;
      ViewPager vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the final cast requires the root to be a
      // FrameLayout.
      return new GaltanorActivityTopicDetailBinding((FrameLayout) rootView, appBarLayout,
          btnGotoPost, clBack, clShare, clTopicCard, coordinator, flBtn, flHangTopBar, flStub,
          ivImage, tabLayout, tipsLayout, topicBanner, tvDescription, tvFollow, tvFollowCount,
          tvTitleFollow, tvTopBarTitle, tvTopicAlias, tvTopicName, viewBannerBottom, viewStubSpace,
          vpDetail);
    }
    // For example, if tab_layout is absent, the lookups stop right after iv_image succeeds, and
    // the message names id/tab_layout prefixed with its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
