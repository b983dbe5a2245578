/*
 * Binds the enroll-info input-edit layout, whose root is a LinearLayout. inflate loads the layout
 * and passes its root to bind. bind looks up seven child views by id in a fixed order and throws
 * NullPointerException carrying the resource name of the first one not found. The result keeps
 * final references, so later code reads views from fields rather than searching the hierarchy
 * again.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class GaltanorFragmentEnrollInfoInputEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flTopBar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvInputs;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFakeStatusBar;

  private GaltanorFragmentEnrollInfoInputEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flTopBar, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvInputs, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View vFakeStatusBar) {
    this.rootView = rootView;
    this.flTopBar = flTopBar;
    this.ivCancel = ivCancel;
    this.rvInputs = rvInputs;
    this.tipsLayout = tipsLayout;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vFakeStatusBar = vFakeStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentEnrollInfoInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentEnrollInfoInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.galtanor_fragment_enroll_info_input_edit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentEnrollInfoInputEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it identifies exactly the view that was
    // missing.
    missingId: {
      id = R.id.fl_top_bar;
      ConstraintLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      // Example: if fl_top_bar is found but iv_cancel is not, the block exits here, rv_inputs and
      // the rest are never searched, and the message names iv_cancel.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_inputs;
      RecyclerView rvInputs = ViewBindings.findChildViewById(rootView, id);
      if (rvInputs == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_fake_status_bar;
      View vFakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusBar == null) {
        break missingId;
      }

      // By this point all seven lookups have returned views; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new GaltanorFragmentEnrollInfoInputEditBinding((LinearLayout) rootView, flTopBar,
          ivCancel, rvInputs, tipsLayout, tvConfirm, tvTitle, vFakeStatusBar);
    }
    // getResourceName converts the failing numeric id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
