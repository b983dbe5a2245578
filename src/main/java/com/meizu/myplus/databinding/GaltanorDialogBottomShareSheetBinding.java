/*
 * Gives typed access to the views of the bottom share sheet layout. Either inflate overload
 * inflates R.layout.galtanor_dialog_bottom_share_sheet and passes the result to bind. bind looks
 * up the close icon, the container, the two RecyclerViews and the divider view by id, and hands
 * them to the private constructor. The constructor is reached only after every lookup succeeded,
 * so a built instance holds all five views. getRoot returns the FrameLayout at the top of the
 * layout.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorDialogBottomShareSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvSecFunc;

  @NonNull
  public final RecyclerView rvTopFunc;

  @NonNull
  public final View viewLine;

  private GaltanorDialogBottomShareSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvSecFunc, @NonNull RecyclerView rvTopFunc, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.rvSecFunc = rvSecFunc;
    this.rvTopFunc = rvTopFunc;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogBottomShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogBottomShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given. The parent is used only so the inflater
    // can build LayoutParams, and the add happens below. That way bind receives the layout root
    // rather than the parent. Calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.galtanor_dialog_bottom_share_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogBottomShareSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The views are checked in this fixed order. If both iv_close and view_line were missing,
      // the message would name iv_close, because it is the first one hit.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_sec_func;
      RecyclerView rvSecFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvSecFunc == null) {
        break missingId;
      }

      id = R.id.rv_top_func;
      RecyclerView rvTopFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvTopFunc == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new GaltanorDialogBottomShareSheetBinding((FrameLayout) rootView, ivClose, llContainer,
          rvSecFunc, rvTopFunc, viewLine);
    }
    // This line is reached only through a break, with id still holding the lookup that returned
    // null. getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
