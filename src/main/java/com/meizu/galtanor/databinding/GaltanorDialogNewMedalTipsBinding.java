/*
 * Gives typed access to the five required views of the galtanor_dialog_new_medal_tips layout. The
 * inflate overloads build the tree and delegate to bind. bind resolves the five children in
 * declaration order and throws on the first one absent, so a returned binding never holds a null
 * field.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the new-medal tips dialog layout: the medal image and name, and the close, later and
 * wear actions.
 */
public final class GaltanorDialogNewMedalTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMedalName;

  private GaltanorDialogNewMedalTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivMedal, @NonNull TextView tvCheck,
      @NonNull TextView tvClose, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMedal = ivMedal;
    this.tvCheck = tvCheck;
    this.tvClose = tvClose;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogNewMedalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root is unattached and
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogNewMedalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_dialog_new_medal_tips, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogNewMedalTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that failed.
    // With iv_close and iv_medal present but tv_check absent, the exception names tv_check and the
    // later ids are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      return new GaltanorDialogNewMedalTipsBinding((ConstraintLayout) rootView, ivClose, ivMedal,
          tvCheck, tvClose, tvMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
