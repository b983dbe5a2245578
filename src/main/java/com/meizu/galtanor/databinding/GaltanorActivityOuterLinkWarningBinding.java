/*
 * Binds the outer link warning layout: the inflate overloads build the view tree and optionally
 * add it to a parent, then pass the root to bind. bind can also be used directly on an existing
 * tree. It resolves seven children in a fixed order and stops at the first one that is missing,
 * throwing with that id's name. Only when all seven are found does it call the private
 * constructor, which just stores them.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_activity_outer_link_warning. viewIcon is held as a plain View, so any view
 * type with that id satisfies bind.
 */
public final class GaltanorActivityOuterLinkWarningBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLinkDetail;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers that need image or text methods on it must cast it themselves, since only View members
   * are available here.
   */
  @NonNull
  public final View viewIcon;

  /**
   * Private, so every instance comes from bind with all seven children already checked for null.
   */
  private GaltanorActivityOuterLinkWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvConfirm,
      @NonNull TextView tvLinkDetail, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View viewIcon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tipsLayout = tipsLayout;
    this.tvConfirm = tvConfirm;
    this.tvLinkDetail = tvLinkDetail;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityOuterLinkWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflated root has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityOuterLinkWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; when attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.galtanor_activity_outer_link_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws even if the root was already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityOuterLinkWarningBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each break skips to the error path with id still holding the failed lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_link_detail;
      TextView tvLinkDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDetail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_icon;
      // Because the target type is View, this lookup can fail only by the view being absent, never
      // by a type mismatch.
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; it runs only after
      // all seven child checks passed.
      return new GaltanorActivityOuterLinkWarningBinding((ConstraintLayout) rootView, ivBack,
          tipsLayout, tvConfirm, tvLinkDetail, tvSubtitle, tvTitle, viewIcon);
    }
    // Reports the first failing id in lookup order. If tv_confirm and view_icon are both missing,
    // only tv_confirm appears in the message, which uses the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
