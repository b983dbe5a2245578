/*
 * Binds a layout that is a single TextView with no children; inflate creates it and bind only
 * null-checks and casts the root.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class GaltanorItemDialogSimpleOptionTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GaltanorItemDialogSimpleOptionTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemDialogSimpleOptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemDialogSimpleOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, addView is called next, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_dialog_simple_option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemDialogSimpleOptionTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails with ClassCastException here; there are no children to
    // look up.
    return new GaltanorItemDialogSimpleOptionTextBinding((TextView) rootView);
  }
}
