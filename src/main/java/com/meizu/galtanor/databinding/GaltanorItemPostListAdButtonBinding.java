/*
 * Binds the post-list ad-button layout, whose root is a HomeAdButtonConstaintLayout holding two
 * guide line views and three image views. inflate inflates the layout and passes the root to bind.
 * bind resolves the five children by ID in a fixed order and creates the binding only once all are
 * found. The first missing child raises a NullPointerException carrying its resource name. The
 * guide lines are typed as plain View, so any view class under those IDs is accepted, while the
 * iv_ IDs must resolve to ImageView instances.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.HomeAdButtonConstaintLayout;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListAdButtonBinding implements ViewBinding {
  @NonNull
  private final HomeAdButtonConstaintLayout rootView;

  /**
   * Typed as plain View, so only the ID matters when binding this field, not the view's class.
   */
  @NonNull
  public final View guideLine1;

  @NonNull
  public final View guideLine2;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  private GaltanorItemPostListAdButtonBinding(@NonNull HomeAdButtonConstaintLayout rootView,
      @NonNull View guideLine1, @NonNull View guideLine2, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
  }

  @Override
  @NonNull
  public HomeAdButtonConstaintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListAdButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListAdButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached through addView when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_ad_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListAdButtonBinding bind(@NonNull View rootView) {
    // One labeled block serves all five lookups; id always holds the current ID, so a failure on
    // iv_2 reports iv_2 even though guide_line_1, guide_line_2 and iv_1 were found.
    int id;
    missingId: {
      id = R.id.guide_line_1;
      // findChildViewById with a View target never fails a cast on type, so only absence of the ID
      // can stop this step.
      View guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line_2;
      View guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      // From here the three image lookups require ImageView instances; a view of another class
      // under these IDs throws ClassCastException rather than the missing-view error.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      // The root must be a HomeAdButtonConstaintLayout, matching what getRoot declares; any other
      // root type fails this cast.
      return new GaltanorItemPostListAdButtonBinding((HomeAdButtonConstaintLayout) rootView,
          guideLine1, guideLine2, iv1, iv2, iv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
