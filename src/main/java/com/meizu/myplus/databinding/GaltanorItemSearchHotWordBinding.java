/*
 * Binds a search hot-word row, pairing its text view with a plain view under a ConstraintLayout
 * root. Each inflate overload ends in bind, which looks up both children in order and either
 * builds the binding or throws an exception naming the first one absent.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_item_search_hot_word: a ConstraintLayout root holding the text view tvTxt and
 * a plain View, vCircle. Both are required.
 */
public final class GaltanorItemSearchHotWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTxt;

  /**
   * Held only as View, so any view class with the id v_circle passes the lookup.
   */
  @NonNull
  public final View vCircle;

  private GaltanorItemSearchHotWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTxt, @NonNull View vCircle) {
    this.rootView = rootView;
    this.tvTxt = tvTxt;
    this.vCircle = vCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemSearchHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemSearchHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and leaves attaching to the addView below. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.galtanor_item_search_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemSearchHotWordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // tv_txt is looked up before v_circle, so a layout lacking both reports tv_txt and never
      // reaches the second lookup.
      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.v_circle;
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new GaltanorItemSearchHotWordBinding((ConstraintLayout) rootView, tvTxt, vCircle);
    }
    // id names whichever of the two lookups failed, and getResourceName turns it into the text of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
