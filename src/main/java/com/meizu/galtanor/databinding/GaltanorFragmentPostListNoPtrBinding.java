/*
 * Wraps an inflated galtanor_fragment_post_list_no_ptr tree, exposing its post list and tips view
 * through final fields. Inflation goes through either overload into bind, which resolves
 * rv_post_list and then tips_layout. It builds the instance only when both are present, casting
 * the root to FrameLayout.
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

import com.meizu.myplusbase.widgets.RecyclerViewFix;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binds the galtanor_fragment_post_list_no_ptr layout. The FrameLayout root holds rv_post_list as a
 * RecyclerViewFix, plus tips_layout.
 */
public final class GaltanorFragmentPostListNoPtrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as RecyclerViewFix, so the rv_post_list view in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerViewFix rvPostList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  private GaltanorFragmentPostListNoPtrBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewFix rvPostList, @NonNull TipsLayoutView tipsLayout) {
    this.rootView = rootView;
    this.rvPostList = rvPostList;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentPostListNoPtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentPostListNoPtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation. With attachToParent true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.galtanor_fragment_post_list_no_ptr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentPostListNoPtrBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If this lookup fails, tips_layout is never searched and the message names rv_post_list.
      RecyclerViewFix rvPostList = ViewBindings.findChildViewById(rootView, R.id.rv_post_list);
      if (rvPostList == null) {
        id = R.id.rv_post_list;
        break missingId;
      }
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, R.id.tips_layout);
      if (tipsLayout == null) {
        id = R.id.tips_layout;
        break missingId;
      }
      return new GaltanorFragmentPostListNoPtrBinding((FrameLayout) rootView, rvPostList, tipsLayout);
    }
    // Turns the failing numeric ID into a readable package:id/name string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
