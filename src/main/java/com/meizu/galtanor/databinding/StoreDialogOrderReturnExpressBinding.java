/*
 * Holds typed references to the nine views of the order return express dialog layout, with the
 * ConstraintLayout root kept private behind getRoot. Callers either use inflate, which creates the
 * view tree and passes it straight to bind, or call bind on a tree they already have. bind checks
 * the nine IDs one by one and either returns a fully populated holder or throws on the first ID it
 * cannot find.
 */
package com.meizu.galtanor.databinding;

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

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class StoreDialogOrderReturnExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etExpressNum;

  @NonNull
  public final EditText etExpressRemark;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ExtendedTextView, so the view found under tv_express_name must be that class; a view
   * of any other class there makes the assignment in bind throw a ClassCastException rather than
   * return null.
   */
  @NonNull
  public final ExtendedTextView tvExpressName;

  @NonNull
  public final TextView tvExpressNameTips;

  @NonNull
  public final TextView tvExpressNumTips;

  @NonNull
  public final TextView tvExpressRemarkTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so holders are made only by bind after every lookup has returned a view.
   */
  private StoreDialogOrderReturnExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etExpressNum, @NonNull EditText etExpressRemark, @NonNull ImageView ivClose,
      @NonNull ExtendedTextView tvExpressName, @NonNull TextView tvExpressNameTips,
      @NonNull TextView tvExpressNumTips, @NonNull TextView tvExpressRemarkTips,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etExpressNum = etExpressNum;
    this.etExpressRemark = etExpressRemark;
    this.ivClose = ivClose;
    this.tvExpressName = tvExpressName;
    this.tvExpressNameTips = tvExpressNameTips;
    this.tvExpressNumTips = tvExpressNumTips;
    this.tvExpressRemarkTips = tvExpressRemarkTips;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogOrderReturnExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created without parent
    // layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogOrderReturnExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_dialog_order_return_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogOrderReturnExpressBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress; the throw below reads it, so it must be assigned
    // before each findChildViewById call, not after.
    int id;
    missingId: {
      id = R.id.et_express_num;
      EditText etExpressNum = ViewBindings.findChildViewById(rootView, id);
      if (etExpressNum == null) {
        break missingId;
      }

      id = R.id.et_express_remark;
      EditText etExpressRemark = ViewBindings.findChildViewById(rootView, id);
      if (etExpressRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      ExtendedTextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_express_name_tips;
      TextView tvExpressNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNameTips == null) {
        break missingId;
      }

      id = R.id.tv_express_num_tips;
      TextView tvExpressNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNumTips == null) {
        break missingId;
      }

      id = R.id.tv_express_remark_tips;
      TextView tvExpressRemarkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressRemarkTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new StoreDialogOrderReturnExpressBinding((ConstraintLayout) rootView, etExpressNum,
          etExpressRemark, ivClose, tvExpressName, tvExpressNameTips, tvExpressNumTips,
          tvExpressRemarkTips, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the full resource name, so a
    // layout without one of these IDs fails here rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
