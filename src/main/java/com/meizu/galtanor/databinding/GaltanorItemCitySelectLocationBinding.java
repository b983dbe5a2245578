/*
 * Binds the galtanor_item_city_select_location layout: a FrameLayout root with a single required
 * ExtendedTextView for a location. Inflating produces the root, and bind resolves the text view by
 * id into a final field. If that view is missing, bind throws a NullPointerException naming its id
 * instead of returning an instance.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemCitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedTextView tvCityLocation;

  /**
   * Private, so every instance is built by bind after the lookup returned a non-null view.
   */
  private GaltanorItemCitySelectLocationBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedTextView tvCityLocation) {
    this.rootView = rootView;
    this.tvCityLocation = tvCityLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Layout params declared on the root are not resolved, so whoever
    // adds the view must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it hands back the layout's root. Attaching to the
    // parent happens separately afterwards.
    View root = inflater.inflate(R.layout.galtanor_item_city_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCitySelectLocationBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_city_location;
      // The lookup is typed as ExtendedTextView, so the view with this id must be of that type.
      ExtendedTextView tvCityLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLocation == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise it throws ClassCastException.
      return new GaltanorItemCitySelectLocationBinding((FrameLayout) rootView, tvCityLocation);
    }
    // Runs only on a failed lookup. id still equals tv_city_location, and getResourceName turns it
    // into the package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
