/*
 * Binds the galtanor_vs_post_edit_change_mask layout: a ConstraintLayout root with two
 * LinearLayouts, one for sending an article and one for sending a dynamic, plus a triangle view.
 * Both inflate overloads finish in bind, which resolves all three children by ID and returns them
 * with the root, or throws when one is missing.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorVsPostEditChangeMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSendArticle;

  @NonNull
  public final LinearLayout llSendDynamic;

  @NonNull
  public final View viewTriangle;

  private GaltanorVsPostEditChangeMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSendArticle, @NonNull LinearLayout llSendDynamic,
      @NonNull View viewTriangle) {
    this.rootView = rootView;
    this.llSendArticle = llSendArticle;
    this.llSendDynamic = llSendDynamic;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorVsPostEditChangeMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorVsPostEditChangeMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching happens only through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_vs_post_edit_change_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorVsPostEditChangeMaskBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so the exception after the block can name the view that
    // failed. The order is ll_send_article, ll_send_dynamic, view_triangle; for example, if only
    // view_triangle is absent, both layouts are found first and then view_triangle is reported.
    missingId: {
      id = R.id.ll_send_article;
      LinearLayout llSendArticle = ViewBindings.findChildViewById(rootView, id);
      if (llSendArticle == null) {
        break missingId;
      }

      id = R.id.ll_send_dynamic;
      LinearLayout llSendDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llSendDynamic == null) {
        break missingId;
      }

      id = R.id.view_triangle;
      View viewTriangle = ViewBindings.findChildViewById(rootView, id);
      if (viewTriangle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new GaltanorVsPostEditChangeMaskBinding((ConstraintLayout) rootView, llSendArticle,
          llSendDynamic, viewTriangle);
    }
    // getResourceName expands the numeric ID into its resource name for a readable message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
