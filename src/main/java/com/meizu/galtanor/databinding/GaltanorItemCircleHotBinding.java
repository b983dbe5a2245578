/*
 * Binds the galtanor_item_circle_hot layout to typed fields. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up four required child views by id and wraps them,
 * with the root, in one instance whose fields never change. bind also works on a root that was
 * inflated elsewhere. A missing child ends construction with a NullPointerException naming that
 * id, so a caller never receives an instance with a null field.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemCircleHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvIdViewers;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so every instance comes from bind, and only after all four lookups have returned
   * non-null views.
   */
  private GaltanorItemCircleHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivImage, @NonNull TextView tvIdTitle,
      @NonNull TextView tvIdViewers, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvIdTitle = tvIdTitle;
    this.tvIdViewers = tvIdViewers;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCircleHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, so the
    // caller must supply layout params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCircleHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. Attaching happens by hand below, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.galtanor_item_circle_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCircleHotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_viewers;
      TextView tvIdViewers = ViewBindings.findChildViewById(rootView, id);
      if (tvIdViewers == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast requires the view passed in to be the layout's ConstraintLayout root; any other
      // root type throws ClassCastException.
      return new GaltanorItemCircleHotBinding((ConstraintLayout) rootView, ivImage, tvIdTitle,
          tvIdViewers, viewBackground);
    }
    // Example: if tv_id_viewers is absent, id still holds its value when the block is left. The
    // message then names tv_id_viewers, and the two views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
