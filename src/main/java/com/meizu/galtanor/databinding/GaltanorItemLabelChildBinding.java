/*
 * Inflates or wraps the label child layout and exposes its LinearLayout root, icon view and
 * ExtendedTextView as final fields. Both inflate overloads delegate to bind, which looks up
 * iv_icon and then tv_text. bind constructs the binding only when both are present and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_label_child. ivIcon is typed only as View, so no particular widget class is
 * required for iv_icon.
 */
public final class GaltanorItemLabelChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because the field type is View, any class of view found under iv_icon can be assigned here
   * without a cast failing.
   */
  @NonNull
  public final View ivIcon;

  @NonNull
  public final ExtendedTextView tvText;

  private GaltanorItemLabelChildBinding(@NonNull LinearLayout rootView, @NonNull View ivIcon,
      @NonNull ExtendedTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemLabelChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor sized with a parent's layout params
    // at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemLabelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a parent supply layout params without adding the view; the explicit
    // addView below runs only for attachToParent true and fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.galtanor_item_label_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemLabelChildBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      View ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      // If iv_icon was found but tv_text is missing, id has already been moved to tv_text, so the
      // error reports tv_text rather than iv_icon.
      ExtendedTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new GaltanorItemLabelChildBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
