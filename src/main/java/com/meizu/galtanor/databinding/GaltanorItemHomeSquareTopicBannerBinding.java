/*
 * Inflates or wraps the topic banner item layout and exposes its ConstraintLayout root and two
 * image views as final fields. Either inflate overload leads to bind, which finds iv_banner and
 * then iv_hashtag. A binding is created only if both are found; the first one missing is reported
 * by resource name in a NullPointerException.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_square_topic_banner, whose two image views are both required.
 */
public final class GaltanorItemHomeSquareTopicBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivHashtag;

  private GaltanorItemHomeSquareTopicBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull ImageView ivHashtag) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivHashtag = ivHashtag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeSquareTopicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes that depend on a parent are not applied and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeSquareTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view; when attachToParent is true the view
    // is added on the next lines, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_item_home_square_topic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeSquareTopicBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // iv_banner is checked before iv_hashtag, so when both are absent the message names
      // iv_banner.
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_hashtag;
      ImageView ivHashtag = ViewBindings.findChildViewById(rootView, id);
      if (ivHashtag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other class raises
      // ClassCastException here.
      return new GaltanorItemHomeSquareTopicBannerBinding((ConstraintLayout) rootView, ivBanner,
          ivHashtag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
