/*
 * Binds the equity-center screen, whose root is a CoordinatorLayout, to typed fields that include
 * a nested binding for an included banner layout. The inflate overloads inflate
 * activity_equity_center and pass the root to bind. bind finds each required view by id in a fixed
 * order; for in_banner it hands the found view to EquityItemBannerBinding.bind before continuing.
 * If any lookup returns null, bind throws with the resource name of that id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class ActivityEquityCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingBar;

  /**
   * A binding object rather than a view: it wraps the included banner layout whose root has id
   * in_banner, and its own fields reach the views inside it.
   */
  @NonNull
  public final EquityItemBannerBinding inBanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linCarInfo;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCarTips;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * through it.
   */
  @NonNull
  public final View vTitleBarBg;

  private ActivityEquityCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingBar,
      @NonNull EquityItemBannerBinding inBanner, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linCarInfo, @NonNull RecyclerView rvDetails,
      @NonNull NestedScrollView scrollView, @NonNull TipsLayoutView tipsLayout,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvCarTips, @NonNull TextView tvCarTitle,
      @NonNull TextView tvTitle, @NonNull View vTitleBarBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingBar = collapsingBar;
    this.inBanner = inBanner;
    this.ivIcon = ivIcon;
    this.linCarInfo = linCarInfo;
    this.rvDetails = rvDetails;
    this.scrollView = scrollView;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.tvCarTips = tvCarTips;
    this.tvCarTitle = tvCarTitle;
    this.tvTitle = tvTitle;
    this.vTitleBarBg = vTitleBarBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_equity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquityCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error message.
    int id;
    // Lookups follow the field order, so when several views are missing the first in this sequence
    // is the one reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_bar;
      CollapsingToolbarLayout collapsingBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingBar == null) {
        break missingId;
      }

      // The included layout's root is found by the id given at the include site, then bound on its
      // own below.
      id = R.id.in_banner;
      View inBanner = ViewBindings.findChildViewById(rootView, id);
      if (inBanner == null) {
        break missingId;
      }
      // Runs the banner's own lookups before the remaining ones here, so any failure inside the
      // included layout surfaces before iv_icon and later ids are even checked.
      EquityItemBannerBinding binding_inBanner = EquityItemBannerBinding.bind(inBanner);

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_car_info;
      LinearLayout linCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (linCarInfo == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_car_tips;
      TextView tvCarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTips == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_bar_bg;
      View vTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarBg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout root to be
      // a CoordinatorLayout.
      return new ActivityEquityCenterBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingBar, binding_inBanner, ivIcon, linCarInfo, rvDetails, scrollView, tipsLayout,
          titleBar, tvCarTips, tvCarTitle, tvTitle, vTitleBarBg);
    }
    // id holds the lookup that broke out of the block, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
