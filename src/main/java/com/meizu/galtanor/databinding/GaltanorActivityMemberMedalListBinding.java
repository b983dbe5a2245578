/*
 * Gives the medal list screen typed references to its views, so callers don't look them up one at
 * a time. Both inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind can also be called directly on a tree that is already inflated. It fetches the
 * thirteen required children in a fixed order and only then builds the instance. A missing child
 * stops binding with a NullPointerException naming that id, so no half-filled instance is ever
 * returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.meizu.myplusbase.widgets.FixScrollCallbackRecyclerView;
import com.cyderix.dreamcar.R;

/**
 * Typed view references for the galtanor_activity_member_medal_list layout. Every field is looked up
 * once in bind and never reassigned, so each one stays tied to the view tree that was bound.
 */
public final class GaltanorActivityMemberMedalListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as the material ShapeableImageView, so the layout element with id iv_avatar must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWearingMedal;

  @NonNull
  public final LinearLayout llMedalWear;

  /**
   * Declared with the myplusbase FixScrollCallbackRecyclerView type rather than a plain
   * RecyclerView, so the layout must use that class or a subclass of it.
   */
  @NonNull
  public final FixScrollCallbackRecyclerView rvMedals;

  @NonNull
  public final TextView tvActivateCount;

  @NonNull
  public final ExtendedTextView tvCheckMyMedal;

  @NonNull
  public final TextView tvPostfix;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWearingTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private GaltanorActivityMemberMedalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clTitle,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivWearingMedal, @NonNull LinearLayout llMedalWear,
      @NonNull FixScrollCallbackRecyclerView rvMedals, @NonNull TextView tvActivateCount,
      @NonNull ExtendedTextView tvCheckMyMedal, @NonNull TextView tvPostfix,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView tvWearingTips) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTitle = clTitle;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivWearingMedal = ivWearingMedal;
    this.llMedalWear = llMedalWear;
    this.rvMedals = rvMedals;
    this.tvActivateCount = tvActivateCount;
    this.tvCheckMyMedal = tvCheckMyMedal;
    this.tvPostfix = tvPostfix;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvWearingTips = tvWearingTips;
  }

  /**
   * Returns the same root that bind received; for inflate callers that is the freshly inflated
   * layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityMemberMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityMemberMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent supply layout params for the
    // root, while attaching stays under this method's control. A true attachToParent needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.galtanor_activity_member_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // sit in parent.
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityMemberMedalListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break jumps past the block to the error path with id still holding the failing lookup;
    // only reaching the return inside the block means all thirteen views were found.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches below rootView, and its result is cast to the declared type at
      // this assignment. A view of the wrong class therefore throws ClassCastException here
      // instead of taking the null path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wearing_medal;
      ImageView ivWearingMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivWearingMedal == null) {
        break missingId;
      }

      id = R.id.ll_medal_wear;
      LinearLayout llMedalWear = ViewBindings.findChildViewById(rootView, id);
      if (llMedalWear == null) {
        break missingId;
      }

      id = R.id.rv_medals;
      FixScrollCallbackRecyclerView rvMedals = ViewBindings.findChildViewById(rootView, id);
      if (rvMedals == null) {
        break missingId;
      }

      id = R.id.tv_activate_count;
      TextView tvActivateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateCount == null) {
        break missingId;
      }

      id = R.id.tv_check_my_medal;
      ExtendedTextView tvCheckMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMyMedal == null) {
        break missingId;
      }

      id = R.id.tv_postfix;
      TextView tvPostfix = ViewBindings.findChildViewById(rootView, id);
      if (tvPostfix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wearing_tips;
      TextView tvWearingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWearingTips == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; it runs only after
      // every child lookup has passed.
      return new GaltanorActivityMemberMedalListBinding((ConstraintLayout) rootView, appBarLayout,
          clTitle, ivAvatar, ivBack, ivWearingMedal, llMedalWear, rvMedals, tvActivateCount,
          tvCheckMyMedal, tvPostfix, tvTitle, tvUserName, tvWearingTips);
    }
    // Reached only through a break. The first missing id in lookup order is the one reported: if
    // tv_title and tv_user_name are both absent, the message names tv_title because its check
    // comes first. getResourceName returns the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
