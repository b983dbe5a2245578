/*
 * Binds a ConstraintLayout row for one installment entry: a nested ConstraintLayout and three
 * AppCompatTextViews for amount, detail and number. The root doubles as clContainer, so getRoot
 * and that field return the same view. Both inflate overloads route to bind. bind casts the root,
 * then looks up the four children in a set order and returns a binding only when all of them are
 * found.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemLoanInstallmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Unlike clContainer, this is a separate ConstraintLayout found below the root by its own id.
   */
  @NonNull
  public final ConstraintLayout clInstallment;

  @NonNull
  public final AppCompatTextView tvInstallmentAmount;

  @NonNull
  public final AppCompatTextView tvInstallmentDetail;

  @NonNull
  public final AppCompatTextView tvInstallmentNumber;

  private ItemLoanInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clInstallment,
      @NonNull AppCompatTextView tvInstallmentAmount,
      @NonNull AppCompatTextView tvInstallmentDetail,
      @NonNull AppCompatTextView tvInstallmentNumber) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clInstallment = clInstallment;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvInstallmentDetail = tvInstallmentDetail;
    this.tvInstallmentNumber = tvInstallmentNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off still applies parent's layout parameters to the root, and
    // leaves the addView decision to attachToParent, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_loan_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanInstallmentBinding bind(@NonNull View rootView) {
    // The root itself serves as the container view.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // Lookups run cl_installment, amount, detail, then number. The first null breaks out with id
    // still set to that child's id, so later children are never searched.
    int id;
    missingId: {
      id = R.id.cl_installment;
      ConstraintLayout clInstallment = ViewBindings.findChildViewById(rootView, id);
      if (clInstallment == null) {
        break missingId;
      }

      id = R.id.tv_installment_amount;
      AppCompatTextView tvInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_installment_detail;
      AppCompatTextView tvInstallmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDetail == null) {
        break missingId;
      }

      id = R.id.tv_installment_number;
      AppCompatTextView tvInstallmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentNumber == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once as the root and once as clContainer, through
      // separate casts of the same object.
      return new ItemLoanInstallmentBinding((ConstraintLayout) rootView, clContainer, clInstallment,
          tvInstallmentAmount, tvInstallmentDetail, tvInstallmentNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
