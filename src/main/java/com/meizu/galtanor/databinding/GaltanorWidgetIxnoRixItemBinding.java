/*
 * Binds an input item's delete icon, edit icon and title to typed fields, using the given parent
 * as the binding root rather than a view of its own. inflate adds the layout into the parent and
 * then binds that parent, so callers must supply one.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

import java.util.Objects;

public final class GaltanorWidgetIxnoRixItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * The root is kept as a plain View, so bind accepts any root type without a cast.
   */
  private GaltanorWidgetIxnoRixItemBinding(@NonNull View rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivEdit, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorWidgetIxnoRixItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this overload attaches the inflated content to parent, so the
    // children are found under parent below.
    inflater.inflate(R.layout.galtanor_widget_enroll_input_item, parent);
    return bind(parent);
  }

  @NonNull
  public static GaltanorWidgetIxnoRixItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the missing
    // child; for example, a missing iv_edit is reported after iv_del is found.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new GaltanorWidgetIxnoRixItemBinding(rootView, ivDel, ivEdit, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
