/*
 * Wraps galtanor_activity_member_medal_detail in an object with one final field per ID'd view.
 * inflate produces the tree and hands its root to bind. bind resolves six child IDs, from cl_title
 * through vp_medals, and builds the object only if every one is present. The first absent ID stops
 * the search and is reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyderix.dreamcar.R;

/**
 * Typed references to the views of galtanor_activity_member_medal_detail; every field is non-null
 * because bind rejects layouts missing any of them.
 */
public final class GaltanorActivityMemberMedalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * This class does not link rvIndicators to vpMedals, and it sets no adapter on either.
   */
  @NonNull
  public final RecyclerView rvIndicators;

  @NonNull
  public final TextView tvPostfix;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as androidx ViewPager2, so its API differs from the ViewPager held by the two other
   * bindings.
   */
  @NonNull
  public final ViewPager2 vpMedals;

  private GaltanorActivityMemberMedalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvIndicators, @NonNull TextView tvPostfix, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpMedals) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvIndicators = rvIndicators;
    this.tvPostfix = tvPostfix;
    this.tvTitle = tvTitle;
    this.vpMedals = vpMedals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout_ attributes on the root element are not applied as
   * LayoutParams.
   */
  @NonNull
  public static GaltanorActivityMemberMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, so the returned root is always the layout root.
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static GaltanorActivityMemberMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_activity_member_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the children of rootView. If rootView is not a ViewGroup, every lookup returns
   * null, so the first one fails and cl_title is reported as missing.
   */
  @NonNull
  public static GaltanorActivityMemberMedalDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_indicators;
      RecyclerView rvIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicators == null) {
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

      id = R.id.vp_medals;
      ViewPager2 vpMedals = ViewBindings.findChildViewById(rootView, id);
      if (vpMedals == null) {
        break missingId;
      }

      // The cast comes last: a root of another class passes all six lookups and then fails here
      // with ClassCastException.
      return new GaltanorActivityMemberMedalDetailBinding((ConstraintLayout) rootView, clTitle, ivBack,
          rvIndicators, tvPostfix, tvTitle, vpMedals);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
