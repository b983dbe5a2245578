/*
 * Binds the views of the layout galtanor_fragment_enroll_input_status, which has a
 * ConstraintLayout root. inflate loads that layout and passes its root to bind. bind looks up six
 * child views by id in a fixed order; the first one not found ends the search and causes a
 * NullPointerException carrying that view's resource name. On success, every public field holds a
 * non-null view.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorFragmentIxnoRixStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFakeStatusBar;

  private GaltanorFragmentIxnoRixStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvList,
      @NonNull TextView tvActivityName, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull View vFakeStatusBar) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvList = rvList;
    this.tvActivityName = tvActivityName;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vFakeStatusBar = vFakeStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentIxnoRixStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentIxnoRixStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from this class's name, so the ids searched in bind must exist in
    // galtanor_fragment_enroll_input_status.
    View root = inflater.inflate(R.layout.galtanor_fragment_enroll_input_status, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentIxnoRixStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so that a break leaves the missing view's id for the
    // message.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      // Example: if iv_cancel and rv_list are found but tv_activity_name is not, the break happens
      // here, tv_status and the later views are never searched, and the message names
      // tv_activity_name.
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GaltanorFragmentIxnoRixStatusBinding((ConstraintLayout) rootView, ivCancel,
          rvList, tvActivityName, tvStatus, tvTitle, vFakeStatusBar);
    }
    // Reached only through a break; the failing id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
