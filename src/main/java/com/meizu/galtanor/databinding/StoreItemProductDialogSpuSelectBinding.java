/*
 * Binds the store_item_product_dialog_spu_select layout, a StoreProductLabelGroup and a title text
 * under a LinearLayout root. The inflate overloads delegate to bind, which finds spu_group and
 * then tv_spu_title. It builds the binding only when both exist and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;
import com.cyderix.dreamcar.store.widget.StoreProductLabelGroup;

public final class StoreItemProductDialogSpuSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to StoreProductLabelGroup when bind assigns it, so the layout must
   * declare that class or a subclass for spu_group.
   */
  @NonNull
  public final StoreProductLabelGroup spuGroup;

  @NonNull
  public final TextView tvSpuTitle;

  private StoreItemProductDialogSpuSelectBinding(@NonNull LinearLayout rootView,
      @NonNull StoreProductLabelGroup spuGroup, @NonNull TextView tvSpuTitle) {
    this.rootView = rootView;
    this.spuGroup = spuGroup;
    this.tvSpuTitle = tvSpuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductDialogSpuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductDialogSpuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.store_item_product_dialog_spu_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductDialogSpuSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // spu_group is looked up first, so it is the id reported if both children are absent.
      id = R.id.spu_group;
      StoreProductLabelGroup spuGroup = ViewBindings.findChildViewById(rootView, id);
      if (spuGroup == null) {
        break missingId;
      }

      id = R.id.tv_spu_title;
      TextView tvSpuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpuTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups have succeeded.
      return new StoreItemProductDialogSpuSelectBinding((LinearLayout) rootView, spuGroup,
          tvSpuTitle);
    }
    // id holds the lookup that returned null, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
