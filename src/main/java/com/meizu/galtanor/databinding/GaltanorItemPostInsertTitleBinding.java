/*
 * Binds the insert-title header layout, a FrameLayout root holding a title label and two type
 * labels. inflate inflates the header and delegates to bind. bind fetches tv_title, tv_type_hot
 * and tv_type_newest in that order and builds the binding only when all three exist. The first
 * absent ID stops binding with a NullPointerException naming it.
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

import com.cyderix.dreamcar.R;

public final class GaltanorItemPostInsertTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeHot;

  @NonNull
  public final TextView tvTypeNewest;

  private GaltanorItemPostInsertTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeHot, @NonNull TextView tvTypeNewest) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTypeHot = tvTypeHot;
    this.tvTypeNewest = tvTypeNewest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostInsertTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostInsertTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's XML layout params, and the
    // flag below decides whether to attach.
    View root = inflater.inflate(R.layout.galtanor_item_post_insert_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostInsertTitleBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so a break leaves the failing ID; with tv_title and
    // tv_type_hot found but tv_type_newest absent, the error names tv_type_newest.
    int id;
    missingId: {
      id = R.id.tv_title;
      // All three fields are TextView, so the result is inferred as TextView, and a view with a
      // matching ID but another class fails the cast inside this call.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_hot;
      TextView tvTypeHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHot == null) {
        break missingId;
      }

      id = R.id.tv_type_newest;
      TextView tvTypeNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNewest == null) {
        break missingId;
      }

      // The fields are final and public, so callers read the views directly without extra lookups.
      return new GaltanorItemPostInsertTitleBinding((FrameLayout) rootView, tvTitle, tvTypeHot,
          tvTypeNewest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
