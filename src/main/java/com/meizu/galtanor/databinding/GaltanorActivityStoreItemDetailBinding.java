/*
 * Turns one inflated store item detail layout into a set of typed view references. Either inflate
 * builds the view tree and passes its root to bind, or a caller hands an existing root straight to
 * bind. bind resolves ten child IDs and calls the constructor only after all of them are found. A
 * binding therefore never exists with a child view left out.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.ui.common.web.CommonWebView;
import com.cyderix.dreamcar.R;

/**
 * Holds one reference per required view of galtanor_activity_store_item_detail; every field is set
 * once in the constructor and never reassigned.
 */
public final class GaltanorActivityStoreItemDetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to this type, so a root of any other class fails with
   * ClassCastException before the binding is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackBlack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vFakeStatusBar;

  /**
   * Typed as CommonWebView, so the view under web_view must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonWebView webView;

  /**
   * Stores the references exactly as given and does not check the NonNull annotations, so only the
   * bind path guarantees that every field is non-null.
   */
  public GaltanorActivityStoreItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackBlack, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlBtn, @NonNull TextView tvBuyNow, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull View vBottom, @NonNull View vFakeStatusBar,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackBlack = ivBackBlack;
    this.rlBack = rlBack;
    this.rlBtn = rlBtn;
    this.tvBuyNow = tvBuyNow;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vBottom = vBottom;
    this.vFakeStatusBar = vFakeStatusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityStoreItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container. Use the
    // three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityStoreItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards. The parent only supplies
    // layout params, and attachToParent alone decides whether the root is attached.
    View root = inflater.inflate(R.layout.galtanor_activity_store_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityStoreItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of ID name, and the first missing view breaks out of the
    // block with id still holding its value. For example, if tv_title is absent, id stays
    // R.id.tv_title, the message names it, and tv_title_2 and every view after it are never
    // checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_black;
      ImageView ivBackBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBlack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_fake_status_bar;
      View vFakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new GaltanorActivityStoreItemDetailBinding((ConstraintLayout) rootView, ivBack,
          ivBackBlack, rlBack, rlBtn, tvBuyNow, tvTitle, tvTitle2, vBottom, vFakeStatusBar,
          webView);
    }
    // getResourceName turns the stored int back into the full package:id/entry name, so the
    // NullPointerException message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
