/*
 * Binds a medal page item: an image, an info layer and six text views, all under a FrameLayout
 * root. Callers get a binding from inflate or bind. inflate creates the page detached, adds it to
 * parent only when asked, and passes it to bind. bind resolves eight IDs in a fixed order and
 * constructs the binding only after every one is found, so each field can be used without null
 * checks.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemMemberMedalPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoLayer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvGoToComplete;

  @NonNull
  public final TextView tvMedalDetail;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalShare;

  @NonNull
  public final TextView tvMedalState;

  @NonNull
  public final TextView tvMedalWear;

  /**
   * Private, so instances only come from bind after all eight lookups succeed. It stores the
   * references without checking them again.
   */
  private GaltanorItemMemberMedalPageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clInfoLayer, @NonNull ImageView ivImage,
      @NonNull TextView tvGoToComplete, @NonNull TextView tvMedalDetail,
      @NonNull TextView tvMedalName, @NonNull TextView tvMedalShare,
      @NonNull TextView tvMedalState, @NonNull TextView tvMedalWear) {
    this.rootView = rootView;
    this.clInfoLayer = clInfoLayer;
    this.ivImage = ivImage;
    this.tvGoToComplete = tvGoToComplete;
    this.tvMedalDetail = tvMedalDetail;
    this.tvMedalName = tvMedalName;
    this.tvMedalShare = tvMedalShare;
    this.tvMedalState = tvMedalState;
    this.tvMedalWear = tvMedalWear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMemberMedalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMemberMedalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the page is inflated detached and then added with addView, the returned root is the
    // page itself even when attachToParent is true. In that case the parent must not be null.
    View root = inflater.inflate(R.layout.galtanor_item_member_medal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMemberMedalPageBinding bind(@NonNull View rootView) {
    // Lookups run cl_info_layer, iv_image, tv_go_to_complete, tv_medal_detail, tv_medal_name,
    // tv_medal_share, tv_medal_state, tv_medal_wear. id holds the one being searched so the
    // failure message can name it.
    int id;
    missingId: {
      id = R.id.cl_info_layer;
      ConstraintLayout clInfoLayer = ViewBindings.findChildViewById(rootView, id);
      if (clInfoLayer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_go_to_complete;
      TextView tvGoToComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToComplete == null) {
        break missingId;
      }

      id = R.id.tv_medal_detail;
      TextView tvMedalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDetail == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_share;
      TextView tvMedalShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalShare == null) {
        break missingId;
      }

      id = R.id.tv_medal_state;
      TextView tvMedalState = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalState == null) {
        break missingId;
      }

      id = R.id.tv_medal_wear;
      TextView tvMedalWear = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalWear == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The FrameLayout cast is the only check
      // of the root's own type.
      return new GaltanorItemMemberMedalPageBinding((FrameLayout) rootView, clInfoLayer, ivImage,
          tvGoToComplete, tvMedalDetail, tvMedalName, tvMedalShare, tvMedalState, tvMedalWear);
    }
    // For example, a page that has the five IDs before tv_medal_share but lacks tv_medal_share
    // throws with a message ending in id/tv_medal_share. tv_medal_state and tv_medal_wear are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
