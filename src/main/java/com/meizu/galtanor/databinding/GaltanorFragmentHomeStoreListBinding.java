/*
 * Gives typed access to the store-list fragment layout: a pull-to-refresh layout, a RecyclerView
 * and a tips view under a FrameLayout root. inflate builds the tree and always hands it to bind.
 * bind looks up the three children by id in order and passes them to the constructor. If any child
 * is absent, bind throws an exception naming the first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.GaltaNorPtrRefreshLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class GaltanorFragmentHomeStoreListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GaltaNorPtrRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TipsLayoutView tipsLayout;

  public GaltanorFragmentHomeStoreListBinding(@NonNull FrameLayout rootView,
      @NonNull GaltaNorPtrRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TipsLayoutView tipsLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentHomeStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_fragment_home_store_list, parent, false);
    // parent must be non-null here. The root was inflated unattached so that bind receives it
    // rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentHomeStoreListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ptr_layout;
      // The field is named refreshLayout, but the layout id is ptr_layout. Renaming either side
      // must keep this lookup in step.
      GaltaNorPtrRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // The cast means bind only accepts a tree whose root is a FrameLayout; any other root throws
      // ClassCastException here.
      return new GaltanorFragmentHomeStoreListBinding((FrameLayout) rootView, refreshLayout,
          recyclerView, tipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
