/*
 * Binds the permission setting row to final fields: a ConstraintLayout with an arrow image, bottom
 * line, message, right-side container, tips and title. The inflate overloads inflate the layout
 * and delegate to bind, which checks the six children in a fixed order and stops at the first one
 * not found. A binding is built only when all six exist, so a caller never sees a partly filled
 * instance; otherwise bind throws a NullPointerException naming the missing resource.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemSettingPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private GaltanorItemSettingPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull View bottomLine, @NonNull TextView message,
      @NonNull LinearLayout rightView, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bottomLine = bottomLine;
    this.message = message;
    this.rightView = rightView;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemSettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemSettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root itself, so bind receives the
    // ConstraintLayout rather than the parent; adding it to the parent is done separately when
    // requested.
    View root = inflater.inflate(R.layout.galtanor_item_setting_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemSettingPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both arrow_image and title are missing, the
      // message names arrow_image because it is checked first.
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // bottomLine is typed as a plain View, so any widget class under this id passes the lookup.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GaltanorItemSettingPermissionBinding((ConstraintLayout) rootView, arrowImage,
          bottomLine, message, rightView, tips, title);
    }
    // id holds the id from the failed lookup, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
