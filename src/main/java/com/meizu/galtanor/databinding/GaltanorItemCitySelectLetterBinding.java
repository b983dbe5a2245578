/*
 * Binds the galtanor_item_city_select_letter layout: a FrameLayout root containing one required
 * TextView for a letter heading. The inflate overloads create the root and pass it to bind. bind
 * finds the text view by id and either returns a complete instance or throws a
 * NullPointerException naming the missing id.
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

public final class GaltanorItemCitySelectLetterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCityLetter;

  /**
   * Private, so construction goes through bind, which has already checked that the text view
   * exists.
   */
  private GaltanorItemCitySelectLetterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCityLetter) {
    this.rootView = rootView;
    this.tvCityLetter = tvCityLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCitySelectLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The root therefore loses any
    // parent-dependent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCitySelectLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the inflated root rather than the
    // parent. The manual addView below supplies the attach when it is asked for.
    View root = inflater.inflate(R.layout.galtanor_item_city_select_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCitySelectLetterBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_city_letter;
      TextView tvCityLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLetter == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new GaltanorItemCitySelectLetterBinding((FrameLayout) rootView, tvCityLetter);
    }
    // Only runs after tv_city_letter was not found among the root's descendants. The thrown
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
