/*
 * Binds the address region picker dialog layout, which repeats one set of views for four levels,
 * named province, city, district and street, plus one RecyclerView. Each level has an arrow image,
 * a RelativeLayout row, a TextView and a circle view. Only province, city and district also have a
 * line view, so there is no street line field. Callers inflate with a parent and an attach flag,
 * and bind resolves all twenty children before the constructor runs.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_dialog_address_region_pick; it has no single-argument inflate, so callers
 * always pass a parent, possibly null, and an attach flag.
 */
public final class GaltanorDialogAddressRegionPickBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and bind casts to that type. Changing the layout's root class
   * means changing this field, the constructor, getRoot and that cast together.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowCity;

  @NonNull
  public final ImageView ivArrowDistrict;

  @NonNull
  public final ImageView ivArrowProvince;

  @NonNull
  public final ImageView ivArrowStreet;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlDistrict;

  @NonNull
  public final RelativeLayout rlProvince;

  @NonNull
  public final RelativeLayout rlStreet;

  /**
   * This binding holds a single RecyclerView; it has no per-level list.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final View vCircleCity;

  @NonNull
  public final View vCircleDistrict;

  @NonNull
  public final View vCircleProvince;

  @NonNull
  public final View vCircleStreet;

  /**
   * Line views exist for city, district and province only, so code that walks all four levels must
   * not expect a street line.
   */
  @NonNull
  public final View vLineCity;

  @NonNull
  public final View vLineDistrict;

  @NonNull
  public final View vLineProvince;

  /**
   * Arguments are passed by position in the same order bind finds the views: grouped by view kind,
   * then by level name. Adding a view means adding a parameter, a field and a lookup in matching
   * positions.
   */
  public GaltanorDialogAddressRegionPickBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowCity, @NonNull ImageView ivArrowDistrict,
      @NonNull ImageView ivArrowProvince, @NonNull ImageView ivArrowStreet,
      @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlDistrict,
      @NonNull RelativeLayout rlProvince, @NonNull RelativeLayout rlStreet,
      @NonNull RecyclerView rvList, @NonNull TextView tvCity, @NonNull TextView tvDistrict,
      @NonNull TextView tvProvince, @NonNull TextView tvStreet, @NonNull View vCircleCity,
      @NonNull View vCircleDistrict, @NonNull View vCircleProvince, @NonNull View vCircleStreet,
      @NonNull View vLineCity, @NonNull View vLineDistrict, @NonNull View vLineProvince) {
    this.rootView = rootView;
    this.ivArrowCity = ivArrowCity;
    this.ivArrowDistrict = ivArrowDistrict;
    this.ivArrowProvince = ivArrowProvince;
    this.ivArrowStreet = ivArrowStreet;
    this.rlCity = rlCity;
    this.rlDistrict = rlDistrict;
    this.rlProvince = rlProvince;
    this.rlStreet = rlStreet;
    this.rvList = rvList;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.tvProvince = tvProvince;
    this.tvStreet = tvStreet;
    this.vCircleCity = vCircleCity;
    this.vCircleDistrict = vCircleDistrict;
    this.vCircleProvince = vCircleProvince;
    this.vCircleStreet = vCircleStreet;
    this.vLineCity = vLineCity;
    this.vLineDistrict = vLineDistrict;
    this.vLineProvince = vLineProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static GaltanorDialogAddressRegionPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only shapes layout params.
    // addView then attaches the root when asked.
    View root = inflater.inflate(R.layout.galtanor_dialog_address_region_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogAddressRegionPickBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The twenty lookups run in ID name order, arrows first and lines last. The break leaves id at
    // the first absent view, so if rl_city and v_line_city are both missing, the message names
    // rl_city alone.
    missingId: {
      id = R.id.iv_arrow_city;
      ImageView ivArrowCity = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCity == null) {
        break missingId;
      }

      id = R.id.iv_arrow_district;
      ImageView ivArrowDistrict = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDistrict == null) {
        break missingId;
      }

      id = R.id.iv_arrow_province;
      ImageView ivArrowProvince = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowProvince == null) {
        break missingId;
      }

      id = R.id.iv_arrow_street;
      ImageView ivArrowStreet = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStreet == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rl_district;
      RelativeLayout rlDistrict = ViewBindings.findChildViewById(rootView, id);
      if (rlDistrict == null) {
        break missingId;
      }

      id = R.id.rl_province;
      RelativeLayout rlProvince = ViewBindings.findChildViewById(rootView, id);
      if (rlProvince == null) {
        break missingId;
      }

      id = R.id.rl_street;
      RelativeLayout rlStreet = ViewBindings.findChildViewById(rootView, id);
      if (rlStreet == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.v_circle_city;
      View vCircleCity = ViewBindings.findChildViewById(rootView, id);
      if (vCircleCity == null) {
        break missingId;
      }

      id = R.id.v_circle_district;
      View vCircleDistrict = ViewBindings.findChildViewById(rootView, id);
      if (vCircleDistrict == null) {
        break missingId;
      }

      id = R.id.v_circle_province;
      View vCircleProvince = ViewBindings.findChildViewById(rootView, id);
      if (vCircleProvince == null) {
        break missingId;
      }

      id = R.id.v_circle_street;
      View vCircleStreet = ViewBindings.findChildViewById(rootView, id);
      if (vCircleStreet == null) {
        break missingId;
      }

      id = R.id.v_line_city;
      View vLineCity = ViewBindings.findChildViewById(rootView, id);
      if (vLineCity == null) {
        break missingId;
      }

      id = R.id.v_line_district;
      View vLineDistrict = ViewBindings.findChildViewById(rootView, id);
      if (vLineDistrict == null) {
        break missingId;
      }

      id = R.id.v_line_province;
      View vLineProvince = ViewBindings.findChildViewById(rootView, id);
      if (vLineProvince == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every argument is non-null; the cast
      // then requires a LinearLayout root.
      return new GaltanorDialogAddressRegionPickBinding((LinearLayout) rootView, ivArrowCity,
          ivArrowDistrict, ivArrowProvince, ivArrowStreet, rlCity, rlDistrict, rlProvince, rlStreet,
          rvList, tvCity, tvDistrict, tvProvince, tvStreet, vCircleCity, vCircleDistrict,
          vCircleProvince, vCircleStreet, vLineCity, vLineDistrict, vLineProvince);
    }
    // getResourceName converts the stored int back into the package:id/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
