/*
 * Binds a small FrameLayout-rooted item layout holding a TextView and a plain View, both required.
 * inflate funnels into bind, which finds tv_mark_type then view_option_select and throws a
 * NullPointerException naming the first one absent.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemPostManageMarkItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMarkType;

  /**
   * Typed as plain View, so any view class in the layout satisfies it, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewOptionSelect;

  private GaltanorItemPostManageMarkItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMarkType, @NonNull View viewOptionSelect) {
    this.rootView = rootView;
    this.tvMarkType = tvMarkType;
    this.viewOptionSelect = viewOptionSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostManageMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostManageMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching, if asked, is done by
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_post_manage_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostManageMarkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_mark_type;
      TextView tvMarkType = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkType == null) {
        break missingId;
      }

      id = R.id.view_option_select;
      View viewOptionSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionSelect == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, else ClassCastException.
      return new GaltanorItemPostManageMarkItemBinding((FrameLayout) rootView, tvMarkType,
          viewOptionSelect);
    }
    // If both views are absent the break happens at tv_mark_type, so only that name reaches the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
