/*
 * Wraps the activity_third_party layout, whose root must be a LinearLayout, and holds typed
 * references to five of its child views. The inflate overloads build the view tree and pass it to
 * bind. bind finds each child by id and either returns a binding or throws with the first id it
 * could not find. Callers may also call bind directly on a tree they inflated themselves.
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

public final class ActivityThirdPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linWxBinding;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxBinding;

  private ActivityThirdPartyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linWxBinding, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvTitle, @NonNull TextView tvWxBinding) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linWxBinding = linWxBinding;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvWxBinding = tvWxBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so a given parent only supplies layout params
    // and attaching is left to addView below. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_third_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_wx_binding;
      LinearLayout linWxBinding = ViewBindings.findChildViewById(rootView, id);
      if (linWxBinding == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx_binding;
      TextView tvWxBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvWxBinding == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a layout root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityThirdPartyBinding((LinearLayout) rootView, ivIcon, linWxBinding, titleBar,
          tvTitle, tvWxBinding);
    }
    // id still holds the constant of the failed lookup. For example, if iv_icon, lin_wx_binding
    // and title_bar are found but tv_title is not, id is R.id.tv_title and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
