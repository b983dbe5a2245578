/*
 * Binds the views of layout galtanor_dialog_home_send_option to typed fields: a ConstraintLayout
 * root plus five child views found by id. The two inflate methods both end in bind, and a caller
 * that already has an inflated root can call bind directly. bind looks up each child in a fixed
 * order and builds the object only when all five are found, so every public field is non-null for
 * the life of the binding. A missing child, or a root that is not a ConstraintLayout, makes bind
 * throw rather than return a partial binding.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorDialogHomeSendOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPostOption;

  @NonNull
  public final LinearLayout llSendArticle;

  @NonNull
  public final LinearLayout llSendDynamic;

  @NonNull
  public final View vIndicator;

  @NonNull
  public final ImageView viewClose;

  /**
   * Private so that bind is the only way to create a binding; it stores the views as given and
   * checks nothing itself.
   */
  private GaltanorDialogHomeSendOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPostOption, @NonNull LinearLayout llSendArticle,
      @NonNull LinearLayout llSendDynamic, @NonNull View vIndicator, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.llPostOption = llPostOption;
    this.llSendArticle = llSendArticle;
    this.llSendDynamic = llSendDynamic;
    this.vIndicator = vIndicator;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogHomeSendOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_width and layout_height are not applied until it is added somewhere with
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogHomeSendOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // the view bind needs, while parent still supplies layout parameters. When attachToParent is
    // true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.galtanor_dialog_home_send_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogHomeSendOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_post_option;
      LinearLayout llPostOption = ViewBindings.findChildViewById(rootView, id);
      if (llPostOption == null) {
        break missingId;
      }

      id = R.id.ll_send_article;
      LinearLayout llSendArticle = ViewBindings.findChildViewById(rootView, id);
      if (llSendArticle == null) {
        break missingId;
      }

      id = R.id.ll_send_dynamic;
      LinearLayout llSendDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llSendDynamic == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new GaltanorDialogHomeSendOptionBinding((ConstraintLayout) rootView, llPostOption,
          llSendArticle, llSendDynamic, vIndicator, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
