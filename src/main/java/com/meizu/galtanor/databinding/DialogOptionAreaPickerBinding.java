/*
 * Holds typed references to every id'd view of the dialog_option_area_picker layout: a
 * ConstraintLayout root, four ConstraintLayout sections, three ImageViews, one RecyclerView, one
 * TipsLayoutView, five AppCompatTextViews and a plain View. The private constructor is called only
 * from bind, whether bind is reached directly or after an inflate overload builds the tree. bind
 * checks the fifteen children in a fixed order and throws on the first absent one, so any instance
 * has every field non-null. The fields are final, so a binding stays tied to the one tree it was
 * built from.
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

public final class DialogOptionAreaPickerBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, whose ConstraintLayout return type
   * narrows the View declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clCity;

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
  public final RecyclerView rvListArea;

  /**
   * This field is typed as TipsLayoutView from another package. bind assigns the looked-up view to
   * this type, so a tips_layout of any other class fails with a ClassCastException during binding.
   */
  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCityTip;

  @NonNull
  public final AppCompatTextView tvProvince;

  @NonNull
  public final AppCompatTextView tvProvinceTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as a plain View, so bind accepts any view class under v_divider, and callers get no
   * subclass methods through this field.
   */
  @NonNull
  public final View vDivider;

  private DialogOptionAreaPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clCity,
      @NonNull ConstraintLayout clProvince, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivArrowCity, @NonNull ImageView ivArrowProvince,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvListArea,
      @NonNull TipsLayoutView tipsLayout, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCityTip, @NonNull AppCompatTextView tvProvince,
      @NonNull AppCompatTextView tvProvinceTip, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clCity = clCity;
    this.clProvince = clProvince;
    this.clTitle = clTitle;
    this.ivArrowCity = ivArrowCity;
    this.ivArrowProvince = ivArrowProvince;
    this.ivClose = ivClose;
    this.rvListArea = rvListArea;
    this.tipsLayout = tipsLayout;
    this.tvCity = tvCity;
    this.tvCityTip = tvCityTip;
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
  public static DialogOptionAreaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no container-derived layout params and is
    // returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionAreaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still derives layout params from parent's type.
    // Attaching happens separately on the next line, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_option_area_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Each lookup searches only its
   * descendants, and the final cast throws a ClassCastException for any other root type.
   */
  @NonNull
  public static DialogOptionAreaPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup a single exit: break leaves id set to the
    // missing resource, and only falling through to the return skips the throw. For example, if
    // iv_close were absent, the first six lookups succeed, id becomes R.id.iv_close, and the views
    // after it are never searched.
    missingId: {
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, R.id.cl_address);
      if (clAddress == null) {
        id = R.id.cl_address;
        break missingId;
      }

      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, R.id.cl_city);
      if (clCity == null) {
        id = R.id.cl_city;
        break missingId;
      }

      ConstraintLayout clProvince = ViewBindings.findChildViewById(rootView, R.id.cl_province);
      if (clProvince == null) {
        id = R.id.cl_province;
        break missingId;
      }

      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
      if (clTitle == null) {
        id = R.id.cl_title;
        break missingId;
      }

      ImageView ivArrowCity = ViewBindings.findChildViewById(rootView, R.id.iv_arrow_city);
      if (ivArrowCity == null) {
        id = R.id.iv_arrow_city;
        break missingId;
      }

      ImageView ivArrowProvince = ViewBindings.findChildViewById(rootView, R.id.iv_arrow_province);
      if (ivArrowProvince == null) {
        id = R.id.iv_arrow_province;
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      RecyclerView rvListArea = ViewBindings.findChildViewById(rootView, R.id.rv_list_area);
      if (rvListArea == null) {
        id = R.id.rv_list_area;
        break missingId;
      }

      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, R.id.tips_layout);
      if (tipsLayout == null) {
        id = R.id.tips_layout;
        break missingId;
      }

      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, R.id.tv_city);
      if (tvCity == null) {
        id = R.id.tv_city;
        break missingId;
      }

      AppCompatTextView tvCityTip = ViewBindings.findChildViewById(rootView, R.id.tv_city_tip);
      if (tvCityTip == null) {
        id = R.id.tv_city_tip;
        break missingId;
      }

      AppCompatTextView tvProvince = ViewBindings.findChildViewById(rootView, R.id.tv_province);
      if (tvProvince == null) {
        id = R.id.tv_province;
        break missingId;
      }

      AppCompatTextView tvProvinceTip = ViewBindings.findChildViewById(rootView, R.id.tv_province_tip);
      if (tvProvinceTip == null) {
        id = R.id.tv_province_tip;
        break missingId;
      }

      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      View vDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
      if (vDivider == null) {
        id = R.id.v_divider;
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The argument order must match the
      // constructor's parameters, because neighbours share types (four ConstraintLayouts, five
      // AppCompatTextViews) and a swap would still compile.
      return new DialogOptionAreaPickerBinding((ConstraintLayout) rootView, clAddress, clCity,
          clProvince, clTitle, ivArrowCity, ivArrowProvince, ivClose, rvListArea, tipsLayout, tvCity,
          tvCityTip, tvProvince, tvProvinceTip, tvTitle, vDivider);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. An id
    // unknown to these resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException naming the id, rather than as a
    // null field read later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
