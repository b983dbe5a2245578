/*
 * Exposes the views of an inflated galtanor_fragment_member_contents tree: a FrameLayout tab bar,
 * two tab TextViews, a GaltaNorPtrRefreshLayout, a post RecyclerView and a TipsLayoutView. Either
 * inflate overload hands the new view to bind. bind looks up the six children in field order,
 * aborts at the first one absent and otherwise casts the root to RelativeLayout. The resulting
 * references are final, so they always point at the views of this one inflation.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.GaltaNorPtrRefreshLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binds the galtanor_fragment_member_contents layout. The root must be a RelativeLayout, and all six
 * children are required.
 */
public final class GaltanorFragmentMemberContentsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot returns it with that narrowed type instead
   * of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTabBar;

  @NonNull
  public final GaltaNorPtrRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvPostList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvTabDraft;

  @NonNull
  public final TextView tvTabSend;

  private GaltanorFragmentMemberContentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTabBar, @NonNull GaltaNorPtrRefreshLayout ptrLayout,
      @NonNull RecyclerView rvPostList, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvTabDraft, @NonNull TextView tvTabSend) {
    this.rootView = rootView;
    this.flTabBar = flTabBar;
    this.ptrLayout = ptrLayout;
    this.rvPostList = rvPostList;
    this.tipsLayout = tipsLayout;
    this.tvTabDraft = tvTabDraft;
    this.tvTabSend = tvTabSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentMemberContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentMemberContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here and attaching is done below, so attachToParent true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.galtanor_fragment_member_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentMemberContentsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      FrameLayout flTabBar = ViewBindings.findChildViewById(rootView, R.id.fl_tab_bar);
      if (flTabBar == null) {
        id = R.id.fl_tab_bar;
        break missingId;
      }
      // The declared type decides the cast on the looked-up view. A ptr_layout of another class
      // throws ClassCastException instead of taking the missing-ID path.
      GaltaNorPtrRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, R.id.ptr_layout);
      if (ptrLayout == null) {
        id = R.id.ptr_layout;
        break missingId;
      }
      RecyclerView rvPostList = ViewBindings.findChildViewById(rootView, R.id.rv_post_list);
      if (rvPostList == null) {
        id = R.id.rv_post_list;
        break missingId;
      }
      // tips_layout is the fourth check. If fl_tab_bar through rv_post_list exist but tips_layout
      // does not, the break here skips tv_tab_draft and tv_tab_send entirely.
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, R.id.tips_layout);
      if (tipsLayout == null) {
        id = R.id.tips_layout;
        break missingId;
      }
      TextView tvTabDraft = ViewBindings.findChildViewById(rootView, R.id.tv_tab_draft);
      if (tvTabDraft == null) {
        id = R.id.tv_tab_draft;
        break missingId;
      }
      TextView tvTabSend = ViewBindings.findChildViewById(rootView, R.id.tv_tab_send);
      if (tvTabSend == null) {
        id = R.id.tv_tab_send;
        break missingId;
      }
      return new GaltanorFragmentMemberContentsBinding((RelativeLayout) rootView, flTabBar, ptrLayout,
          rvPostList, tipsLayout, tvTabDraft, tvTabSend);
    }
    // Reached only through a break, with id holding the first missing ID, for example tv_tab_send
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
