/*
 * Gives field access to a ConstraintLayout row with a single AppCompatTextView for a plan name.
 * inflate creates the view and passes it to bind. bind casts the root into clContainer and looks
 * up tv_plan_name, then either returns the binding or throws with that id's resource name.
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

public final class ItemLoanPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView rather than a child view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvPlanName;

  private ItemLoanPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatTextView tvPlanName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loan_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanPlanBinding bind(@NonNull View rootView) {
    // The root itself serves as the container view.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // With only one lookup, a break always leaves id equal to R.id.tv_plan_name, so that is the
    // only name the message can carry.
    int id;
    missingId: {
      id = R.id.tv_plan_name;
      AppCompatTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      return new ItemLoanPlanBinding((ConstraintLayout) rootView, clContainer, tvPlanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
