/*
 * Gives typed access to the views of a webview screen with an icon and title text. inflate turns
 * the layout resource into a view tree and hands its root to bind. bind finds eight required
 * children by id and either builds the binding or throws with the first missing id. Only bind can
 * construct an instance, so every public field is non-null, and the root must be a FrameLayout
 * because bind casts it.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_activity_common_webview. It adds ivIcon and tvTitle and uses a ConstraintLayout
 * titleBar, so views bound from the webview2 layout cannot be used with this class.
 */
public final class GaltanorActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbWebView;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances only come from bind, after each argument has been checked for null
   * there.
   */
  private GaltanorActivityCommonWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivIcon,
      @NonNull ProgressBar pbWebView, @NonNull RelativeLayout rlWebview,
      @NonNull TipsLayoutView tipsLayout, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivIcon = ivIcon;
    this.pbWebView = pbWebView;
    this.rlWebview = rlWebview;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot to the view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root that bind expects;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.galtanor_activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Storing id before each lookup lets the code after the block know which view was missing;
      // checks run in field order, so a layout lacking both iv_icon and tv_title reports iv_icon.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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
      // The found view is cast to ConstraintLayout on assignment, so a title_bar of an unrelated
      // class throws ClassCastException instead of breaking out as missing.
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the root cast fails with ClassCastException
      // if the layout root is not a FrameLayout.
      return new GaltanorActivityCommonWebviewBinding((FrameLayout) rootView, flContainer, ivIcon,
          pbWebView, rlWebview, tipsLayout, titleBar, tvTitle, vLine);
    }
    // The resource name, of the form package:id/entry, makes the message name the missing view,
    // and the thrown NullPointerException leaves the caller with no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
