/*
 * Binds the views of the location-select layout to typed fields. The inflate overloads build the
 * view tree from R.layout.galtanor_activity_location_select and pass its root to bind. bind looks
 * up each required child by id, then either returns a filled instance or throws. The private
 * constructor sets every field once, so each instance stays tied to one inflated tree. bind can
 * also be called on its own for a tree inflated elsewhere.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for galtanor_activity_location_select: holds the root ConstraintLayout and six child
 * views, all required, so no field is ever null once built.
 */
public final class GaltanorActivityLocationSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCancel;

  private GaltanorActivityLocationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBar, @NonNull EditText etSearch,
      @NonNull ImageView ivIcon, @NonNull RecyclerView recyclerView,
      @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.etSearch = etSearch;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.tipsLayout = tipsLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which a caller sets as the content view or
    // adds to a container.
    return rootView;
  }

  @NonNull
  public static GaltanorActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed with attach set to false so the inflater can still build layout
    // params from it. The root is then added by hand, so bind gets the inflated root and not the
    // parent. If attachToParent is true while parent is null, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_activity_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityLocationSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in order, and the first absent view breaks out past the return. For example,
    // if both et_search and tv_cancel are missing, only et_search is reported.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GaltanorActivityLocationSelectBinding((ConstraintLayout) rootView, clSearchBar,
          etSearch, ivIcon, recyclerView, tipsLayout, tvCancel);
    }
    // Reached only through a break, so id still holds the failed lookup and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
