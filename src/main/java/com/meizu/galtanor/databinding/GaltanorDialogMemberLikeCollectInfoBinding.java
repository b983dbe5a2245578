/*
 * Binds the views of layout galtanor_dialog_member_like_collect_info to typed fields: a
 * FrameLayout root and eight TextViews found by id, three of which pair a count with a matching
 * title field. The inflate overloads both end in bind, which can also take a root inflated
 * elsewhere. bind checks each child in a fixed order and builds the object only when all eight are
 * present, so the public fields are never null. A missing child makes bind throw with its resource
 * name; a root of another type fails at the cast.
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

public final class GaltanorDialogMemberLikeCollectInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each count field has a sibling with a Title suffix; the binding keeps them as separate views
   * and sets no text on either.
   */
  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCollectCountTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeCountTitle;

  @NonNull
  public final TextView tvPostCount;

  @NonNull
  public final TextView tvPostCountTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after its null checks, can build a binding.
   */
  private GaltanorDialogMemberLikeCollectInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCollectCount, @NonNull TextView tvCollectCountTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLikeCountTitle, @NonNull TextView tvPostCount,
      @NonNull TextView tvPostCountTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCollectCount = tvCollectCount;
    this.tvCollectCountTitle = tvCollectCountTitle;
    this.tvConfirm = tvConfirm;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeCountTitle = tvLikeCountTitle;
    this.tvPostCount = tvPostCount;
    this.tvPostCountTitle = tvPostCountTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogMemberLikeCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes have no
    // container to apply to until the caller adds it with parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogMemberLikeCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root and not parent, which bind needs.
    // When attachToParent is true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.galtanor_dialog_member_like_collect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogMemberLikeCollectInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Leaving this block by break skips the return and lands on the error path; the block can only
    // finish through return. If tv_confirm and tv_title were both absent, the two lookups before
    // tv_confirm succeed, the third breaks, and the message names tv_confirm while tv_title is
    // never checked.
    missingId: {
      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_collect_count_title;
      TextView tvCollectCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count_title;
      TextView tvLikeCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_post_count;
      TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCount == null) {
        break missingId;
      }

      id = R.id.tv_post_count_title;
      TextView tvPostCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here even when all eight children exist.
      return new GaltanorDialogMemberLikeCollectInfoBinding((FrameLayout) rootView, tvCollectCount,
          tvCollectCountTitle, tvConfirm, tvLikeCount, tvLikeCountTitle, tvPostCount,
          tvPostCountTitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in the package name
    // followed by :id/ and the missing entry, and it surfaces as a NullPointerException instead of
    // a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
