/*
 * Gives typed access to the pull-to-refresh layout, post list and tips view of an inflated
 * galtanor_fragment_post_list_with_ptr tree. Both inflate overloads lead to bind, which checks
 * ptr_layout, rv_post_list and tips_layout in that order. It aborts at the first missing one and
 * otherwise casts the root to FrameLayout. The holder has no setters, so its references stay as
 * bind found them.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.GaltaNorPtrRefreshLayout;
import com.meizu.myplusbase.widgets.RecyclerViewFix;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binds the galtanor_fragment_post_list_with_ptr layout. The FrameLayout root must hold ptr_layout,
 * rv_post_list and tips_layout.
 */
public final class GaltanorFragmentPostListWithPtrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed to GaltaNorPtrRefreshLayout, so bind rejects a ptr_layout of another class with
   * ClassCastException.
   */
  @NonNull
  public final GaltaNorPtrRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerViewFix rvPostList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  private GaltanorFragmentPostListWithPtrBinding(@NonNull FrameLayout rootView,
      @NonNull GaltaNorPtrRefreshLayout ptrLayout, @NonNull RecyclerViewFix rvPostList,
      @NonNull TipsLayoutView tipsLayout) {
    this.rootView = rootView;
    this.ptrLayout = ptrLayout;
    this.rvPostList = rvPostList;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentPostListWithPtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentPostListWithPtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and then calling addView lets parent drive layout params while
    // this method controls attachment. A null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.galtanor_fragment_post_list_with_ptr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentPostListWithPtrBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      GaltaNorPtrRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, R.id.ptr_layout);
      if (ptrLayout == null) {
        id = R.id.ptr_layout;
        break missingId;
      }
      RecyclerViewFix rvPostList = ViewBindings.findChildViewById(rootView, R.id.rv_post_list);
      if (rvPostList == null) {
        id = R.id.rv_post_list;
        break missingId;
      }
      // Reached only if ptr_layout and rv_post_list were both found. For example, when only
      // tips_layout is missing, the break here fires and the message names tips_layout.
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, R.id.tips_layout);
      if (tipsLayout == null) {
        id = R.id.tips_layout;
        break missingId;
      }
      return new GaltanorFragmentPostListWithPtrBinding((FrameLayout) rootView, ptrLayout, rvPostList,
          tipsLayout);
    }
    // getResourceName turns the numeric ID stored by the failing check into package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
