/*
 * Builds a binding for galtanor_fragment_article_bar by looking up its ImageViews by id. inflate
 * creates the tree detached, optionally appends it to a parent, and calls bind; bind can also be
 * called directly on a tree inflated elsewhere. Lookups run in field declaration order, and the
 * first id not found ends binding with a NullPointerException that names it. Callers therefore get
 * either a complete binding or an exception, never a partly filled one.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_fragment_article_bar: nine ImageViews under a HorizontalScrollView root, all
 * required.
 */
public final class GaltanorFragmentArticleBarBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as HorizontalScrollView, the class bind casts the
   * root to.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Every button field is typed ImageView. A lookup succeeds only for that class or a subclass,
   * and any other class under one of these ids throws ClassCastException inside bind.
   */
  @NonNull
  public final ImageView ivEditBold;

  @NonNull
  public final ImageView ivEditDelete;

  @NonNull
  public final ImageView ivEditDivider;

  @NonNull
  public final ImageView ivEditH1;

  @NonNull
  public final ImageView ivEditH2;

  @NonNull
  public final ImageView ivEditH3;

  @NonNull
  public final ImageView ivEditItalic;

  @NonNull
  public final ImageView ivEditLink;

  @NonNull
  public final ImageView ivEditQuote;

  /**
   * Private so the only way in is bind, which passes the nine views in declaration order after
   * checking each one.
   */
  private GaltanorFragmentArticleBarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView ivEditBold, @NonNull ImageView ivEditDelete,
      @NonNull ImageView ivEditDivider, @NonNull ImageView ivEditH1, @NonNull ImageView ivEditH2,
      @NonNull ImageView ivEditH3, @NonNull ImageView ivEditItalic, @NonNull ImageView ivEditLink,
      @NonNull ImageView ivEditQuote) {
    this.rootView = rootView;
    this.ivEditBold = ivEditBold;
    this.ivEditDelete = ivEditDelete;
    this.ivEditDivider = ivEditDivider;
    this.ivEditH1 = ivEditH1;
    this.ivEditH2 = ivEditH2;
    this.ivEditH3 = ivEditH3;
    this.ivEditItalic = ivEditItalic;
    this.ivEditLink = ivEditLink;
    this.ivEditQuote = ivEditQuote;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentArticleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentArticleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the scroll view root rather
    // than parent, which is what bind casts. addView is used only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.galtanor_fragment_article_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentArticleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves id naming the
    // view that was absent.
    missingId: {
      id = R.id.iv_edit_bold;
      ImageView ivEditBold = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBold == null) {
        break missingId;
      }

      id = R.id.iv_edit_delete;
      ImageView ivEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit_divider;
      ImageView ivEditDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDivider == null) {
        break missingId;
      }

      id = R.id.iv_edit_h1;
      ImageView ivEditH1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEditH1 == null) {
        break missingId;
      }

      // Checked fifth. If iv_edit_h2 and iv_edit_quote are both missing, only iv_edit_h2 appears
      // in the message, because the quote lookup is never reached.
      id = R.id.iv_edit_h2;
      ImageView ivEditH2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEditH2 == null) {
        break missingId;
      }

      id = R.id.iv_edit_h3;
      ImageView ivEditH3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEditH3 == null) {
        break missingId;
      }

      id = R.id.iv_edit_italic;
      ImageView ivEditItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivEditItalic == null) {
        break missingId;
      }

      id = R.id.iv_edit_link;
      ImageView ivEditLink = ViewBindings.findChildViewById(rootView, id);
      if (ivEditLink == null) {
        break missingId;
      }

      id = R.id.iv_edit_quote;
      ImageView ivEditQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivEditQuote == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a HorizontalScrollView throws
      // ClassCastException at this cast.
      return new GaltanorFragmentArticleBarBinding((HorizontalScrollView) rootView, ivEditBold,
          ivEditDelete, ivEditDivider, ivEditH1, ivEditH2, ivEditH3, ivEditItalic, ivEditLink,
          ivEditQuote);
    }
    // getResourceName expands the int id into its package:id/name form so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
