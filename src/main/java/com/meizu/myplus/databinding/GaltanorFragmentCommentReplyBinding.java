/*
 * Collects the comment-reply layout's views into one holder object. inflate loads the layout
 * resource, may attach it to a parent, and passes the resulting view to bind. bind looks up ten
 * child views by id and fails fast with a descriptive exception if any one is absent. The returned
 * instance keeps final references to the root FrameLayout and to each child, so later code reads
 * views from fields instead of searching the hierarchy again.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class GaltanorFragmentCommentReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flCommentBar;

  @NonNull
  public final FrameLayout flCommentEditor;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSaySomething;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewMask;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private GaltanorFragmentCommentReplyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flCommentBar, @NonNull FrameLayout flCommentEditor,
      @NonNull ImageView ivLike, @NonNull RecyclerView rvDetails,
      @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvLike,
      @NonNull TextView tvSaySomething, @NonNull TextView tvTitle, @NonNull View viewClose,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.flCommentBar = flCommentBar;
    this.flCommentEditor = flCommentEditor;
    this.ivLike = ivLike;
    this.rvDetails = rvDetails;
    this.tipsLayout = tipsLayout;
    this.tvLike = tvLike;
    this.tvSaySomething = tvSaySomething;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and gets no
    // layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; when a parent is given, it still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.galtanor_fragment_comment_reply, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentCommentReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id naming the
    // view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.fl_comment_bar;
      // Lookups run in this order and stop at the first miss: with both fl_comment_bar and iv_like
      // absent, the break happens here and the message names fl_comment_bar.
      ConstraintLayout flCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (flCommentBar == null) {
        break missingId;
      }

      id = R.id.fl_comment_editor;
      FrameLayout flCommentEditor = ViewBindings.findChildViewById(rootView, id);
      if (flCommentEditor == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_say_something;
      TextView tvSaySomething = ViewBindings.findChildViewById(rootView, id);
      if (tvSaySomething == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type raises
      // ClassCastException here, after all ten lookups have already succeeded.
      return new GaltanorFragmentCommentReplyBinding((FrameLayout) rootView, flCommentBar,
          flCommentEditor, ivLike, rvDetails, tipsLayout, tvLike, tvSaySomething, tvTitle,
          viewClose, viewMask);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string, so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
