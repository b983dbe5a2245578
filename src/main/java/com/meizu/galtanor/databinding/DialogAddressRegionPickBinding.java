/*
 * Wraps the dialog_address_region_pick layout, rooted at a ConstraintLayout, with typed references
 * to eighteen child views. These are containers, arrow and close images, a RecyclerView, a
 * TipsLayoutView, text views and a divider. inflate builds the tree and calls bind, which looks up
 * every child by id in field order and returns a binding only if all eighteen are present. On the
 * first missing id it stops and throws NullPointerException with that id's resource name, so later
 * views are never searched.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class DialogAddressRegionPickBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout so getRoot returns it without a cast by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clDistrict;

  @NonNull
  public final ConstraintLayout clProvince;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivArrowCity;

  @NonNull
  public final ImageView ivArrowProvince;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvListRegion;

  /**
   * The view carrying tips_layout must be a TipsLayoutView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCityTip;

  @NonNull
  public final AppCompatTextView tvDistrict;

  @NonNull
  public final AppCompatTextView tvDistrictTip;

  @NonNull
  public final AppCompatTextView tvProvince;

  @NonNull
  public final AppCompatTextView tvProvinceTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so a view of any class carrying v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private DialogAddressRegionPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clCity,
      @NonNull ConstraintLayout clDistrict, @NonNull ConstraintLayout clProvince,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivArrowCity,
      @NonNull ImageView ivArrowProvince, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvListRegion, @NonNull TipsLayoutView tipsLayout,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvCityTip,
      @NonNull AppCompatTextView tvDistrict, @NonNull AppCompatTextView tvDistrictTip,
      @NonNull AppCompatTextView tvProvince, @NonNull AppCompatTextView tvProvinceTip,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clCity = clCity;
    this.clDistrict = clDistrict;
    this.clProvince = clProvince;
    this.clTitle = clTitle;
    this.ivArrowCity = ivArrowCity;
    this.ivArrowProvince = ivArrowProvince;
    this.ivClose = ivClose;
    this.rvListRegion = rvListRegion;
    this.tipsLayout = tipsLayout;
    this.tvCity = tvCity;
    this.tvCityTip = tvCityTip;
    this.tvDistrict = tvDistrict;
    this.tvDistrictTip = tvDistrictTip;
    this.tvProvince = tvProvince;
    this.tvProvinceTip = tvProvinceTip;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressRegionPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressRegionPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, since the inflater is never asked to
    // attach.
    View root = inflater.inflate(R.layout.dialog_address_region_pick, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressRegionPickBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_city;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_district;
      ConstraintLayout clDistrict = ViewBindings.findChildViewById(rootView, id);
      if (clDistrict == null) {
        break missingId;
      }

      id = R.id.cl_province;
      ConstraintLayout clProvince = ViewBindings.findChildViewById(rootView, id);
      if (clProvince == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow_city;
      ImageView ivArrowCity = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCity == null) {
        break missingId;
      }

      id = R.id.iv_arrow_province;
      ImageView ivArrowProvince = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowProvince == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list_region;
      // The generic result is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
      RecyclerView rvListRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvListRegion == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_tip;
      AppCompatTextView tvCityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTip == null) {
        break missingId;
      }

      id = R.id.tv_district;
      AppCompatTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_district_tip;
      AppCompatTextView tvDistrictTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictTip == null) {
        break missingId;
      }

      id = R.id.tv_province;
      AppCompatTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_province_tip;
      AppCompatTextView tvProvinceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceTip == null) {
        break missingId;
      }

      // R.id.tv_title is one constant shared by every layout that uses that id name. The search
      // covers only this root's tree, so it finds this dialog's title, here typed
      // AppCompatTextView.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogAddressRegionPickBinding((ConstraintLayout) rootView, clAddress, clCity,
          clDistrict, clProvince, clTitle, ivArrowCity, ivArrowProvince, ivClose, rvListRegion,
          tipsLayout, tvCity, tvCityTip, tvDistrict, tvDistrictTip, tvProvince, tvProvinceTip,
          tvTitle, vDivider);
    }
    // For example, if the five containers and three images are found but rv_list_region is not, id
    // is R.id.rv_list_region here. The remaining nine lookups, from tips_layout to v_divider,
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
