/*
 * Binds a scrollable dot row by finding its view_indicator child beneath a FrameLayout root. The
 * inflate overloads feed the inflated root into bind. bind either returns the typed pair or throws
 * an exception naming the missing id.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_item_scrollable_dot_view: a FrameLayout root with one required child,
 * viewIndicator, typed only as View.
 */
public final class GaltanorItemScrollableDotViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so the lookup accepts whatever view class carries view_indicator. Code
   * needing more than View methods must cast it itself.
   */
  @NonNull
  public final View viewIndicator;

  private GaltanorItemScrollableDotViewBinding(@NonNull FrameLayout rootView,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemScrollableDotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemScrollableDotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is a separate addView step that only runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_scrollable_dot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemScrollableDotViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // A null result means view_indicator is not among the root's descendants. The break then
      // skips the return and falls through to the throw.
      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Succeeds only when the root really is a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new GaltanorItemScrollableDotViewBinding((FrameLayout) rootView, viewIndicator);
    }
    // Only the single lookup above can lead here, so the name produced is always view_indicator's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
