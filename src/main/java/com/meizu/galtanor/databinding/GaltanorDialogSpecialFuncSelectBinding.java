/*
 * Binds the special-function dialog layout so the add-vote, add-enroll and timed-draft rows, plus
 * two dividers, are reachable as typed fields. inflate creates the view tree and passes it to
 * bind. bind looks up the five ids under a ConstraintLayout root and returns a binding only if all
 * are present. Callers attach listeners to the row fields and use getRoot as the dialog content.
 * The first missing id makes bind throw with that id's resource name.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for the special function dialog: add-vote, add-enroll and timed-publish rows with their dividers.
 */
public final class GaltanorDialogSpecialFuncSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llAddEnroll;

  @NonNull
  public final LinearLayout llAddVote;

  @NonNull
  public final LinearLayout llDraftTiming;

  /**
   * Called only from bind, once all five lookups have returned non-null views.
   */
  private GaltanorDialogSpecialFuncSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout llAddEnroll, @NonNull LinearLayout llAddVote, @NonNull LinearLayout llDraftTiming) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llAddEnroll = llAddEnroll;
    this.llAddVote = llAddVote;
    this.llDraftTiming = llDraftTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogSpecialFuncSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogSpecialFuncSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the result is the dialog root. addView below
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_dialog_special_func_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogSpecialFuncSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which missing view is reported. For example, if both ll_add_vote and
    // ll_draft_timing are absent, the break happens at ll_add_vote with id set to
    // R.id.ll_add_vote, so only that name appears in the exception.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ll_add_enroll;
      LinearLayout llAddEnroll = ViewBindings.findChildViewById(rootView, id);
      if (llAddEnroll == null) {
        break missingId;
      }

      id = R.id.ll_add_vote;
      LinearLayout llAddVote = ViewBindings.findChildViewById(rootView, id);
      if (llAddVote == null) {
        break missingId;
      }

      id = R.id.ll_draft_timing;
      LinearLayout llDraftTiming = ViewBindings.findChildViewById(rootView, id);
      if (llDraftTiming == null) {
        break missingId;
      }

      return new GaltanorDialogSpecialFuncSelectBinding((ConstraintLayout) rootView, divider1, divider2, llAddEnroll, llAddVote, llDraftTiming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
