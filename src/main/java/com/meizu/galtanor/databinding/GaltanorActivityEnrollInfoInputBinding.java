/*
 * Binds the five child views of the galtanor_activity_enroll_info_input layout, whose root must be
 * a FrameLayout, to final fields. Both inflate overloads end in bind, which checks the ids in
 * order and throws, naming the first absent one, so a constructed binding never holds a null view.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class GaltanorActivityEnrollInfoInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout flTopBar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvTitle;

  private GaltanorActivityEnrollInfoInputBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ConstraintLayout flTopBar,
      @NonNull ImageView ivCancel, @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flTopBar = flTopBar;
    this.ivCancel = ivCancel;
    this.tipsLayout = tipsLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityEnrollInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the other no-parent overload: the root gets no layout params from its XML attributes
    // until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityEnrollInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only shapes the root's layout params and addView does
    // the attaching, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_activity_enroll_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityEnrollInfoInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks run in the order fl_container, fl_top_bar, iv_cancel, tips_layout, tv_title. For
      // example, with only iv_cancel and tv_title absent, the block is left at iv_cancel and that
      // id is the one reported.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_bar;
      ConstraintLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException after all five lookups have passed if the root is not a
      // FrameLayout.
      return new GaltanorActivityEnrollInfoInputBinding((FrameLayout) rootView, flContainer, flTopBar,
          ivCancel, tipsLayout, tvTitle);
    }
    // getResourceName turns the failing integer id into its package-qualified resource name, so
    // the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
