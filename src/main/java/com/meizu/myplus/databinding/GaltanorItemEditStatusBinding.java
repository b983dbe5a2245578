/*
 * Wraps the galtanor_item_edit_status layout, with a ConstraintLayout root and six required
 * children. Four of them are held as plain View, so any widget class under those ids is accepted.
 * Callers go through inflate or bind. bind either returns a holder with every field set or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemEditStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so this lookup can only fail by absence, never by a class mismatch.
   */
  @NonNull
  public final View deleteDelegate;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSelectInfo;

  @NonNull
  public final View viewCloseAnchor;

  @NonNull
  public final View viewDelete;

  @NonNull
  public final View viewLabelIcon;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private GaltanorItemEditStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View deleteDelegate, @NonNull LinearLayout llContent,
      @NonNull TextView tvSelectInfo, @NonNull View viewCloseAnchor, @NonNull View viewDelete,
      @NonNull View viewLabelIcon) {
    this.rootView = rootView;
    this.deleteDelegate = deleteDelegate;
    this.llContent = llContent;
    this.tvSelectInfo = tvSelectInfo;
    this.viewCloseAnchor = viewCloseAnchor;
    this.viewDelete = viewDelete;
    this.viewLabelIcon = viewLabelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemEditStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemEditStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root, not the parent. Any
    // attaching is done afterwards by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_edit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView, so the root's own id is never matched. bind casts the root to
   * ConstraintLayout once all six children are found.
   */
  @NonNull
  public static GaltanorItemEditStatusBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss. If delete_delegate and
      // tv_select_info are both absent, only delete_delegate is reported.
      id = R.id.delete_delegate;
      View deleteDelegate = ViewBindings.findChildViewById(rootView, id);
      if (deleteDelegate == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_select_info;
      TextView tvSelectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectInfo == null) {
        break missingId;
      }

      id = R.id.view_close_anchor;
      View viewCloseAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseAnchor == null) {
        break missingId;
      }

      id = R.id.view_delete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_label_icon;
      View viewLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelIcon == null) {
        break missingId;
      }

      // All six lookups succeeded, so none of the constructor arguments is null.
      return new GaltanorItemEditStatusBinding((ConstraintLayout) rootView, deleteDelegate, llContent,
          tvSelectInfo, viewCloseAnchor, viewDelete, viewLabelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, so it names the missing entry
    // rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
