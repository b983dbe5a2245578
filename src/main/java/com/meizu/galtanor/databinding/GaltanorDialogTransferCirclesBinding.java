/*
 * Inflates or wraps galtanor_dialog_transfer_circles and resolves fifteen child views into public
 * final fields: ConstraintLayouts, an EditText, an ImageView, a RecyclerView, a TipsLayoutView,
 * TextViews and plain Views. The one-argument inflate delegates to the three-argument one. That
 * overload inflates without attaching, optionally adds the result to the parent, then hands it to
 * bind. bind checks the ids one at a time in declaration order and stops at the first that is
 * absent, throwing with that id's resource name. Only when all are found does it call the
 * constructor, with the root cast to FrameLayout.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Holds the fifteen views of galtanor_dialog_transfer_circles under a FrameLayout root; every field
 * is non-null once bind returns.
 */
public final class GaltanorDialogTransferCirclesBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; because of its FrameLayout type, bind has to cast the
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCircleList;

  @NonNull
  public final ConstraintLayout clConfirmTransfer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCircleIcon;

  /**
   * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCircleList;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSubtitleTransfer;

  @NonNull
  public final TextView tvTitleConfirm;

  @NonNull
  public final TextView tvTitleTransfer;

  /**
   * Declared as a plain View, like viewConfirmBg and viewReChoose, so any view class found under
   * these ids satisfies bind.
   */
  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewConfirmBg;

  @NonNull
  public final View viewReChoose;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null; the parameter order matches the field order.
   */
  private GaltanorDialogTransferCirclesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCircleList, @NonNull ConstraintLayout clConfirmTransfer,
      @NonNull EditText etSearch, @NonNull ImageView ivCircleIcon,
      @NonNull RecyclerView rvCircleList, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvCircleName, @NonNull TextView tvConfirm,
      @NonNull TextView tvSubtitleTransfer, @NonNull TextView tvTitleConfirm,
      @NonNull TextView tvTitleTransfer, @NonNull View viewClose, @NonNull View viewConfirmBg,
      @NonNull View viewReChoose) {
    this.rootView = rootView;
    this.clCircleList = clCircleList;
    this.clConfirmTransfer = clConfirmTransfer;
    this.etSearch = etSearch;
    this.ivCircleIcon = ivCircleIcon;
    this.rvCircleList = rvCircleList;
    this.tipsLayout = tipsLayout;
    this.tvCancel = tvCancel;
    this.tvCircleName = tvCircleName;
    this.tvConfirm = tvConfirm;
    this.tvSubtitleTransfer = tvSubtitleTransfer;
    this.tvTitleConfirm = tvTitleConfirm;
    this.tvTitleTransfer = tvTitleTransfer;
    this.viewClose = viewClose;
    this.viewConfirmBg = viewConfirmBg;
    this.viewReChoose = viewReChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogTransferCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogTransferCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated FrameLayout and not parent, which
    // is what bind's cast needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.galtanor_dialog_transfer_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogTransferCirclesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the error code after it, and success
    // returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.cl_circle_list;
      // findChildViewById infers its target type from the variable. A view of another class under
      // this id therefore throws ClassCastException here rather than giving null.
      ConstraintLayout clCircleList = ViewBindings.findChildViewById(rootView, id);
      if (clCircleList == null) {
        break missingId;
      }

      id = R.id.cl_confirm_transfer;
      ConstraintLayout clConfirmTransfer = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmTransfer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_circle_icon;
      ImageView ivCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleIcon == null) {
        break missingId;
      }

      // When several ids are absent, only the first in this order is reported. For example, if
      // both rv_circle_list and tv_cancel are missing, the message names rv_circle_list.
      id = R.id.rv_circle_list;
      RecyclerView rvCircleList = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleList == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_transfer;
      TextView tvSubtitleTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTransfer == null) {
        break missingId;
      }

      id = R.id.tv_title_confirm;
      TextView tvTitleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title_transfer;
      TextView tvTitleTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTransfer == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_confirm_bg;
      View viewConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmBg == null) {
        break missingId;
      }

      id = R.id.view_re_choose;
      View viewReChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewReChoose == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. A root of another type fails here with
      // ClassCastException, after every lookup has passed.
      return new GaltanorDialogTransferCirclesBinding((FrameLayout) rootView, clCircleList,
          clConfirmTransfer, etSearch, ivCircleIcon, rvCircleList, tipsLayout, tvCancel,
          tvCircleName, tvConfirm, tvSubtitleTransfer, tvTitleConfirm, tvTitleTransfer, viewClose,
          viewConfirmBg, viewReChoose);
    }
    // Reached only through a break, with id set to the missing view's id, which getResourceName
    // expands into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
