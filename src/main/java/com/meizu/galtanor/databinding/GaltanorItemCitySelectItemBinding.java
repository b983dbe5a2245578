/*
 * Binds the galtanor_item_city_select_item layout, whose FrameLayout root holds a single required
 * TextView for a city name. The inflate overloads produce the root and hand it to bind. bind
 * resolves the text view by id and throws a NullPointerException naming the id if it is absent, so
 * the field is never null.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemCitySelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCityName;

  /**
   * Private, so instances come only from bind after the text view lookup has succeeded.
   */
  private GaltanorItemCitySelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_ attributes are then not resolved, and the
    // caller must provide layout params when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCitySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value equal to the layout root, which bind requires.
    // Attaching to the parent is done afterwards only when requested.
    View root = inflater.inflate(R.layout.galtanor_item_city_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCitySelectItemBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new GaltanorItemCitySelectItemBinding((FrameLayout) rootView, tvCityName);
    }
    // Reached only when the lookup failed. id still holds tv_city_name, so the message reads as
    // that name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
