/*
 * Binds a medal child item whose LinearLayout root also serves as llParent, alongside a product
 * image and label. inflate creates the item, optionally attaches it, and hands it to bind. bind
 * looks up the two children and throws, naming whichever is absent first.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemMemberMedalChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvProduct;

  private GaltanorItemMemberMedalChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llParent, @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.llParent = llParent;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMemberMedalChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMemberMedalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's root, which bind needs to be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.galtanor_item_member_medal_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMemberMedalChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // llParent is the root view, not a descendant, so it is cast rather than looked up. It and
      // getRoot therefore return the same object, and a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      return new GaltanorItemMemberMedalChildBinding((LinearLayout) rootView, ivProduct, llParent,
          tvProduct);
    }
    // If iv_product is missing, tv_product is never searched, so one call reports at most one
    // absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
