/*
 * Wraps the inflated galtanor_fragment_circle_detail_child_list layout, whose root is a
 * ConstraintLayout, and gives direct access to its post list, tips view, three text views and
 * three plain views. Inflation goes through inflate, which delegates to bind. bind checks the
 * eight ids in declaration order and stops at the first absent one, so a layout missing several
 * views reports only the earliest.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Holds the eight child views of galtanor_fragment_circle_detail_child_list; every one is required
 * and non-null after bind.
 */
public final class GaltanorFragmentCircleDetailChildListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPostList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvSortMark;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMarkAnchor;

  @NonNull
  public final View viewTopBanner;

  @NonNull
  public final View viewTypeAnchor;

  private GaltanorFragmentCircleDetailChildListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPostList, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvSortMark, @NonNull TextView tvSortType, @NonNull TextView tvTitle,
      @NonNull View viewMarkAnchor, @NonNull View viewTopBanner, @NonNull View viewTypeAnchor) {
    this.rootView = rootView;
    this.rvPostList = rvPostList;
    this.tipsLayout = tipsLayout;
    this.tvSortMark = tvSortMark;
    this.tvSortType = tvSortType;
    this.tvTitle = tvTitle;
    this.viewMarkAnchor = viewMarkAnchor;
    this.viewTopBanner = viewTopBanner;
    this.viewTypeAnchor = viewTypeAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentCircleDetailChildListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean no layout params come from a container; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentCircleDetailChildListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the new root, and bind would
    // search the wrong tree, so attachment is done separately below.
    View root = inflater.inflate(R.layout.galtanor_fragment_circle_detail_child_list, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentCircleDetailChildListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Java accepts id as assigned after this block because every exit from it either returns or
    // passes through a break that follows an assignment.
    missingId: {
      // Checks run in constructor-argument order: with both tv_sort_type and view_type_anchor
      // absent, control breaks at the fourth check and the message names tv_sort_type only.
      RecyclerView rvPostList = ViewBindings.findChildViewById(rootView, R.id.rv_post_list);
      if (rvPostList == null) {
        id = R.id.rv_post_list;
        break missingId;
      }
      // findChildViewById is generic, so the local's declared type decides the cast; a view with
      // this id that is not a TipsLayoutView fails with ClassCastException here, not the
      // NullPointerException below.
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, R.id.tips_layout);
      if (tipsLayout == null) {
        id = R.id.tips_layout;
        break missingId;
      }
      TextView tvSortMark = ViewBindings.findChildViewById(rootView, R.id.tv_sort_mark);
      if (tvSortMark == null) {
        id = R.id.tv_sort_mark;
        break missingId;
      }
      TextView tvSortType = ViewBindings.findChildViewById(rootView, R.id.tv_sort_type);
      if (tvSortType == null) {
        id = R.id.tv_sort_type;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      View viewMarkAnchor = ViewBindings.findChildViewById(rootView, R.id.view_mark_anchor);
      if (viewMarkAnchor == null) {
        id = R.id.view_mark_anchor;
        break missingId;
      }
      View viewTopBanner = ViewBindings.findChildViewById(rootView, R.id.view_top_banner);
      if (viewTopBanner == null) {
        id = R.id.view_top_banner;
        break missingId;
      }
      View viewTypeAnchor = ViewBindings.findChildViewById(rootView, R.id.view_type_anchor);
      if (viewTypeAnchor == null) {
        id = R.id.view_type_anchor;
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the root cast assumes a ConstraintLayout
      // root.
      return new GaltanorFragmentCircleDetailChildListBinding((ConstraintLayout) rootView, rvPostList,
          tipsLayout, tvSortMark, tvSortType, tvTitle, viewMarkAnchor, viewTopBanner,
          viewTypeAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved name of the missing id rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
