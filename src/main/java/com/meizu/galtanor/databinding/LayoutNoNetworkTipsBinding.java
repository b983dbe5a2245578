/*
 * Binds the no-network layout so its image, message and reload views are available as typed fields
 * under a LinearLayout root. The inflate overloads create the view tree and delegate to bind. bind
 * returns a binding only when all three ids are found, and otherwise throws, naming the first one
 * missing.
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
 * Holds the views of R.layout.layout_no_network_tips: a state image, a message and a reload
 * action.
 */
public final class LayoutNoNetworkTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReload;

  private LayoutNoNetworkTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvMessage, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvMessage = tvMessage;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetworkTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetworkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes LayoutParams, and addView
    // below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_network_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetworkTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception names the failing view. For example, if
    // tv_message is missing, iv_state is found first, the break happens with id equal to
    // R.id.tv_message, and tv_reload is never looked up.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new LayoutNoNetworkTipsBinding((LinearLayout) rootView, ivState, tvMessage, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
