/*
 * Binds a sticker-category cell by locating its ivCategory image beneath a FrameLayout root. Every
 * inflate path funnels into bind, which returns the typed binding when the child exists and
 * otherwise throws an exception naming iv_category.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_item_send_sticker_category: a FrameLayout root with one required ImageView,
 * ivCategory.
 */
public final class GaltanorItemSendStickerCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, so the view found under iv_category must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView ivCategory;

  private GaltanorItemSendStickerCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemSendStickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemSendStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and only when attachToParent is
    // true, in which case parent cannot be null.
    View root = inflater.inflate(R.layout.galtanor_item_send_sticker_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemSendStickerCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // A null from this lookup breaks out of the block at once, skipping the constructor
      // entirely.
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout uses a different
      // root type.
      return new GaltanorItemSendStickerCategoryBinding((FrameLayout) rootView, ivCategory);
    }
    // Only the iv_category lookup can lead here, so the name produced is always iv_category's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
