/*
 * Gives typed access to a FrameLayout holding a RoundCornerImageView and a TextView. inflate
 * builds the layout and calls bind, which resolves the image first and the title second. It aborts
 * with a NullPointerException naming the first id it cannot find. When a parent is given, layout
 * params come from it even if the view is not attached.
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

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostTransferCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView ivCircle;

  @NonNull
  public final TextView tvTitle;

  private GaltanorItemPostTransferCircleBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView ivCircle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostTransferCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostTransferCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the view is added with
    // addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.galtanor_item_post_transfer_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostTransferCircleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // If only tv_title is missing, the first lookup succeeds, id is reassigned to tv_title, and
    // the break reports that name.
    missingId: {
      id = R.id.iv_circle;
      RoundCornerImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new GaltanorItemPostTransferCircleBinding((FrameLayout) rootView, ivCircle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
