/*
 * Binds the same pair of IDs as the plain medal list item, iv_image and tv_title, but against a
 * separate share layout. That layout needs only those two IDs and a LinearLayout root to bind.
 * inflate creates the view detached and attaches it only on request. bind resolves both IDs in
 * order or throws.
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

public final class GaltanorItemMemberMedalListForShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private GaltanorItemMemberMedalListForShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMemberMedalListForShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMemberMedalListForShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attachment, when requested, happens through
    // addView, so the value passed to bind is always the layout's root.
    View root = inflater.inflate(R.layout.galtanor_item_member_medal_list_for_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMemberMedalListForShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the share layout's root to be a LinearLayout. Any other root class
      // passes both lookups and then fails here with ClassCastException.
      return new GaltanorItemMemberMedalListForShareBinding((LinearLayout) rootView, ivImage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
