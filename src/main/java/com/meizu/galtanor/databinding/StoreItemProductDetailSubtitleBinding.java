/*
 * Binds the store_item_product_detail_subtitle layout, two text views under a LinearLayout root.
 * inflate produces the root and hands it to bind. bind finds tv_content and then tv_description,
 * and returns the binding only when both exist. Otherwise it throws a NullPointerException naming
 * the first absent id.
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

public final class StoreItemProductDetailSubtitleBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind requires it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  private StoreItemProductDetailSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductDetailSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductDetailSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.store_item_product_detail_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductDetailSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // tv_content is checked before tv_description, so it wins when both are missing.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even though both
      // children were found.
      return new StoreItemProductDetailSubtitleBinding((LinearLayout) rootView, tvContent,
          tvDescription);
    }
    // id holds the failed lookup, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
