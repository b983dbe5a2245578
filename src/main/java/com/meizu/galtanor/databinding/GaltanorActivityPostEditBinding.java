/*
 * Binds the post edit screen's layout: a top bar with cancel, draft, title and confirm texts, an
 * editor container, a bottom edit bar and a ViewStub for switching edit type. inflate builds the
 * tree and passes its root to bind. bind casts the root up front, then finds the eight children in
 * order and throws on the first one absent.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.ui.edit.bar.PostEditBottomBar;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of R.layout.galtanor_activity_post_edit; the root doubles as clPostEditRoot, so
 * both fields refer to the same ConstraintLayout.
 */
public final class GaltanorActivityPostEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never looked up by id, so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout clPostEditRoot;

  @NonNull
  public final PostEditBottomBar editBottomBar;

  @NonNull
  public final FrameLayout flEditor;

  @NonNull
  public final ConstraintLayout flTopBar;

  @NonNull
  public final ExtendedTextView tvCancel;

  @NonNull
  public final ExtendedTextView tvConfirm;

  @NonNull
  public final ExtendedTextView tvDraft;

  @NonNull
  public final ExtendedTextView tvTitle;

  /**
   * Held as the ViewStub itself; inflating the stub later does not update this field to the new
   * content.
   */
  @NonNull
  public final ViewStub vsChangeEditType;

  private GaltanorActivityPostEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPostEditRoot, @NonNull PostEditBottomBar editBottomBar,
      @NonNull FrameLayout flEditor, @NonNull ConstraintLayout flTopBar,
      @NonNull ExtendedTextView tvCancel, @NonNull ExtendedTextView tvConfirm,
      @NonNull ExtendedTextView tvDraft, @NonNull ExtendedTextView tvTitle,
      @NonNull ViewStub vsChangeEditType) {
    this.rootView = rootView;
    this.clPostEditRoot = clPostEditRoot;
    this.editBottomBar = editBottomBar;
    this.flEditor = flEditor;
    this.flTopBar = flTopBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDraft = tvDraft;
    this.tvTitle = tvTitle;
    this.vsChangeEditType = vsChangeEditType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityPostEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment is left to the branch below
    // so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.galtanor_activity_post_edit, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityPostEditBinding bind(@NonNull View rootView) {
    int id;
    // The root cast on the next line happens before any lookup, so a root that is not a
    // ConstraintLayout throws ClassCastException even if every child exists. After that, id tracks
    // the current lookup for the error path.
    missingId: {
      // The root view itself is the post edit root.
      ConstraintLayout clPostEditRoot = (ConstraintLayout) rootView;

      id = R.id.edit_bottom_bar;
      PostEditBottomBar editBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (editBottomBar == null) {
        break missingId;
      }

      id = R.id.fl_editor;
      FrameLayout flEditor = ViewBindings.findChildViewById(rootView, id);
      if (flEditor == null) {
        break missingId;
      }

      id = R.id.fl_top_bar;
      ConstraintLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ExtendedTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ExtendedTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      ExtendedTextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ExtendedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs_change_edit_type;
      // Finds the stub only while it is still in the tree. Once inflated, the stub removes itself,
      // so binding the same root again would throw for vs_change_edit_type.
      ViewStub vsChangeEditType = ViewBindings.findChildViewById(rootView, id);
      if (vsChangeEditType == null) {
        break missingId;
      }

      return new GaltanorActivityPostEditBinding((ConstraintLayout) rootView, clPostEditRoot,
          editBottomBar, flEditor, flTopBar, tvCancel, tvConfirm, tvDraft, tvTitle,
          vsChangeEditType);
    }
    // Builds the message from id, which still holds the lookup that failed; for example, a missing
    // tv_draft yields its full resource name after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
