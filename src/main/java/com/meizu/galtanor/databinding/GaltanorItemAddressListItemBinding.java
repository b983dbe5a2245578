/*
 * Gives typed access to the seven required views of the address list item layout, whose root is a
 * ConstraintLayout. Construction always goes through bind, which is either called directly with an
 * inflated root or reached from inflate. bind checks each ID in turn and calls the private
 * constructor only once every view is found. The resulting fields are final and non-null, so code
 * reading them needs no null checks.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemAddressListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressEdit;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatTextView tvAddressDetail;

  @NonNull
  public final AppCompatTextView tvAddressInfo;

  @NonNull
  public final AppCompatTextView tvFlagDefault;

  @NonNull
  public final AppCompatTextView tvFlagInvalid;

  @NonNull
  public final AppCompatTextView tvNamePhone;

  private GaltanorItemAddressListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddressEdit, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatTextView tvAddressDetail, @NonNull AppCompatTextView tvAddressInfo,
      @NonNull AppCompatTextView tvFlagDefault, @NonNull AppCompatTextView tvFlagInvalid,
      @NonNull AppCompatTextView tvNamePhone) {
    this.rootView = rootView;
    this.clAddressEdit = clAddressEdit;
    this.ivEdit = ivEdit;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressInfo = tvAddressInfo;
    this.tvFlagDefault = tvFlagDefault;
    this.tvFlagInvalid = tvFlagInvalid;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate forwards here with a null parent and attachToParent false, which
   * produces a detached root.
   */
  @NonNull
  public static GaltanorItemAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the inflater derive the root's layout
    // params from parent. Attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.galtanor_item_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemAddressListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If cl_address_edit and
      // tv_flag_invalid were both absent, only cl_address_edit would be reported, because the
      // block is left before the later checks run.
      id = R.id.cl_address_edit;
      ConstraintLayout clAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (clAddressEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      AppCompatTextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      AppCompatTextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_flag_default;
      AppCompatTextView tvFlagDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagDefault == null) {
        break missingId;
      }

      id = R.id.tv_flag_invalid;
      AppCompatTextView tvFlagInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagInvalid == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      AppCompatTextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      return new GaltanorItemAddressListItemBinding((ConstraintLayout) rootView, clAddressEdit,
          ivEdit, tvAddressDetail, tvAddressInfo, tvFlagDefault, tvFlagInvalid, tvNamePhone);
    }
    // Runs only after a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
