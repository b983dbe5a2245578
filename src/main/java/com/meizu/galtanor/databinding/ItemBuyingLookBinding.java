/*
 * Holds references into a buying-look item: an AvatarImageView icon and a wrapper RelativeLayout,
 * both found by id, plus the root RelativeLayout. The root is exposed both as rlContainer and
 * through getRoot. Every inflate path ends in bind, which searches for iv_icon and then
 * rl_wrapper. It throws a NullPointerException naming the first id it cannot find.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.AvatarImageView;
import com.cyderix.dreamcar.R;

public final class ItemBuyingLookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView ivIcon;

  /**
   * The same object as rootView; bind casts the root instead of looking this up by id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlWrapper;

  private ItemBuyingLookBinding(@NonNull RelativeLayout rootView, @NonNull AvatarImageView ivIcon,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlWrapper) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlContainer = rlContainer;
    this.rlWrapper = rlWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyingLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyingLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_buying_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyingLookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The lookup's result takes the type of this variable, so a view with this id that is not an
      // AvatarImageView throws ClassCastException here.
      AvatarImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This cast sits between the two lookups: a root of another type fails here before
      // rl_wrapper is checked, but a missing iv_icon is still reported first.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_wrapper;
      RelativeLayout rlWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlWrapper == null) {
        break missingId;
      }

      return new ItemBuyingLookBinding((RelativeLayout) rootView, ivIcon, rlContainer, rlWrapper);
    }
    // The id holds the last value assigned before the break, which is the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
