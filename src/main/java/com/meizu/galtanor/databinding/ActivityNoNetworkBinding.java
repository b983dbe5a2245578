/*
 * Binds the activity_no_network layout: a title text, an icon and an included error-state view
 * with its own nested binding. inflate creates the views and calls bind, which resolves each id in
 * order. bind either returns the complete binding or throws with the resource name of the first
 * absent id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Holds the views of R.layout.activity_no_network: a title row with a back icon and the included
 * network error state.
 */
public final class ActivityNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included layout's views are checked and held by its own binding class, not by this one.
   */
  @NonNull
  public final LayoutNoNetworkTipsBinding inTipsState;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ActivityNoNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoNetworkTipsBinding inTipsState, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inTipsState = inTipsState;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Root layout params are dropped without a parent; the three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_tips_state;
      // The include's id names the included root, so this lookup returns the view that the nested
      // bind receives.
      View inTipsState = ViewBindings.findChildViewById(rootView, id);
      if (inTipsState == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, the nested bind throws with its own
      // message.
      LayoutNoNetworkTipsBinding binding_inTipsState = LayoutNoNetworkTipsBinding.bind(inTipsState);

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNoNetworkBinding((LinearLayout) rootView, binding_inTipsState, ivIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
