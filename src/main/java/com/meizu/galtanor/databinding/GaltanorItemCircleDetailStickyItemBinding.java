/*
 * Holds the text view and divider of the circle detail sticky item layout, whose root is a
 * FrameLayout. inflate creates the layout and forwards the root to bind. bind finds both children
 * by ID and either returns the binding or throws, naming the first one absent.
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

public final class GaltanorItemCircleDetailStickyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View; only its presence under the root is checked.
   */
  @NonNull
  public final View viewDivider;

  private GaltanorItemCircleDetailStickyItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCircleDetailStickyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCircleDetailStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params still come from parent. The add below happens
    // only when asked for and needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_circle_detail_sticky_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCircleDetailStickyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when tv_content was found. If both views are missing, the error names
      // tv_content alone.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new GaltanorItemCircleDetailStickyItemBinding((FrameLayout) rootView, tvContent,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
