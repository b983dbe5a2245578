/*
 * Binds the dialog_test_drive_store_picker layout, a ConstraintLayout root holding province, city
 * and store rows, two RecyclerViews, a tips view, a close icon and a divider, to typed final
 * fields. The inflate methods build the view tree and hand its root to bind. bind looks up all
 * nineteen children in a fixed order and hands them to the private constructor, which only stores
 * them. If any child is absent, bind throws a NullPointerException carrying that child's resource
 * name, so a returned binding never holds a null field.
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

public final class DialogTestDriveStorePickerBinding implements ViewBinding {
  /**
   * The cast root passed into bind; no public field shares it, because every other field is a
   * looked-up child.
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
  public final ConstraintLayout clStore;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivArrowCity;

  @NonNull
  public final ImageView ivArrowProvince;

  @NonNull
  public final ImageView ivClose;

  /**
   * Both RecyclerViews are only located here; this class attaches no adapter or layout manager to
   * either.
   */
  @NonNull
  public final RecyclerView rvListArea;

  @NonNull
  public final RecyclerView rvListStore;

  /**
   * A widget from com.meizu.myplusbase.widgets; bind requires it exactly as it requires the
   * standard views.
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
  public final AppCompatTextView tvStore;

  @NonNull
  public final AppCompatTextView tvStoreTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as a plain View, so any view class carrying the v_divider id passes binding.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, which has already checked that all twenty arguments
   * are non-null.
   */
  private DialogTestDriveStorePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clCity,
      @NonNull ConstraintLayout clProvince, @NonNull ConstraintLayout clStore,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivArrowCity,
      @NonNull ImageView ivArrowProvince, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvListArea, @NonNull RecyclerView rvListStore,
      @NonNull TipsLayoutView tipsLayout, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCityTip, @NonNull AppCompatTextView tvProvince,
      @NonNull AppCompatTextView tvProvinceTip, @NonNull AppCompatTextView tvStore,
      @NonNull AppCompatTextView tvStoreTip, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clCity = clCity;
    this.clProvince = clProvince;
    this.clStore = clStore;
    this.clTitle = clTitle;
    this.ivArrowCity = ivArrowCity;
    this.ivArrowProvince = ivArrowProvince;
    this.ivClose = ivClose;
    this.rvListArea = rvListArea;
    this.rvListStore = rvListStore;
    this.tipsLayout = tipsLayout;
    this.tvCity = tvCity;
    this.tvCityTip = tvCityTip;
    this.tvProvince = tvProvince;
    this.tvProvinceTip = tvProvinceTip;
    this.tvStore = tvStore;
    this.tvStoreTip = tvStoreTip;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogTestDriveStorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached; the caller must place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestDriveStorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, and bind
    // gets that root; addView then attaches by hand, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_test_drive_store_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestDriveStorePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The nineteen lookups run in this order and the first absent one ends binding: if cl_city
      // and tv_store are both missing, the error names cl_city.
      id = R.id.cl_address;
      // findChildViewById searches below the root and returns null when no view matches; a match
      // of the wrong class fails instead with ClassCastException at this assignment.
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_city;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_province;
      ConstraintLayout clProvince = ViewBindings.findChildViewById(rootView, id);
      if (clProvince == null) {
        break missingId;
      }

      id = R.id.cl_store;
      ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, id);
      if (clStore == null) {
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

      id = R.id.rv_list_area;
      RecyclerView rvListArea = ViewBindings.findChildViewById(rootView, id);
      if (rvListArea == null) {
        break missingId;
      }

      id = R.id.rv_list_store;
      RecyclerView rvListStore = ViewBindings.findChildViewById(rootView, id);
      if (rvListStore == null) {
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

      id = R.id.tv_store;
      AppCompatTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_store_tip;
      AppCompatTextView tvStoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as View, this lookup can fail only through absence, never through a class mismatch.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast here throws ClassCastException if the
      // root is not a ConstraintLayout, even when all children exist.
      return new DialogTestDriveStorePickerBinding((ConstraintLayout) rootView, clAddress, clCity,
          clProvince, clStore, clTitle, ivArrowCity, ivArrowProvince, ivClose, rvListArea,
          rvListStore, tipsLayout, tvCity, tvCityTip, tvProvince, tvProvinceTip, tvStore, tvStoreTip,
          tvTitle, vDivider);
    }
    // Resolves the saved id to a name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
