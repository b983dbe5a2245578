/*
 * Wraps galtanor_item_home_member_distribute. inflate builds the layout and bind resolves eight
 * child views under the root in a fixed order, three ImageViews and then five TextViews. Each
 * lookup sets id before searching, so when one comes back null the labeled break leaves id on that
 * view and the error names it. All eight must be found before the constructor runs, so a returned
 * binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_member_distribute: a ConstraintLayout root with eight required views,
 * three ImageViews and five TextViews, all of which must exist or bind throws.
 */
public final class GaltanorItemHomeMemberDistributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberMcode;

  @NonNull
  public final ImageView ivMemberMedal;

  @NonNull
  public final ImageView ivMemberTitle;

  @NonNull
  public final TextView tvMemberBallCount;

  @NonNull
  public final TextView tvMemberBallTitle;

  @NonNull
  public final TextView tvMemberMcode;

  @NonNull
  public final TextView tvMemberMedal;

  @NonNull
  public final TextView tvMemberTitle;

  /**
   * The five TextView parameters share a type, so swapping two of them in the call from bind would
   * still compile but would store each view in the wrong field.
   */
  private GaltanorItemHomeMemberDistributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberMcode, @NonNull ImageView ivMemberMedal,
      @NonNull ImageView ivMemberTitle, @NonNull TextView tvMemberBallCount,
      @NonNull TextView tvMemberBallTitle, @NonNull TextView tvMemberMcode,
      @NonNull TextView tvMemberMedal, @NonNull TextView tvMemberTitle) {
    this.rootView = rootView;
    this.ivMemberMcode = ivMemberMcode;
    this.ivMemberMedal = ivMemberMedal;
    this.ivMemberTitle = ivMemberTitle;
    this.tvMemberBallCount = tvMemberBallCount;
    this.tvMemberBallTitle = tvMemberBallTitle;
    this.tvMemberMcode = tvMemberMcode;
    this.tvMemberMedal = tvMemberMedal;
    this.tvMemberTitle = tvMemberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeMemberDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeMemberDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root is the ConstraintLayout itself. addView attaches
    // it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_home_member_distribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeMemberDistributeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Example: if iv_member_medal is absent, the first lookup succeeds, id is then set to
    // iv_member_medal, the search returns null, and the break skips the remaining six lookups, so
    // the message names iv_member_medal.
    missingId: {
      id = R.id.iv_member_mcode;
      ImageView ivMemberMcode = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberMcode == null) {
        break missingId;
      }

      id = R.id.iv_member_medal;
      ImageView ivMemberMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberMedal == null) {
        break missingId;
      }

      id = R.id.iv_member_title;
      ImageView ivMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_ball_count;
      TextView tvMemberBallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBallCount == null) {
        break missingId;
      }

      id = R.id.tv_member_ball_title;
      TextView tvMemberBallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBallTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_mcode;
      TextView tvMemberMcode = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberMcode == null) {
        break missingId;
      }

      id = R.id.tv_member_medal;
      TextView tvMemberMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberMedal == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      // The root cast means a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, even after all eight lookups have succeeded.
      return new GaltanorItemHomeMemberDistributeBinding((ConstraintLayout) rootView, ivMemberMcode,
          ivMemberMedal, ivMemberTitle, tvMemberBallCount, tvMemberBallTitle, tvMemberMcode,
          tvMemberMedal, tvMemberTitle);
    }
    // id always holds the id of the lookup that failed, because each break comes right after that
    // id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
