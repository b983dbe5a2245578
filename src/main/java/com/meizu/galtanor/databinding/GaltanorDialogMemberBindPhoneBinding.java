/*
 * Binds the views of layout galtanor_dialog_member_bind_phone to typed fields: a FrameLayout root
 * holding two ExtendedTextViews and two TextViews found by id. Both inflate overloads pass their
 * root to bind, which builds the binding only when all four children exist. The fields are
 * therefore never null, and a missing child makes bind throw with that child's resource name.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorDialogMemberBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ExtendedTextView, like tvCancel, because bind looks both up as that class; the other
   * two text fields are plain TextViews.
   */
  @NonNull
  public final ExtendedTextView tvBind;

  @NonNull
  public final ExtendedTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private GaltanorDialogMemberBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedTextView tvBind, @NonNull ExtendedTextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBind = tvBind;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogMemberBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogMemberBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the layout root;
    // attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.galtanor_dialog_member_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogMemberBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A break skips the return below and reaches the error path with id set to the failed lookup;
    // lookups go in field order, so tv_bind is reported first if several children are absent.
    missingId: {
      id = R.id.tv_bind;
      ExtendedTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ExtendedTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new GaltanorDialogMemberBindPhoneBinding((FrameLayout) rootView, tvBind, tvCancel,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
