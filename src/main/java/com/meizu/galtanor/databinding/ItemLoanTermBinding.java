/*
 * Binds a ConstraintLayout row holding one AppCompatTextView for a term name, exposing it and the
 * root as fields. The inflate overloads build the view and hand it to bind. bind casts the root,
 * checks for tv_term_name and throws with that id's full resource name when it is absent.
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

public final class ItemLoanTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself; bind fills it by casting rootView, so it is never a separate child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvTermName;

  private ItemLoanTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatTextView tvTermName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvTermName = tvTermName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView below attaches the root when asked, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_loan_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanTermBinding bind(@NonNull View rootView) {
    // The root itself serves as the container view.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_term_name;
      AppCompatTextView tvTermName = ViewBindings.findChildViewById(rootView, id);
      if (tvTermName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout would already have failed at the earlier cast, so
      // this second cast of the same object cannot fail.
      return new ItemLoanTermBinding((ConstraintLayout) rootView, clContainer, tvTermName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
