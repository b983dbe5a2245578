/*
 * Binds the galtanor_item_combine_cover layout. Its root is a PostCombinePressZoomLayout1 that
 * contains a PostCombinePressZoomLayout2 click area, a PostCombineMultipleLayerView cover and two
 * text views for a title and a description. The inflate overloads produce that root and call bind.
 * bind resolves the four children by id in a fixed order, stopping at the first absent one with a
 * NullPointerException that names it. Callers therefore only ever see fully populated fields.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.PostCombineMultipleLayerView;
import com.meizu.galtanor.widgets.PostCombinePressZoomLayout1;
import com.meizu.galtanor.widgets.PostCombinePressZoomLayout2;
import com.cyderix.dreamcar.R;

public final class GaltanorItemCombineCoverBinding implements ViewBinding {
  @NonNull
  private final PostCombinePressZoomLayout1 rootView;

  @NonNull
  public final PostCombinePressZoomLayout2 clickLayout;

  @NonNull
  public final PostCombineMultipleLayerView ivCombineCover;

  @NonNull
  public final TextView tvCombineDesc;

  @NonNull
  public final TextView tvCombineTitle;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private GaltanorItemCombineCoverBinding(@NonNull PostCombinePressZoomLayout1 rootView,
      @NonNull PostCombinePressZoomLayout2 clickLayout,
      @NonNull PostCombineMultipleLayerView ivCombineCover, @NonNull TextView tvCombineDesc,
      @NonNull TextView tvCombineTitle) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.ivCombineCover = ivCombineCover;
    this.tvCombineDesc = tvCombineDesc;
    this.tvCombineTitle = tvCombineTitle;
  }

  @Override
  @NonNull
  public PostCombinePressZoomLayout1 getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemCombineCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied. The caller sets
    // layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemCombineCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. When attachToParent is
    // set, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.galtanor_item_combine_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemCombineCoverBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that view, and a full set of lookups returns from
    // inside. The throw after the block is therefore reached only on failure.
    missingId: {
      id = R.id.click_layout;
      PostCombinePressZoomLayout2 clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.iv_combine_cover;
      // The view found under each id must match the declared type, here
      // PostCombineMultipleLayerView.
      PostCombineMultipleLayerView ivCombineCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCombineCover == null) {
        break missingId;
      }

      id = R.id.tv_combine_desc;
      TextView tvCombineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineDesc == null) {
        break missingId;
      }

      id = R.id.tv_combine_title;
      TextView tvCombineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineTitle == null) {
        break missingId;
      }

      // The root passed in must be a PostCombinePressZoomLayout1, or this cast throws
      // ClassCastException.
      return new GaltanorItemCombineCoverBinding((PostCombinePressZoomLayout1) rootView, clickLayout,
          ivCombineCover, tvCombineDesc, tvCombineTitle);
    }
    // Example: if tv_combine_desc is missing, click_layout and iv_combine_cover were found, but
    // the message names tv_combine_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
