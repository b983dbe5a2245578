/*
 * Gives typed access to the views of the combine screen layout. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up each required child by id, then
 * either builds the holder or throws naming the first missing id. The constructor is private, so
 * instances come only from bind, after every view has been found. Callers keep the binding, reach
 * views through its public fields, and use getRoot as the view to show or add to a parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.meizu.galtanor.utils.InterceptableCoordinatorLayout;
import com.meizu.galtanor.widgets.PostCombineBannerImageView;
import com.meizu.galtanor.widgets.PostCombineFragmentContainer;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binds the views of the galtanor_activity_combine_view layout, whose root must be a FrameLayout.
 * Every field is required, so a built instance never holds a null view.
 */
public final class GaltanorActivityCombineViewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, as the ViewBinding interface requires; it is the same
   * view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView clBack;

  @NonNull
  public final ConstraintLayout clCombineCard;

  @NonNull
  public final InterceptableCoordinatorLayout coordinator;

  @NonNull
  public final PostCombineFragmentContainer flContainer;

  @NonNull
  public final ConstraintLayout flHangTopBar;

  @NonNull
  public final FrameLayout flStub;

  @NonNull
  public final PostCombineBannerImageView ivCombineCover;

  @NonNull
  public final RecyclerView rvTopTabs;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCategoryTag;

  @NonNull
  public final TextView tvCombineName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final View viewBannerBottom;

  @NonNull
  public final View viewStubSpace;

  /**
   * Private, so bind is the only way to build an instance; the views are stored without further
   * checks because bind has already rejected any null lookup.
   */
  private GaltanorActivityCombineViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView clBack,
      @NonNull ConstraintLayout clCombineCard, @NonNull InterceptableCoordinatorLayout coordinator,
      @NonNull PostCombineFragmentContainer flContainer, @NonNull ConstraintLayout flHangTopBar,
      @NonNull FrameLayout flStub, @NonNull PostCombineBannerImageView ivCombineCover,
      @NonNull RecyclerView rvTopTabs, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvCategoryTag, @NonNull TextView tvCombineName,
      @NonNull TextView tvDescription, @NonNull TextView tvTopBarTitle,
      @NonNull View viewBannerBottom, @NonNull View viewStubSpace) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBack = clBack;
    this.clCombineCard = clCombineCard;
    this.coordinator = coordinator;
    this.flContainer = flContainer;
    this.flHangTopBar = flHangTopBar;
    this.flStub = flStub;
    this.ivCombineCover = ivCombineCover;
    this.rvTopTabs = rvTopTabs;
    this.tipsLayout = tipsLayout;
    this.tvCategoryTag = tvCategoryTag;
    this.tvCombineName = tvCombineName;
    this.tvDescription = tvDescription;
    this.tvTopBarTitle = tvTopBarTitle;
    this.viewBannerBottom = viewBannerBottom;
    this.viewStubSpace = viewStubSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityCombineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent and the
    // caller must place it, for example as the activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityCombineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so inflate returns the
    // layout root that bind needs rather than the parent; parent is used only to build the root's
    // layout params, and the root is then added by hand.
    View root = inflater.inflate(R.layout.galtanor_activity_combine_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityCombineViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id holds exactly the view that
      // failed; the checks run in this fixed order, so a layout lacking both cl_back and
      // tv_description reports cl_back.
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView; the result is cast to the declared
      // type on assignment, so a view with the right id but an incompatible class throws
      // ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_back;
      ImageView clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_combine_card;
      ConstraintLayout clCombineCard = ViewBindings.findChildViewById(rootView, id);
      if (clCombineCard == null) {
        break missingId;
      }

      id = R.id.coordinator;
      InterceptableCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_container;
      PostCombineFragmentContainer flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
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

      id = R.id.iv_combine_cover;
      PostCombineBannerImageView ivCombineCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCombineCover == null) {
        break missingId;
      }

      id = R.id.rv_top_tabs;
      RecyclerView rvTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTopTabs == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_tag;
      TextView tvCategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTag == null) {
        break missingId;
      }

      id = R.id.tv_combine_name;
      TextView tvCombineName = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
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

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout, even though every child was found.
      return new GaltanorActivityCombineViewBinding((FrameLayout) rootView, appBarLayout, clBack,
          clCombineCard, coordinator, flContainer, flHangTopBar, flStub, ivCombineCover, rvTopTabs,
          tipsLayout, tvCategoryTag, tvCombineName, tvDescription, tvTopBarTitle, viewBannerBottom,
          viewStubSpace);
    }
    // getResourceName turns the numeric id into readable text of the form package:id/entry, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view yields this exception and no partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
