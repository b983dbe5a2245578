/*
 * Wraps the dialog_buying_option_detail layout, rooted at a RelativeLayout. It holds references to
 * a button, a title area, a close image, a bottom bar, a title text and a CommonWebView. inflate
 * builds the tree and calls bind, which looks up the six children by id in turn. bind throws
 * NullPointerException with the resource name of the first child that is missing.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.ui.common.web.CommonWebView;
import com.cyderix.dreamcar.R;

public final class DialogBuyingOptionDetailBinding implements ViewBinding {
  /**
   * RelativeLayout root, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The view carrying web_view must be a CommonWebView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CommonWebView webView;

  private DialogBuyingOptionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvTitle, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyingOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyingOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if asked for, is done by addView and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buying_option_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyingOptionDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All six lookups succeeded; a layout root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogBuyingOptionDetailBinding((RelativeLayout) rootView, btnAdd, clTitle, ivClose,
          llBottom, tvTitle, webView);
    }
    // For example, if btn_add, cl_title and iv_close are found but ll_bottom is not, id is
    // R.id.ll_bottom. getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
