/*
 * Wraps a layout made of a single TextView root, so the binding holds nothing but that root, and
 * bind does no id lookup.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

import java.util.Objects;

/**
 * Binding for galtanor_item_search_local_word. The root TextView is the whole layout, so there are
 * no child fields.
 */
public final class GaltanorItemSearchLocalWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private; the only caller is bind, after it has ruled out null.
   */
  private GaltanorItemSearchLocalWordBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemSearchLocalWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemSearchLocalWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added to parent only if attachToParent is true, which
    // then demands a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_search_local_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemSearchLocalWordBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message rootView. A root that is not a TextView gets past
    // this check and fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new GaltanorItemSearchLocalWordBinding((TextView) rootView);
  }
}
