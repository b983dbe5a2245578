/*
 * Binds the store home fragment layout to six typed views, including a PtrPullRefreshLayout, a
 * RecyclerViewFix and a TipsLayoutView. inflate creates the ConstraintLayout-rooted tree and calls
 * bind. bind finds the six views by ID and returns the holder only when none is missing; otherwise
 * it throws with the first missing ID.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RecyclerViewFix;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.meizu.ptrpullrefreshlayout.PtrPullRefreshLayout;
import com.cyderix.dreamcar.R;

public final class StoreFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final PtrPullRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerViewFix rvList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View, so the lookup for v_fake_status_bar accepts any view class and fails only when
   * the ID is absent.
   */
  @NonNull
  public final View vFakeStatusBar;

  private StoreFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llActionBar, @NonNull PtrPullRefreshLayout ptrLayout,
      @NonNull RecyclerViewFix rvList, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvTitle, @NonNull View vFakeStatusBar) {
    this.rootView = rootView;
    this.llActionBar = llActionBar;
    this.ptrLayout = ptrLayout;
    this.rvList = rvList;
    this.tipsLayout = tipsLayout;
    this.tvTitle = tvTitle;
    this.vFakeStatusBar = vFakeStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true, the root is added to parent on
    // the next line, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.store_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id then holds that ID, which the code
    // after the block turns into the message.
    missingId: {
      id = R.id.ll_action_bar;
      LinearLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      PtrPullRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerViewFix rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_fake_status_bar;
      View vFakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusBar == null) {
        break missingId;
      }

      // Reached only when all six views are found; the cast requires rootView to be a
      // ConstraintLayout.
      return new StoreFragmentHomeBinding((ConstraintLayout) rootView, llActionBar, ptrLayout,
          rvList, tipsLayout, tvTitle, vFakeStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
