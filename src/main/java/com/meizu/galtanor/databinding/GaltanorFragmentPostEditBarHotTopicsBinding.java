/*
 * Turns an inflated galtanor_fragment_post_edit_bar_hot_topics tree into a holder with a
 * RecyclerView and a plain View field. Both inflate overloads route to bind, which finds rv_topics
 * and view_cancel_recommends in that order and throws with the first missing ID. An instance
 * therefore exists only when both views were found.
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

import com.cyderix.dreamcar.R;

/**
 * Binds the galtanor_fragment_post_edit_bar_hot_topics layout. The FrameLayout root must hold
 * rv_topics and view_cancel_recommends.
 */
public final class GaltanorFragmentPostEditBarHotTopicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final View viewCancelRecommends;

  private GaltanorFragmentPostEditBarHotTopicsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTopics, @NonNull View viewCancelRecommends) {
    this.rootView = rootView;
    this.rvTopics = rvTopics;
    this.viewCancelRecommends = viewCancelRecommends;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentPostEditBarHotTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentPostEditBarHotTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. A true attachToParent then adds the root
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_fragment_post_edit_bar_hot_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentPostEditBarHotTopicsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, R.id.rv_topics);
      if (rvTopics == null) {
        id = R.id.rv_topics;
        break missingId;
      }
      // Typed as View, so any view class carrying this ID is accepted.
      View viewCancelRecommends = ViewBindings.findChildViewById(rootView, R.id.view_cancel_recommends);
      if (viewCancelRecommends == null) {
        id = R.id.view_cancel_recommends;
        break missingId;
      }
      // The FrameLayout cast runs only after both lookups succeed, so a wrong root type is
      // reported as ClassCastException, not as a missing view.
      return new GaltanorFragmentPostEditBarHotTopicsBinding((FrameLayout) rootView, rvTopics,
          viewCancelRecommends);
    }
    // getResourceName gives package:id/name text, for example ending in id/rv_topics when
    // rv_topics is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
