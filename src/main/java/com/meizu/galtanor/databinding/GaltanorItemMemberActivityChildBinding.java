/*
 * Inflates or wraps the galtanor_item_member_activity_child layout and exposes its image view, its
 * text view and its LinearLayout root as final fields. Both inflate overloads end in bind, the
 * only caller of the private constructor, so every returned instance has passed the required-view
 * checks. llParent is not looked up by ID: it is the root view itself, so llParent and getRoot
 * return the same object.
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

import com.meizu.baselibs.widgets.SquareImageView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of the layout galtanor_item_member_activity_child, looked up once in bind so
 * callers reach them as fields without further lookups.
 */
public final class GaltanorItemMemberActivityChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView ivActivity;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvActivity;

  private GaltanorItemMemberActivityChildBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView ivActivity, @NonNull LinearLayout llParent,
      @NonNull TextView tvActivity) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.llParent = llParent;
    this.tvActivity = tvActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemMemberActivityChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the inflated root gets no layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemMemberActivityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root, which
    // bind needs; parent only supplies layout params, and attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.galtanor_item_member_activity_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemMemberActivityChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_activity;
      SquareImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a LinearLayout throws ClassCastException here, and
      // llParent then aliases rootView.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      return new GaltanorItemMemberActivityChildBinding((LinearLayout) rootView, ivActivity,
          llParent, tvActivity);
    }
    // id still holds the last ID set before the break, so a missing tv_activity is named in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
