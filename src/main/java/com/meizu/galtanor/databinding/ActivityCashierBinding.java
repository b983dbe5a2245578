/*
 * Binds the cashier screen's layout, a LinearLayout root with nine required child views, to typed
 * fields. Both inflate overloads inflate activity_cashier and pass the root to bind, which looks
 * each child up by id and either builds the binding or throws naming the first id it could not
 * find. Callers that already hold the inflated root can call bind themselves.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ActivityCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linAlipay;

  @NonNull
  public final LinearLayout linWechat;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after all nine lookups succeeded, so every field is non-null from here
   * on.
   */
  private ActivityCashierBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlipay,
      @NonNull ImageView imgWechat, @NonNull ImageView ivIcon, @NonNull LinearLayout linAlipay,
      @NonNull LinearLayout linWechat, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvAmount, @NonNull TextView tvPayNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAlipay = imgAlipay;
    this.imgWechat = imgWechat;
    this.ivIcon = ivIcon;
    this.linAlipay = linAlipay;
    this.linWechat = linWechat;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvPayNow = tvPayNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error message.
    int id;
    // The order of the lookups sets which id is reported when several are missing: if both
    // lin_wechat and tv_pay_now are absent, the error names lin_wechat.
    missingId: {
      id = R.id.img_alipay;
      ImageView imgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipay == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_alipay;
      LinearLayout linAlipay = ViewBindings.findChildViewById(rootView, id);
      if (linAlipay == null) {
        break missingId;
      }

      id = R.id.lin_wechat;
      LinearLayout linWechat = ViewBindings.findChildViewById(rootView, id);
      if (linWechat == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup above returned a view; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCashierBinding((LinearLayout) rootView, imgAlipay, imgWechat, ivIcon,
          linAlipay, linWechat, titleBar, tvAmount, tvPayNow, tvTitle);
    }
    // Only a break reaches this, and id still holds the lookup that failed, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
