/*
 * Wraps galtanor_item_home_member_banner. inflate builds the layout and passes its root to bind,
 * which finds iv_member_banner among the root's descendants and pairs it with the root, throwing
 * with the resource name if it is absent.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_member_banner: a FrameLayout root with an ImageView iv_member_banner.
 */
public final class GaltanorItemHomeMemberBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMemberBanner;

  private GaltanorItemHomeMemberBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMemberBanner) {
    this.rootView = rootView;
    this.ivMemberBanner = ivMemberBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeMemberBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeMemberBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this layout's root, which bind then casts. A given parent still
    // sets the layout params, and addView attaches the view only on request, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.galtanor_item_home_member_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeMemberBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_member_banner;
      // Only the root's children and their subtrees are searched, so an ImageView that was itself
      // the root would come back null here.
      ImageView ivMemberBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberBanner == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new GaltanorItemHomeMemberBannerBinding((FrameLayout) rootView, ivMemberBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
