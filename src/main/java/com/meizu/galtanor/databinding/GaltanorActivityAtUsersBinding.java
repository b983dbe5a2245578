/*
 * Wraps the galtanor_activity_at_users layout in typed view references. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up seven children by id in a fixed
 * order and reaches the private constructor only if all of them are found, so once a binding
 * exists every public field is final and non-null.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binding for the @user select screen: search bar, followed users container, search results and tips.
 */
public final class GaltanorActivityAtUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flHotResult;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null.
   */
  private GaltanorActivityAtUsersBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSearchBar, @NonNull EditText etSearch, @NonNull FrameLayout flHotResult, @NonNull ImageView ivIcon, @NonNull RecyclerView rvSearchResult, @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.etSearch = etSearch;
    this.flHotResult = flHotResult;
    this.ivIcon = ivIcon;
    this.rvSearchResult = rvSearchResult;
    this.tipsLayout = tipsLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached for the
   * caller to add.
   */
  @NonNull
  public static GaltanorActivityAtUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityAtUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // it. Attaching is done by hand below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.galtanor_activity_at_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityAtUsersBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the first missing view: if cl_search_bar
    // is found but et_search is not, the error names et_search.
    int id;
    missingId: {
      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_hot_result;
      FrameLayout flHotResult = ViewBindings.findChildViewById(rootView, id);
      if (flHotResult == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout, which is
      // the type getRoot returns.
      return new GaltanorActivityAtUsersBinding((ConstraintLayout) rootView, clSearchBar, etSearch, flHotResult, ivIcon, rvSearchResult, tipsLayout, tvCancel);
    }
    // getResourceName returns a package:type/entry string such as <package>:id/et_search, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
