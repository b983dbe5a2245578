/*
 * Holds typed references to a LinearLayout row, its TextView and a plain View child, built either
 * from a fresh inflation or from an existing root through bind. bind looks up the two children in
 * order and stops with an exception at the first one missing, so every field of a returned binding
 * is non-null.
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

public final class ItemEquityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameDec;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View view;

  private ItemEquityInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNameDec,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvNameDec = tvNameDec;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_equity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root that bind receives is the same object already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemEquityInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_name_dec;
      TextView tvNameDec = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDec == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemEquityInfoBinding((LinearLayout) rootView, tvNameDec, view);
    }
    // Reached only through a break. id then holds whichever of the two ids failed, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
