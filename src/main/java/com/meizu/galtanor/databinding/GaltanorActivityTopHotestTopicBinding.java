/*
 * Gives typed access to a FrameLayout root and the ImageView, RecyclerView and TipsLayoutView
 * beneath it. inflate creates the layout and hands the root to bind. bind resolves the three ids
 * in order and either constructs the binding or throws for the first one that is absent.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_activity_top_hotest_topic, whose root is a FrameLayout, unlike the
 * ConstraintLayout roots of the other bindings here.
 */
public final class GaltanorActivityTopHotestTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  private GaltanorActivityTopHotestTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvList,
      @NonNull TipsLayoutView tipsLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tipsLayout = tipsLayout;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityTopHotestTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityTopHotestTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root. A null parent is allowed
    // unless attachToParent is true, in which case addView throws NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_activity_top_hotest_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityTopHotestTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Casting to FrameLayout means bind rejects a root of any other type with
      // ClassCastException, even when all three children are present.
      return new GaltanorActivityTopHotestTopicBinding((FrameLayout) rootView, ivBack, rvList,
          tipsLayout);
    }
    // id is whichever of iv_back, rv_list or tips_layout failed first. For example, it is rv_list
    // when only the iv_back view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
