/*
 * Connects the store record list layout to five typed child fields. inflate creates the view tree
 * and passes its root to bind. bind looks up each child in turn, stops and throws at the first one
 * that is absent, and otherwise builds the binding from all five.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for galtanor_activity_store_record_list; all five child views are required, and bind fails
 * rather than leaving any field null.
 */
public final class GaltanorActivityStoreRecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Bound from tips_layout, so the view found there must be a TipsLayoutView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  public GaltanorActivityStoreRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvList,
      @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tipsLayout = tipsLayout;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityStoreRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityStoreRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The explicit addView below does the
    // attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_activity_store_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityStoreRecordListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Checks follow ID name order. A layout missing both rv_list and v_line reports only rv_list,
    // because the break leaves id at R.id.rv_list and v_line is never reached.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all five lookups
      // succeed, so a layout missing a child reports the missing ID rather than a cast failure.
      return new GaltanorActivityStoreRecordListBinding((ConstraintLayout) rootView, ivBack, rvList,
          tipsLayout, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
