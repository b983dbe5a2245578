/*
 * Gives typed, final access to the views of the item_store_list layout: a LinearLayout root, a
 * phone image and three text views for name, address and tips. The inflate overloads build the
 * view tree and pass its root to bind, which finds each required child in a fixed order and only
 * then calls the private constructor. As a result, any instance holds every view, and a layout
 * missing one of the ids throws a NullPointerException naming that id instead of yielding a partly
 * filled binding.
 */
package com.meizu.galtanor.databinding;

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

public final class ItemStoreListBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the ViewBinding accessor for the item's top-level
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTips;

  private ItemStoreListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhone,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgPhone = imgPhone;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root instead of the parent because attachToRoot is false, while parent
    // still shapes its layout params; the manual addView below therefore needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run img_phone, tv_store_address, tv_store_name, tv_tips; if both tv_store_name and
    // tv_tips are absent, only tv_store_name is reported because the block exits at the first
    // null.
    missingId: {
      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemStoreListBinding((LinearLayout) rootView, imgPhone, tvStoreAddress,
          tvStoreName, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
