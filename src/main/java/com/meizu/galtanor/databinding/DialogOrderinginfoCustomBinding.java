/*
 * Wraps the dialog_orderinginfo_custom layout so callers reach its checkbox, close icon,
 * containers and text views through typed final fields instead of repeated id lookups. Callers
 * either inflate the layout through an inflate method or pass an already-inflated root to bind.
 * Both routes end in bind, which resolves every required child before the private constructor
 * stores them. A missing child stops binding with a NullPointerException naming that id, so a
 * returned binding has every field set.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class DialogOrderinginfoCustomBinding implements ViewBinding {
  /**
   * The same object as linLayout, since bind passes the root for both arguments; getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgClose;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final LinearLayout linOnclick;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvLetterIntent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogOrderinginfoCustomBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView imgClose, @NonNull LinearLayout linLayout,
      @NonNull LinearLayout linOnclick, @NonNull LinearLayout llContainer,
      @NonNull TextView tvAgree, @NonNull TextView tvLetterIntent, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgClose = imgClose;
    this.linLayout = linLayout;
    this.linOnclick = linOnclick;
    this.llContainer = llContainer;
    this.tvAgree = tvAgree;
    this.tvLetterIntent = tvLetterIntent;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderinginfoCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderinginfoCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout params and the
    // inflated root, not the parent, is what bind receives; attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_orderinginfo_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderinginfoCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first absent id is the one reported: if img_close
      // and tv_title are both missing, the message names img_close.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linLayout = (LinearLayout) rootView;

      id = R.id.lin_onclick;
      LinearLayout linOnclick = ViewBindings.findChildViewById(rootView, id);
      if (linOnclick == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_letter_intent;
      TextView tvLetterIntent = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterIntent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new DialogOrderinginfoCustomBinding((LinearLayout) rootView, checkBox, imgClose,
          linLayout, linOnclick, llContainer, tvAgree, tvLetterIntent, tvMessage, tvTitle);
    }
    // Turns the int id into its full resource name of the form package:id/entry, e.g. ending in
    // id/tv_message when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
