/*
 * Binds the video-state layout, a LinearLayout root holding one state icon and one state label.
 * inflate passes the inflated root to bind. bind looks up the icon and then the label, and only
 * when both exist does it create the binding. Otherwise it throws a NullPointerException naming
 * the first ID it could not find.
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

public final class GaltanorItemPostDetailVideoStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvState;

  private GaltanorItemPostDetailVideoStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivState, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostDetailVideoStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostDetailVideoStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.galtanor_item_post_detail_video_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostDetailVideoStateBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if iv_state exists but tv_state does not, the error
    // message names tv_state.
    int id;
    missingId: {
      id = R.id.iv_state;
      // Only descendants of the root are searched, so an ID placed on the root itself would not be
      // found.
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root of another type fails this cast.
      return new GaltanorItemPostDetailVideoStateBinding((LinearLayout) rootView, ivState, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
