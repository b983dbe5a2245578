/*
 * Binds the item_store_address layout, a ConstraintLayout root, to typed fields for an AppCompat
 * image view, a RelativeLayout and two AppCompat text views. inflate builds the tree and hands it
 * to bind. bind resolves the selected icon, the store container, the address and the name in that
 * order, throwing at the first one absent. A returned binding therefore never holds a null view.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemStoreAddressBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStoreSelected;

  /**
   * A container inside the item exposed as its own field, so callers can handle it apart from the
   * whole row returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layoutStore;

  @NonNull
  public final AppCompatTextView tvStoreAddress;

  @NonNull
  public final AppCompatTextView tvStoreName;

  private ItemStoreAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStoreSelected, @NonNull RelativeLayout layoutStore,
      @NonNull AppCompatTextView tvStoreAddress, @NonNull AppCompatTextView tvStoreName) {
    this.rootView = rootView;
    this.ivStoreSelected = ivStoreSelected;
    this.layoutStore = layoutStore;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, which runs only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_store_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_store_selected;
      // The lookup is typed by the declared field, so tv and iv views must be AppCompat widgets in
      // the layout; a plain view there fails with ClassCastException.
      AppCompatImageView ivStoreSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreSelected == null) {
        break missingId;
      }

      id = R.id.layout_store;
      RelativeLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      AppCompatTextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      AppCompatTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast needs the root passed in to be this layout's ConstraintLayout; other types throw
      // ClassCastException.
      return new ItemStoreAddressBinding((ConstraintLayout) rootView, ivStoreSelected, layoutStore,
          tvStoreAddress, tvStoreName);
    }
    // id names the failing lookup. For example, if layout_store is absent after the icon resolved,
    // the message ends in id/layout_store.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
