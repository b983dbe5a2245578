/*
 * Binds the views of the activity_test_drive_order_success layout to typed final fields. These
 * cover a NestedScrollView, ConstraintLayout and FrameLayout containers, and a set of text and
 * image views. Callers go through an inflate overload, which inflates the layout and passes its
 * root to bind, or call bind on an existing root. bind checks all 17 required children in a fixed
 * order and either returns a binding holding them or throws an exception naming the first missing
 * id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ActivityTestDriveOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ConstraintLayout, so the view under btn_order must be a ConstraintLayout or subclass.
   * Any other class fails the assignment in bind with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout btnOrder;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final FrameLayout flToast;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTel;

  /**
   * Typed as the androidx NestedScrollView, so a view of another class under sv_order fails the
   * assignment in bind.
   */
  @NonNull
  public final NestedScrollView svOrder;

  @NonNull
  public final AppCompatTextView toastMessage;

  @NonNull
  public final AppCompatTextView tvOrderCall;

  @NonNull
  public final AppCompatTextView tvOrderSubtitle;

  @NonNull
  public final AppCompatTextView tvOrderSuccess;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvTestDriveNote;

  @NonNull
  public final AppCompatTextView tvTestDriveNote1;

  @NonNull
  public final AppCompatTextView tvTestDriveNote1Detail;

  @NonNull
  public final AppCompatTextView tvTestDriveNote2;

  @NonNull
  public final AppCompatTextView tvTestDriveNote2Detail;

  /**
   * The only field typed as plain View, so it accepts any view class under v_divider.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private and called only from bind once every lookup is non-null, so all 17 fields and rootView
   * are set and never null.
   */
  private ActivityTestDriveOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnOrder, @NonNull ConstraintLayout clOrder,
      @NonNull FrameLayout flToast, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTel, @NonNull NestedScrollView svOrder,
      @NonNull AppCompatTextView toastMessage, @NonNull AppCompatTextView tvOrderCall,
      @NonNull AppCompatTextView tvOrderSubtitle, @NonNull AppCompatTextView tvOrderSuccess,
      @NonNull AppCompatTextView tvOrderTime, @NonNull AppCompatTextView tvTestDriveNote,
      @NonNull AppCompatTextView tvTestDriveNote1,
      @NonNull AppCompatTextView tvTestDriveNote1Detail,
      @NonNull AppCompatTextView tvTestDriveNote2,
      @NonNull AppCompatTextView tvTestDriveNote2Detail, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.clOrder = clOrder;
    this.flToast = flToast;
    this.ivBack = ivBack;
    this.ivTel = ivTel;
    this.svOrder = svOrder;
    this.toastMessage = toastMessage;
    this.tvOrderCall = tvOrderCall;
    this.tvOrderSubtitle = tvOrderSubtitle;
    this.tvOrderSuccess = tvOrderSuccess;
    this.tvOrderTime = tvOrderTime;
    this.tvTestDriveNote = tvTestDriveNote;
    this.tvTestDriveNote1 = tvTestDriveNote1;
    this.tvTestDriveNote1Detail = tvTestDriveNote1Detail;
    this.tvTestDriveNote2 = tvTestDriveNote2;
    this.tvTestDriveNote2Detail = tvTestDriveNote2Detail;
    this.vDivider = vDivider;
  }

  /**
   * Covariant override of ViewBinding.getRoot; returns the view passed to bind as a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent and false, so the root stays detached and its layout_ attributes
   * have no parent to resolve against.
   */
  @NonNull
  public static ActivityTestDriveOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDriveOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout root, not the parent, is returned and
    // bound; attachment happens explicitly below.
    View root = inflater.inflate(R.layout.activity_test_drive_order_success, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDriveOrderSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block leaves id at the lookup that failed and jumps straight to the
    // throw.
    missingId: {
      id = R.id.btn_order;
      ConstraintLayout btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.cl_order;
      ConstraintLayout clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.fl_toast;
      FrameLayout flToast = ViewBindings.findChildViewById(rootView, id);
      if (flToast == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      AppCompatImageView ivTel = ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.sv_order;
      NestedScrollView svOrder = ViewBindings.findChildViewById(rootView, id);
      // Example: with btn_order through iv_tel present and sv_order absent, five lookups succeed,
      // the sixth returns null, and the exception names sv_order.
      if (svOrder == null) {
        break missingId;
      }

      id = R.id.toast_message;
      AppCompatTextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.tv_order_call;
      AppCompatTextView tvOrderCall = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCall == null) {
        break missingId;
      }

      id = R.id.tv_order_subtitle;
      AppCompatTextView tvOrderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_order_success;
      AppCompatTextView tvOrderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSuccess == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      AppCompatTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_test_drive_note;
      AppCompatTextView tvTestDriveNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDriveNote == null) {
        break missingId;
      }

      id = R.id.tv_test_drive_note_1;
      AppCompatTextView tvTestDriveNote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDriveNote1 == null) {
        break missingId;
      }

      id = R.id.tv_test_drive_note_1_detail;
      AppCompatTextView tvTestDriveNote1Detail = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDriveNote1Detail == null) {
        break missingId;
      }

      id = R.id.tv_test_drive_note_2;
      AppCompatTextView tvTestDriveNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDriveNote2 == null) {
        break missingId;
      }

      id = R.id.tv_test_drive_note_2_detail;
      AppCompatTextView tvTestDriveNote2Detail = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDriveNote2Detail == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Ten of them are AppCompatTextView, so a swap
      // would compile yet attach the wrong view to a field. The cast needs the passed root to be a
      // ConstraintLayout.
      return new ActivityTestDriveOrderSuccessBinding((ConstraintLayout) rootView, btnOrder, clOrder,
          flToast, ivBack, ivTel, svOrder, toastMessage, tvOrderCall, tvOrderSubtitle,
          tvOrderSuccess, tvOrderTime, tvTestDriveNote, tvTestDriveNote1, tvTestDriveNote1Detail,
          tvTestDriveNote2, tvTestDriveNote2Detail, vDivider);
    }
    // Resolves the failing numeric id to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; callers see a NullPointerException whose
    // message ends with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
