/*
 * Binds the galtanor_fragment_article_edit layout, whose required descendants include a
 * CoordinatorLayout, the title EditText, ImageViews, TextViews, a plain View and a custom
 * container view. inflate creates the tree without attaching it, adds it to a parent on request,
 * and passes it to bind. bind resolves the ids in declaration order, from app_bar_layout to
 * widget_container. Any miss aborts with a NullPointerException naming the first absent id, so no
 * partly bound instance is ever created.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.meizu.galtanor.ui.edit.article.ArticleEditWidgetContainer;
import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_fragment_article_edit: eleven required views under a ConstraintLayout root,
 * including an AppBarLayout and an ArticleEditWidgetContainer.
 */
public final class GaltanorFragmentArticleEditBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, matching the cast bind applies to the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clAddress;

  /**
   * Typed CoordinatorLayout, while clAddress, which shares the cl prefix, is a ConstraintLayout.
   * The field types, not the prefixes, decide which views bind accepts.
   */
  @NonNull
  public final CoordinatorLayout clEditorParent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivLocationArrow;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final LinearLayout llExtraPart;

  @NonNull
  public final TextView tvLeftCharCount;

  @NonNull
  public final TextView tvLocation;

  /**
   * A plain View, so bind accepts whatever view class sits under view_content_line.
   */
  @NonNull
  public final View viewContentLine;

  /**
   * bind checks only that a view of this custom class exists under widget_container. It does no
   * further setup on it.
   */
  @NonNull
  public final ArticleEditWidgetContainer widgetContainer;

  /**
   * Private: bind is the only caller, and it passes the eleven views in field order once each has
   * been found.
   */
  private GaltanorFragmentArticleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clAddress,
      @NonNull CoordinatorLayout clEditorParent, @NonNull EditText etTitle,
      @NonNull ImageView ivLocationArrow, @NonNull ImageView ivLocationIcon,
      @NonNull LinearLayout llExtraPart, @NonNull TextView tvLeftCharCount,
      @NonNull TextView tvLocation, @NonNull View viewContentLine,
      @NonNull ArticleEditWidgetContainer widgetContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clAddress = clAddress;
    this.clEditorParent = clEditorParent;
    this.etTitle = etTitle;
    this.ivLocationArrow = ivLocationArrow;
    this.ivLocationIcon = ivLocationIcon;
    this.llExtraPart = llExtraPart;
    this.tvLeftCharCount = tvLeftCharCount;
    this.tvLocation = tvLocation;
    this.viewContentLine = viewContentLine;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ConstraintLayout root instead of parent,
    // which bind needs. parent is used only for layout params, and with attachToParent true it
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.galtanor_fragment_article_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentArticleEditBinding bind(@NonNull View rootView) {
    int id;
    // On success the block returns from inside. A break means a lookup failed, and id still holds
    // the id that was being searched.
    missingId: {
      id = R.id.app_bar_layout;
      // The lookup's type comes from the variable, so a view under app_bar_layout that is not an
      // AppBarLayout throws ClassCastException rather than being treated as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_editor_parent;
      CoordinatorLayout clEditorParent = ViewBindings.findChildViewById(rootView, id);
      if (clEditorParent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_location_arrow;
      ImageView ivLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationArrow == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.ll_extra_part;
      LinearLayout llExtraPart = ViewBindings.findChildViewById(rootView, id);
      if (llExtraPart == null) {
        break missingId;
      }

      id = R.id.tv_left_char_count;
      TextView tvLeftCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCharCount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_content_line;
      View viewContentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLine == null) {
        break missingId;
      }

      // Checked last. If only widget_container is absent the message names it, but if et_title is
      // also missing, et_title is reported instead.
      id = R.id.widget_container;
      ArticleEditWidgetContainer widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eleven
      // lookups have already succeeded.
      return new GaltanorFragmentArticleEditBinding((ConstraintLayout) rootView, appBarLayout,
          clAddress, clEditorParent, etTitle, ivLocationArrow, ivLocationIcon, llExtraPart,
          tvLeftCharCount, tvLocation, viewContentLine, widgetContainer);
    }
    // Turns the missing id into its full resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
