/*
 * Wraps the list page's layout so callers reach its RecyclerView, tips view and title bar through
 * typed fields instead of repeated lookups. inflate builds the view tree from the layout resource
 * and hands it to bind. bind finds each child by id and builds the object only when all three are
 * found. The instance keeps the references it was given and changes nothing about the views.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ThemeTitleBar;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of R.layout.galtanor_activity_page_list_no_ptr; every child field is non-null once
 * bind returns, because bind throws rather than build a partial binding.
 */
public final class GaltanorActivityPageListNoPtrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPostList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final ThemeTitleBar titleBar;

  private GaltanorActivityPageListNoPtrBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPostList, @NonNull TipsLayoutView tipsLayout,
      @NonNull ThemeTitleBar titleBar) {
    this.rootView = rootView;
    this.rvPostList = rvPostList;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityPageListNoPtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityPageListNoPtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params from the parent
    // without adding the view. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.galtanor_activity_page_list_no_ptr, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityPageListNoPtrBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of the block leaves the first
    // missing id in place for the error message.
    missingId: {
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

      id = R.id.title_bar;
      ThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new GaltanorActivityPageListNoPtrBinding((RelativeLayout) rootView, rvPostList,
          tipsLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
