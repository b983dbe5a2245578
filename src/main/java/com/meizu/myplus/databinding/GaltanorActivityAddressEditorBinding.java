/*
 * Wraps an inflated address-editor layout and exposes each of its child views as a final field, so
 * callers reach the views without doing their own id lookups. Both inflate overloads lead to bind,
 * which finds every child in a fixed order and stops at the first one that is absent. The holder
 * is built only once every child is present. The instance cannot change after construction and
 * holds the same view objects as the layout tree.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of galtanor_activity_address_editor, rooted at a ConstraintLayout; all sixteen
 * child views are required.
 */
public final class GaltanorActivityAddressEditorBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); it is the exact view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etAddressDesc;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etReceiver;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRegionArrow;

  @NonNull
  public final SwitchIOSButton scDefault;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final AppCompatTextView tvAddressDescTips;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvReceiverTips;

  @NonNull
  public final AppCompatTextView tvRegion;

  @NonNull
  public final AppCompatTextView tvRegionTips;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSetDefaultTips;

  @NonNull
  public final AppCompatTextView tvTelTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private GaltanorActivityAddressEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etAddressDesc, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etReceiver, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivRegionArrow, @NonNull SwitchIOSButton scDefault,
      @NonNull TipsLayoutView tipsLayout, @NonNull AppCompatTextView tvAddressDescTips,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvReceiverTips,
      @NonNull AppCompatTextView tvRegion, @NonNull AppCompatTextView tvRegionTips,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvSetDefaultTips,
      @NonNull AppCompatTextView tvTelTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etAddressDesc = etAddressDesc;
    this.etPhone = etPhone;
    this.etReceiver = etReceiver;
    this.ivBack = ivBack;
    this.ivRegionArrow = ivRegionArrow;
    this.scDefault = scDefault;
    this.tipsLayout = tipsLayout;
    this.tvAddressDescTips = tvAddressDescTips;
    this.tvDelete = tvDelete;
    this.tvReceiverTips = tvReceiverTips;
    this.tvRegion = tvRegion;
    this.tvRegionTips = tvRegionTips;
    this.tvSave = tvSave;
    this.tvSetDefaultTips = tvSetDefaultTips;
    this.tvTelTips = tvTelTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityAddressEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityAddressEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's own root rather than the
    // parent; attaching, when asked for, is done by addView below instead.
    View root = inflater.inflate(R.layout.galtanor_activity_address_editor, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityAddressEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the constructor and falls through to the error below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.et_address_desc;
      AppCompatEditText etAddressDesc = ViewBindings.findChildViewById(rootView, id);
      // Leaving here means none of the later fifteen lookups run, so only the first missing id is
      // ever reported, even when several are absent.
      if (etAddressDesc == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_receiver;
      AppCompatEditText etReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etReceiver == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_region_arrow;
      AppCompatImageView ivRegionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRegionArrow == null) {
        break missingId;
      }

      id = R.id.sc_default;
      SwitchIOSButton scDefault = ViewBindings.findChildViewById(rootView, id);
      if (scDefault == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_desc_tips;
      AppCompatTextView tvAddressDescTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescTips == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_receiver_tips;
      AppCompatTextView tvReceiverTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverTips == null) {
        break missingId;
      }

      id = R.id.tv_region;
      AppCompatTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_tips;
      AppCompatTextView tvRegionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionTips == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_set_default_tips;
      AppCompatTextView tvSetDefaultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDefaultTips == null) {
        break missingId;
      }

      id = R.id.tv_tel_tips;
      AppCompatTextView tvTelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTelTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new GaltanorActivityAddressEditorBinding((ConstraintLayout) rootView, etAddressDesc,
          etPhone, etReceiver, ivBack, ivRegionArrow, scDefault, tipsLayout, tvAddressDescTips,
          tvDelete, tvReceiverTips, tvRegion, tvRegionTips, tvSave, tvSetDefaultTips, tvTelTips,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:type/entry, so a missing et_phone is reported by its resource name rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
