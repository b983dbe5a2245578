/*
 * Binds the home store layout, rooted in a CoordinatorLayout, to final typed fields. These cover
 * an app bar with a collapsing toolbar and tabs, two pagers, views named for loading and empty
 * states, and several widgets from other packages. inflate turns the layout resource into views
 * and hands the root to bind. bind resolves twenty-one children and passes them with the root to
 * the constructor. Any absent ID aborts with a NullPointerException naming it, so a returned
 * binding has every field set.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meizu.galtanor.ui.store.widget.StoreIntergralView;
import com.meizu.myplusbase.widgets.DotIndicator;
import com.meizu.myplusbase.widgets.FixedRatioViewPager;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Fields are final and assigned once, so to point them at a rebuilt tree a caller must call bind
 * on it and keep the new instance.
 */
public final class GaltanorActivityHomeStoreBinding implements ViewBinding {
  /**
   * Declared as CoordinatorLayout because bind casts the root to it; the layout's root element
   * must be that class.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingBar;

  @NonNull
  public final FrameLayout flTabBar;

  @NonNull
  public final DotIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  /**
   * Fields with an Empty suffix (ivBackEmpty, tvRecordEmpty, tvTitleEmpty) are separate views
   * under their own IDs. Setting text, visibility or listeners on one does not affect its
   * counterpart without the suffix.
   */
  @NonNull
  public final ImageView ivBackEmpty;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final StoreIntergralView storeIntergralView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEmpty;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBlank;

  @NonNull
  public final View vFakeStatusBar;

  @NonNull
  public final ViewPager2 vpContainer;

  @NonNull
  public final FixedRatioViewPager vpImages;

  /**
   * Argument order matches bind's alphabetical lookup order. Several parameters share a type, so a
   * swap would compile and bind the wrong views.
   */
  public GaltanorActivityHomeStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingBar,
      @NonNull FrameLayout flTabBar, @NonNull DotIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackEmpty, @NonNull ImageView ivBlur, @NonNull LinearLayout llLoading,
      @NonNull RelativeLayout rlEmpty, @NonNull StoreIntergralView storeIntergralView,
      @NonNull TabLayout tabLayout, @NonNull TipsLayoutView tipsLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvRecord, @NonNull TextView tvRecordEmpty, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleEmpty, @NonNull View vBlank, @NonNull View vFakeStatusBar,
      @NonNull ViewPager2 vpContainer, @NonNull FixedRatioViewPager vpImages) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingBar = collapsingBar;
    this.flTabBar = flTabBar;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBackEmpty = ivBackEmpty;
    this.ivBlur = ivBlur;
    this.llLoading = llLoading;
    this.rlEmpty = rlEmpty;
    this.storeIntergralView = storeIntergralView;
    this.tabLayout = tabLayout;
    this.tipsLayout = tipsLayout;
    this.toolBar = toolBar;
    this.tvRecord = tvRecord;
    this.tvRecordEmpty = tvRecordEmpty;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
    this.vBlank = vBlank;
    this.vFakeStatusBar = vFakeStatusBar;
    this.vpContainer = vpContainer;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root; no lookup or inflation happens.
    return rootView;
  }

  @NonNull
  public static GaltanorActivityHomeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent; a given parent only
    // supplies LayoutParams. Attachment happens only through addView below.
    View root = inflater.inflate(R.layout.galtanor_activity_home_store, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The root is added before bind, so a bind
      // failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityHomeStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id lives outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    missingId: {
      // IDs are checked alphabetically, not in layout order. If both tool_bar and tab_layout were
      // missing, tab_layout would be reported.
      id = R.id.app_bar_layout;
      // The generic result is assigned straight to AppBarLayout. A view of another class under
      // this ID throws ClassCastException here instead of the missing-ID error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_bar;
      CollapsingToolbarLayout collapsingBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingBar == null) {
        break missingId;
      }

      id = R.id.fl_tab_bar;
      FrameLayout flTabBar = ViewBindings.findChildViewById(rootView, id);
      if (flTabBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_empty;
      ImageView ivBackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBackEmpty == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.store_intergral_view;
      // StoreIntergralView is looked up like any other view; its own setup is not touched by the
      // binding.
      StoreIntergralView storeIntergralView = ViewBindings.findChildViewById(rootView, id);
      if (storeIntergralView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_empty;
      TextView tvRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_fake_status_bar;
      View vFakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusBar == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.vp_images;
      FixedRatioViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast needs the root to be a
      // CoordinatorLayout.
      return new GaltanorActivityHomeStoreBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingBar, flTabBar, indicator, ivBack, ivBackEmpty, ivBlur, llLoading, rlEmpty,
          storeIntergralView, tabLayout, tipsLayout, toolBar, tvRecord, tvRecordEmpty, tvTitle,
          tvTitleEmpty, vBlank, vFakeStatusBar, vpContainer, vpImages);
    }
    // Reached only through a break. For example, if vp_images is the only ID absent, every earlier
    // lookup succeeds, id stays R.id.vp_images, and the message ends in id/vp_images.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
