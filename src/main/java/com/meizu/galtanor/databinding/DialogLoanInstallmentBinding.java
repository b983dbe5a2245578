/*
 * Holds typed references to the views of the dialog_loan_installment layout: a title bar with
 * close image, installment term and description texts, a RecyclerView and a divider under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which resolves seven
 * children in a fixed order and throws a NullPointerException naming the first missing one. bind
 * can also be called on a root inflated elsewhere, and every field is final.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Any change to the layout's ids or view classes must be mirrored in bind, or binding fails at run
 * time with NullPointerException or ClassCastException.
 */
public final class DialogLoanInstallmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvInstallment;

  @NonNull
  public final AppCompatTextView tvInstallmentDesc;

  @NonNull
  public final AppCompatTextView tvInstallmentTerm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class under v_divider is accepted without a cast failure.
   */
  @NonNull
  public final View vDivider;

  private DialogLoanInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvInstallment, @NonNull AppCompatTextView tvInstallmentDesc,
      @NonNull AppCompatTextView tvInstallmentTerm, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.rvInstallment = rvInstallment;
    this.tvInstallmentDesc = tvInstallmentDesc;
    this.tvInstallmentTerm = tvInstallmentTerm;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_loan_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoanInstallmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it holding the first missing id; with
    // both rv_installment and v_divider absent, only rv_installment is reported.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_installment;
      RecyclerView rvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallment == null) {
        break missingId;
      }

      id = R.id.tv_installment_desc;
      // The result type comes from the variable, so a view of another class under this id fails
      // with ClassCastException, not with the missing-view exception.
      AppCompatTextView tvInstallmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDesc == null) {
        break missingId;
      }

      id = R.id.tv_installment_term;
      AppCompatTextView tvInstallmentTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTerm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogLoanInstallmentBinding((ConstraintLayout) rootView, clTitle, ivClose,
          rvInstallment, tvInstallmentDesc, tvInstallmentTerm, tvTitle, vDivider);
    }
    // Every break follows an assignment to id, so it is set here; getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
