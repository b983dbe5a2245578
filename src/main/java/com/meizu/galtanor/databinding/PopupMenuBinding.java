/*
 * Binds a small menu layout whose LinearLayout root holds two TextViews found by id. Both inflate
 * overloads inflate the layout resource and delegate to bind. bind returns a binding only if both
 * views exist, and otherwise throws a NullPointerException naming the first missing id.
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

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TextView or a subclass under btn_pop_1, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView btnPop1;

  @NonNull
  public final TextView btnPop2;

  private PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPop1,
      @NonNull TextView btnPop2) {
    this.rootView = rootView;
    this.btnPop1 = btnPop1;
    this.btnPop2 = btnPop2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so that one inflate call serves both modes; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out here, with id still naming it for the message below.
    missingId: {
      id = R.id.btn_pop_1;
      TextView btnPop1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPop1 == null) {
        break missingId;
      }

      id = R.id.btn_pop_2;
      TextView btnPop2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPop2 == null) {
        break missingId;
      }

      // Reached only with both views found; the root cast then throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopupMenuBinding((LinearLayout) rootView, btnPop1, btnPop2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
