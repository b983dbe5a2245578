/*
 * Holds typed references to the four views of one member list row inside a FrameLayout root. Both
 * inflate overloads create the row detached from any parent, optionally add it, and pass it to
 * bind. bind checks the info layout and then the follow controls in order before constructing the
 * binding.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.MemberInfoLayout;
import com.cyderix.dreamcar.R;

public final class GaltanorItemMemberListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MemberInfoLayout infoLayout;

  @NonNull
  public final ImageView ivFollowIcon;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final TextView tvFollow;

  private GaltanorItemMemberListItemBinding(@NonNull FrameLayout rootView,
      @NonNull MemberInfoLayout infoLayout, @NonNull ImageView ivFollowIcon,
      @NonNull LinearLayout llFollow, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivFollowIcon = ivFollowIcon;
    this.llFollow = llFollow;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. When attachToParent is true it must be non-null,
    // because the row is added with addView after inflation.
    View root = inflater.inflate(R.layout.galtanor_item_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMemberListItemBinding bind(@NonNull View rootView) {
    // Lookups run info_layout, iv_follow_icon, ll_follow, tv_follow. id is reassigned before each
    // one, so the thrown message names the first that fails.
    int id;
    missingId: {
      id = R.id.info_layout;
      MemberInfoLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The FrameLayout cast is the only check on the root's type. Any other root class passes all
      // four lookups and then fails here with ClassCastException.
      return new GaltanorItemMemberListItemBinding((FrameLayout) rootView, infoLayout, ivFollowIcon,
          llFollow, tvFollow);
    }
    // Reached only through a break. Building the name uses the root's Resources, so the exception
    // carries the ID's readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
