/*
 * Gives typed access to the views of the enroll item edit layout, so callers don't have to look
 * them up again. Callers enter through one of the inflate overloads, which inflate the layout and
 * pass its root to bind, or they call bind directly on a tree inflated elsewhere. bind resolves
 * each child id in a fixed order and hands every result to the private constructor. The instance
 * then holds only final references, exposing the root through getRoot and the children through
 * public fields.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton;
import com.cyderix.dreamcar.R;

/**
 * Binds the views of galtanor_activity_enroll_item_edit to typed fields. Every field is required:
 * bind() either fills all of them or throws, so no field is ever null after construction.
 */
public final class GaltanorActivityEnrollItemEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etItemTitle;

  /**
   * Typed as ConstraintLayout, so the view with id fl_top_bar must be that class or a subclass.
   * The generic lookup in bind is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final ConstraintLayout flTopBar;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Both switches use the SwitchIOSButton type, so the views under sc_use_multi_lines and
   * sc_use_must_fill must be of that class for bind to return.
   */
  @NonNull
  public final SwitchIOSButton scUseMultiLines;

  @NonNull
  public final SwitchIOSButton scUseMustFill;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeleteItem;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMustFill;

  @NonNull
  public final TextView tvOptionSetting;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseMultiLines;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; it only stores the references.
   */
  private GaltanorActivityEnrollItemEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etItemTitle, @NonNull ConstraintLayout flTopBar,
      @NonNull ImageView ivCancel, @NonNull SwitchIOSButton scUseMultiLines,
      @NonNull SwitchIOSButton scUseMustFill, @NonNull TextView tvConfirm,
      @NonNull TextView tvDeleteItem, @NonNull TextView tvItemTitle, @NonNull TextView tvMustFill,
      @NonNull TextView tvOptionSetting, @NonNull TextView tvRemainCount,
      @NonNull TextView tvTitle, @NonNull TextView tvUseMultiLines) {
    this.rootView = rootView;
    this.etItemTitle = etItemTitle;
    this.flTopBar = flTopBar;
    this.ivCancel = ivCancel;
    this.scUseMultiLines = scUseMultiLines;
    this.scUseMustFill = scUseMustFill;
    this.tvConfirm = tvConfirm;
    this.tvDeleteItem = tvDeleteItem;
    this.tvItemTitle = tvItemTitle;
    this.tvMustFill = tvMustFill;
    this.tvOptionSetting = tvOptionSetting;
    this.tvRemainCount = tvRemainCount;
    this.tvTitle = tvTitle;
    this.tvUseMultiLines = tvUseMultiLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityEnrollItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityEnrollItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false while still passing parent, so the root gets layout params
    // generated by parent without being added. The addView below attaches it only on request, and
    // a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_activity_enroll_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityEnrollItemEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id that was not found. Because lookups run in a fixed order, only the first absent
    // view is reported; for example, a tree missing both tv_confirm and tv_title names tv_confirm.
    missingId: {
      id = R.id.et_item_title;
      EditText etItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (etItemTitle == null) {
        break missingId;
      }

      id = R.id.fl_top_bar;
      ConstraintLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.sc_use_multi_lines;
      SwitchIOSButton scUseMultiLines = ViewBindings.findChildViewById(rootView, id);
      if (scUseMultiLines == null) {
        break missingId;
      }

      id = R.id.sc_use_must_fill;
      SwitchIOSButton scUseMustFill = ViewBindings.findChildViewById(rootView, id);
      if (scUseMustFill == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete_item;
      TextView tvDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_must_fill;
      TextView tvMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvMustFill == null) {
        break missingId;
      }

      id = R.id.tv_option_setting;
      TextView tvOptionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSetting == null) {
        break missingId;
      }

      id = R.id.tv_remain_count;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_multi_lines;
      TextView tvUseMultiLines = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMultiLines == null) {
        break missingId;
      }

      return new GaltanorActivityEnrollItemEditBinding((ConstraintLayout) rootView, etItemTitle,
          flTopBar, ivCancel, scUseMultiLines, scUseMustFill, tvConfirm, tvDeleteItem, tvItemTitle,
          tvMustFill, tvOptionSetting, tvRemainCount, tvTitle, tvUseMultiLines);
    }
    // Turns the int id into its resource name, in the form package:id/entry, such as a name ending
    // in id/et_item_title. The message then names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
