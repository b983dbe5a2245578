/*
 * Binds the article link editing dialog. Under a ConstraintLayout root, bind looks up a
 * LinearLayout container, two EditText inputs and five text views, then builds the binding in one
 * constructor call. Both inflate overloads end in bind, and the fixed lookup order decides which
 * absent id the thrown error names.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * View binding for galtanor_dialog_article_link_edit; every field is a required child found once in
 * bind, so the dialog layout must keep all eight ids.
 */
public final class GaltanorDialogArticleLinkEditBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout. A dialog layout with another root class
   * fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the element with this id must be a LinearLayout or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clLinkEdit;

  /**
   * Must be an EditText or subclass, since bind casts the looked-up view to that type.
   */
  @NonNull
  public final EditText etLinkTitle;

  /**
   * Like etLinkTitle, this must be an EditText, or the cast in bind fails.
   */
  @NonNull
  public final EditText etLinkUrl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final TextView tvLinkUrl;

  @NonNull
  public final TextView tvTitle;

  private GaltanorDialogArticleLinkEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clLinkEdit, @NonNull EditText etLinkTitle, @NonNull EditText etLinkUrl,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvLinkTitle,
      @NonNull TextView tvLinkUrl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLinkEdit = clLinkEdit;
    this.etLinkTitle = etLinkTitle;
    this.etLinkUrl = etLinkUrl;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLinkTitle = tvLinkTitle;
    this.tvLinkUrl = tvLinkUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root from bind. It is not attached anywhere unless inflate was asked to attach
    // it.
    return rootView;
  }

  @NonNull
  public static GaltanorDialogArticleLinkEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params come from a parent and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogArticleLinkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.galtanor_dialog_article_link_edit, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogArticleLinkEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_link_edit;
      // The search is beneath rootView, and the result is cast to LinearLayout at this assignment.
      // A null result breaks out with this id.
      LinearLayout clLinkEdit = ViewBindings.findChildViewById(rootView, id);
      if (clLinkEdit == null) {
        break missingId;
      }

      id = R.id.et_link_title;
      EditText etLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLinkTitle == null) {
        break missingId;
      }

      id = R.id.et_link_url;
      EditText etLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (etLinkUrl == null) {
        break missingId;
      }

      // tv_cancel, tv_confirm and tv_title also appear in the vote-creation layout. Each lookup is
      // confined to this dialog's root, so the shared ids do not collide.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_link_url;
      TextView tvLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast happens after the child
      // checks.
      return new GaltanorDialogArticleLinkEditBinding((ConstraintLayout) rootView, clLinkEdit,
          etLinkTitle, etLinkUrl, tvCancel, tvConfirm, tvLinkTitle, tvLinkUrl, tvTitle);
    }
    // For example, if et_link_url and tv_title are both absent, the break comes at et_link_url, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
