/*
 * Binds the preview-configure layout to final typed fields. The layout has a LinearLayout root
 * holding image views, three RecyclerViews, a RelativeLayout, a title bar and many text views.
 * inflate turns the layout resource into views and hands the root to bind. bind looks up
 * twenty-three children and feeds them, with the root, into the constructor. The binding is built
 * whole or not at all: an absent ID ends in a NullPointerException, so a caller never sees some
 * fields null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the tree it was
 * built from. Binding a different tree means calling bind again and using the new instance.
 */
public final class ActivityPreviewConfigureBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type, so the layout's root
   * element must match.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCarPic;

  @NonNull
  public final ImageView imgExteriorColour;

  @NonNull
  public final ImageView imgHubColour;

  @NonNull
  public final ImageView imgInteriorDesignColour;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Three separate RecyclerViews, each found under its own ID. No adapter or layout manager is set
   * here, so each must be configured by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final RecyclerView recyclerview3;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvExterior;

  @NonNull
  public final TextView tvExteriorColour;

  @NonNull
  public final TextView tvGuidancePrice;

  @NonNull
  public final TextView tvHub;

  @NonNull
  public final TextView tvInteriorDesign;

  @NonNull
  public final TextView tvInteriorDesignColour;

  @NonNull
  public final TextView tvOptionalPackage;

  @NonNull
  public final TextView tvOrderNow;

  @NonNull
  public final TextView tvReconfigure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvWheelSize;

  /**
   * Parameters follow the alphabetical order of the view IDs, and bind passes its lookups in that
   * same order. Many arguments share the TextView type, so swapping two of them would still
   * compile but would wire the wrong views to those fields.
   */
  public ActivityPreviewConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCarPic, @NonNull ImageView imgExteriorColour,
      @NonNull ImageView imgHubColour, @NonNull ImageView imgInteriorDesignColour,
      @NonNull ImageView ivIcon, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview2, @NonNull RecyclerView recyclerview3,
      @NonNull RelativeLayout relBottom, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvCarName, @NonNull TextView tvExterior,
      @NonNull TextView tvExteriorColour, @NonNull TextView tvGuidancePrice,
      @NonNull TextView tvHub, @NonNull TextView tvInteriorDesign,
      @NonNull TextView tvInteriorDesignColour, @NonNull TextView tvOptionalPackage,
      @NonNull TextView tvOrderNow, @NonNull TextView tvReconfigure, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvWheelSize) {
    this.rootView = rootView;
    this.imgCarPic = imgCarPic;
    this.imgExteriorColour = imgExteriorColour;
    this.imgHubColour = imgHubColour;
    this.imgInteriorDesignColour = imgInteriorDesignColour;
    this.ivIcon = ivIcon;
    this.recyclerview = recyclerview;
    this.recyclerview2 = recyclerview2;
    this.recyclerview3 = recyclerview3;
    this.relBottom = relBottom;
    this.titleBar = titleBar;
    this.tvCarName = tvCarName;
    this.tvExterior = tvExterior;
    this.tvExteriorColour = tvExteriorColour;
    this.tvGuidancePrice = tvGuidancePrice;
    this.tvHub = tvHub;
    this.tvInteriorDesign = tvInteriorDesign;
    this.tvInteriorDesignColour = tvInteriorDesignColour;
    this.tvOptionalPackage = tvOptionalPackage;
    this.tvOrderNow = tvOrderNow;
    this.tvReconfigure = tvReconfigure;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWheelSize = tvWheelSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the instance stored at construction; no view is created or looked up.
    return rootView;
  }

  @NonNull
  public static ActivityPreviewConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root's layout attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root itself; a given
    // parent only supplies LayoutParams. Only addView below attaches it.
    View root = inflater.inflate(R.layout.activity_preview_configure, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added before bind
      // runs, so a failed lookup throws while root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. It never inflates; it only
   * searches under rootView by ID.
   */
  @NonNull
  public static ActivityPreviewConfigureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labeled block so its last value survives the break and can name
    // the missing view afterwards.
    missingId: {
      // Lookups run in alphabetical order of ID, not in layout order. With several IDs absent, the
      // one reported is the alphabetically first; for example, if both tv_hub and img_hub_colour
      // are missing, img_hub_colour is named.
      id = R.id.img_car_pic;
      // The result goes straight to the declared type. A view under this ID of another class
      // raises ClassCastException here rather than the missing-ID error.
      ImageView imgCarPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCarPic == null) {
        break missingId;
      }

      id = R.id.img_exterior_colour;
      ImageView imgExteriorColour = ViewBindings.findChildViewById(rootView, id);
      if (imgExteriorColour == null) {
        break missingId;
      }

      id = R.id.img_hub_colour;
      ImageView imgHubColour = ViewBindings.findChildViewById(rootView, id);
      if (imgHubColour == null) {
        break missingId;
      }

      id = R.id.img_interior_design_colour;
      ImageView imgInteriorDesignColour = ViewBindings.findChildViewById(rootView, id);
      if (imgInteriorDesignColour == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      // Each list view has its own null check. A layout with only recyclerview and recyclerview2
      // gets past them and fails here, naming recyclerview3.
      id = R.id.recyclerview3;
      RecyclerView recyclerview3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview3 == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      RelativeLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_exterior;
      TextView tvExterior = ViewBindings.findChildViewById(rootView, id);
      if (tvExterior == null) {
        break missingId;
      }

      id = R.id.tv_exterior_colour;
      TextView tvExteriorColour = ViewBindings.findChildViewById(rootView, id);
      if (tvExteriorColour == null) {
        break missingId;
      }

      id = R.id.tv_guidance_price;
      TextView tvGuidancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidancePrice == null) {
        break missingId;
      }

      id = R.id.tv_hub;
      TextView tvHub = ViewBindings.findChildViewById(rootView, id);
      if (tvHub == null) {
        break missingId;
      }

      id = R.id.tv_interior_design;
      TextView tvInteriorDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorDesign == null) {
        break missingId;
      }

      id = R.id.tv_interior_design_colour;
      TextView tvInteriorDesignColour = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorDesignColour == null) {
        break missingId;
      }

      id = R.id.tv_optional_package;
      TextView tvOptionalPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalPackage == null) {
        break missingId;
      }

      id = R.id.tv_order_now;
      TextView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tv_reconfigure;
      TextView tvReconfigure = ViewBindings.findChildViewById(rootView, id);
      if (tvReconfigure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_wheel_size;
      TextView tvWheelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelSize == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast then needs the root
      // to be a LinearLayout, or a ClassCastException follows.
      return new ActivityPreviewConfigureBinding((LinearLayout) rootView, imgCarPic,
          imgExteriorColour, imgHubColour, imgInteriorDesignColour, ivIcon, recyclerview,
          recyclerview2, recyclerview3, relBottom, titleBar, tvCarName, tvExterior, tvExteriorColour,
          tvGuidancePrice, tvHub, tvInteriorDesign, tvInteriorDesignColour, tvOptionalPackage,
          tvOrderNow, tvReconfigure, tvTitle, tvTotalPrice, tvWheelSize);
    }
    // Only break paths land here. getResourceName turns the numeric id into a readable name, such
    // as one ending in id/tv_order_now when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout mismatch
    // surfaces at bind time rather than on first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
