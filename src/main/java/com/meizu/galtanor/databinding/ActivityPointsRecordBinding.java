/*
 * Binds the views of the activity_points_record layout, whose root is a CoordinatorLayout, to
 * typed fields. inflate builds the tree and hands it to bind. bind looks up each required child by
 * id in a fixed order and either returns a fully populated binding or throws, naming the first
 * missing id. The binding only stores references; it does not connect the tab layout to the pager
 * or configure any view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meizu.galtanor.widgets.EquidistanceTabLayout;
import com.cyderix.dreamcar.R;

public final class ActivityPointsRecordBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to CoordinatorLayout, so the layout must
   * keep that as its outermost element.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingBar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPointsRule;

  @NonNull
  public final LinearLayout linPointsBalance;

  /**
   * A widget type from this app's widgets package. The layout must declare that class or a
   * subclass under tab_layout, or the typed assignment in bind fails with a cast error.
   */
  @NonNull
  public final EquidistanceTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget declared under v_title_bar_bg satisfies the lookup.
   */
  @NonNull
  public final View vTitleBarBg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPointsRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingBar,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPointsRule,
      @NonNull LinearLayout linPointsBalance, @NonNull EquidistanceTabLayout tabLayout,
      @NonNull ConstraintLayout titleBar, @NonNull Toolbar toolBar, @NonNull TextView tvPoints,
      @NonNull TextView tvTitle, @NonNull View vTitleBarBg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingBar = collapsingBar;
    this.ivIcon = ivIcon;
    this.ivPointsRule = ivPointsRule;
    this.linPointsBalance = linPointsBalance;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolBar = toolBar;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.vTitleBarBg = vTitleBarBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. If attachToParent is true, the root is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_points_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the first absent view.
    // For example, if app_bar_layout is found but collapsing_bar is not, the exception names
    // collapsing_bar.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_points_rule;
      ImageView ivPointsRule = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsRule == null) {
        break missingId;
      }

      id = R.id.lin_points_balance;
      LinearLayout linPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (linPointsBalance == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      EquidistanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new ActivityPointsRecordBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingBar, ivIcon, ivPointsRule, linPointsBalance, tabLayout, titleBar, toolBar,
          tvPoints, tvTitle, vTitleBarBg, viewPager);
    }
    // Converts the id into its resource name for the exception message. The NullPointerException
    // below reaches inflate's caller unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
