/*
 * Wraps the address-list layout, exposing its LeftSlideRootLayout root and five required children
 * as final fields. Both inflate overloads go through bind, which looks each child up in a fixed
 * order and throws at the first one missing. A returned instance therefore always has every field
 * set.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.LeftSlideRootLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of galtanor_activity_address_list, whose root is the custom LeftSlideRootLayout.
 */
public final class GaltanorActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LeftSlideRootLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAddress;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvAddrList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  private GaltanorActivityAddressListBinding(@NonNull LeftSlideRootLayout rootView,
      @NonNull AppCompatButton btnAddAddress, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvAddrList, @NonNull TipsLayoutView tipsLayout,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.ivBack = ivBack;
    this.rvAddrList = rvAddrList;
    this.tipsLayout = tipsLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LeftSlideRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.galtanor_activity_address_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_add_address, iv_back, rv_addr_list, tips_layout, tv_title. If
    // iv_back is missing, id holds R.id.iv_back at the break, and that name is the one reported.
    missingId: {
      id = R.id.btn_add_address;
      AppCompatButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_addr_list;
      RecyclerView rvAddrList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddrList == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, after all five lookups, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new GaltanorActivityAddressListBinding((LeftSlideRootLayout) rootView, btnAddAddress,
          ivBack, rvAddrList, tipsLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
