/*
 * Binds the galtanor_region_picker_item layout: a RelativeLayout root that holds a selection image
 * and a text view. Both inflate overloads inflate the layout and hand the root to bind, which
 * looks up the two children by ID and either builds the binding or throws, naming the missing one.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorRegionPickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final TextView tvText;

  private GaltanorRegionPickerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorRegionPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorRegionPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_region_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorRegionPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, iv_selected then tv_text, and the first null result ends
    // the block. So only one ID is ever reported, even when both views are absent.
    missingId: {
      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new GaltanorRegionPickerItemBinding((RelativeLayout) rootView, ivSelected, tvText);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the exception
    // message names the view rather than a bare number.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
