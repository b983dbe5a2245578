/*
 * Wraps the views of a webview screen layout. inflate builds the tree and passes its root to bind,
 * which finds the six required children by id. bind returns a binding whose fields are all
 * non-null, or throws naming the first missing id. The constructor is private, so bind is the only
 * source of instances, and the root must be a FrameLayout because bind casts it.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ThemeTitleBar;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_activity_common_webview2. The title bar here is a ThemeTitleBar, unlike the
 * ConstraintLayout title bar in the common webview binding.
 */
public final class GaltanorActivityCommonWebview2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ProgressBar pbWebView;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final ThemeTitleBar titleBar;

  @NonNull
  public final View vLine;

  private GaltanorActivityCommonWebview2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ProgressBar pbWebView,
      @NonNull RelativeLayout rlWebview, @NonNull TipsLayoutView tipsLayout,
      @NonNull ThemeTitleBar titleBar, @NonNull View vLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pbWebView = pbWebView;
    this.rlWebview = rlWebview;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityCommonWebview2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityCommonWebview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself, which bind requires;
    // parent only supplies layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.galtanor_activity_common_webview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityCommonWebview2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the missing view's id;
      // when several views are absent, the earliest in this order is the one reported.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pb_web_view;
      ProgressBar pbWebView = ViewBindings.findChildViewById(rootView, id);
      if (pbWebView == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      RelativeLayout rlWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlWebview == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The found view is cast to ThemeTitleBar on assignment, so a title_bar of another class,
      // such as a plain ConstraintLayout, throws ClassCastException here rather than being
      // reported as missing.
      ThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new GaltanorActivityCommonWebview2Binding((FrameLayout) rootView, flContainer, pbWebView,
          rlWebview, tipsLayout, titleBar, vLine);
    }
    // getResourceName yields package:id/entry text for the message, and the thrown exception means
    // no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
