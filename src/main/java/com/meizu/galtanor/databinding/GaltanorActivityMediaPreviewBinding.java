/*
 * Binds the media-preview layout's views, including a ViewPager2, to typed fields. inflate builds
 * the tree from R.layout.galtanor_activity_media_preview and passes its root to bind. bind looks
 * up eight children by id in a fixed order and throws on the first one absent. Otherwise it builds
 * the instance through the private constructor. bind can also be used alone on an already inflated
 * tree whose root is a ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_activity_media_preview: the root ConstraintLayout and eight required child
 * views, including the ViewPager2 vpPreview.
 */
public final class GaltanorActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout flTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpPreview;

  private GaltanorActivityMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirm, @NonNull ConstraintLayout flTopBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivChecked, @NonNull TextView tvConfirm,
      @NonNull TextView tvIndex, @NonNull TextView tvTitle, @NonNull ViewPager2 vpPreview) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.flTopBar = flTopBar;
    this.ivBack = ivBack;
    this.ivChecked = ivChecked;
    this.tvConfirm = tvConfirm;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind was given, which is the view to attach or set as
    // content.
    return rootView;
  }

  @NonNull
  public static GaltanorActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attaching happens by hand
    // so bind always receives the inflated root. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go in the order written, and a null result breaks out past the constructor call. For
    // example, if iv_back and vp_preview are both absent, the exception names only iv_back.
    missingId: {
      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.fl_top_bar;
      ConstraintLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_preview;
      ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPreview == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout with another root type throws
      // ClassCastException here.
      return new GaltanorActivityMediaPreviewBinding((ConstraintLayout) rootView, clConfirm, flTopBar,
          ivBack, ivChecked, tvConfirm, tvIndex, tvTitle, vpPreview);
    }
    // Reached only after a break, with id still holding the lookup that failed; its resource name
    // makes the message point at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
