/*
 * Binds the home-follows layout: a RelativeLayout root containing a pull-to-refresh container, a
 * post list and a tips view. inflate loads the layout and calls bind, which finds the three
 * children by id in order and throws with the missing view's resource name if one cannot be found.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.GaltaNorPtrRefreshLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class GaltanorFragmentHomeFollowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GaltaNorPtrRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvPostList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  private GaltanorFragmentHomeFollowsBinding(@NonNull RelativeLayout rootView,
      @NonNull GaltaNorPtrRefreshLayout ptrLayout, @NonNull RecyclerView rvPostList,
      @NonNull TipsLayoutView tipsLayout) {
    this.rootView = rootView;
    this.ptrLayout = ptrLayout;
    this.rvPostList = rvPostList;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentHomeFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentHomeFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, with layout parameters
    // taken from parent when one is given.
    View root = inflater.inflate(R.layout.galtanor_fragment_home_follows, parent, false);
    // parent must not be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentHomeFollowsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so a break leaves the failing id in place for the
    // message below.
    missingId: {
      // Example: if ptr_layout is found but rv_post_list is not, the break happens at the second
      // lookup, tips_layout is never searched, and the message names rv_post_list.
      id = R.id.ptr_layout;
      GaltaNorPtrRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_post_list;
      RecyclerView rvPostList = ViewBindings.findChildViewById(rootView, id);
      if (rvPostList == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new GaltanorFragmentHomeFollowsBinding((RelativeLayout) rootView, ptrLayout, rvPostList,
          tipsLayout);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
