/*
 * Binds the ban option item layout, a ConstraintLayout holding an AppCompatImageView, a TextView
 * and a plain View, to final fields. Instances come from bind, which inflate calls after creating
 * the layout. bind returns only when all three IDs resolve and throws otherwise.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemBanOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final TextView tvTxt;

  /**
   * Declared as View, so bind requires only that some view carries the v_line ID, whatever its
   * class.
   */
  @NonNull
  public final View vLine;

  private GaltanorItemBanOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull TextView tvTxt, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvTxt = tvTxt;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemBanOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemBanOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand when attachToParent is set, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_ban_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemBanOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order iv_selected, tv_txt, v_line. If tv_txt is missing, id is
      // R.id.tv_txt when the block exits, and v_line is never looked up.
      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new GaltanorItemBanOptionBinding((ConstraintLayout) rootView, ivSelected, tvTxt, vLine);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
