/*
 * Binds an editable media item: a FrameLayout root with a delete image and a rounded media image.
 * Both inflate overloads end in bind, which finds the two children by id and either builds the
 * binding or throws an exception naming the first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemDynamicEditMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundCornerImageView ivMedia;

  private GaltanorItemDynamicEditMediaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDel, @NonNull RoundCornerImageView ivMedia) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivMedia = ivMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemDynamicEditMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemDynamicEditMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the optional attach happens through addView, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.galtanor_item_dynamic_edit_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemDynamicEditMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // iv_del is checked before iv_media, so if both are missing the message names iv_del.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_media;
      RoundCornerImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both children are found, so a root of the wrong
      // type that also lacks a child reports the missing id instead.
      return new GaltanorItemDynamicEditMediaBinding((FrameLayout) rootView, ivDel, ivMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
