/*
 * Binds one post-list item layout rooted in a FrameLayout, exposing eight typed child views as
 * final fields so callers skip repeated findViewById calls. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up each child by ID in alphabetical order of ID
 * name. The private constructor is called only when every lookup succeeds. Otherwise the first
 * absent ID ends the search and is reported in a NullPointerException.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplus.ui.list.optimize.PostListActionBarView;
import com.meizu.myplus.ui.list.optimize.PostListCommentView;
import com.meizu.galtanor.ui.list.optimize.PostListTopInfoView;
import com.meizu.galtanor.widgets.grid.PostGridImageView;
import com.meizu.galtanor.widgets.label.PostListLabelLayout;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListPicAioContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostListCommentView commentParent;

  @NonNull
  public final PostListLabelLayout flexLayout;

  @NonNull
  public final PostListLabelLayout flexTopicLayout;

  /**
   * Declared as PostGridImageView, so the layout's iv_photo view must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PostGridImageView ivPhoto;

  @NonNull
  public final PostListActionBarView postActionView;

  @NonNull
  public final PostListTopInfoView topInfoView;

  @NonNull
  public final SpanSupportTextView tvPostContent;

  @NonNull
  public final SpanSupportTextView tvPostTitle;

  private GaltanorItemPostListPicAioContentBinding(@NonNull FrameLayout rootView,
      @NonNull PostListCommentView commentParent, @NonNull PostListLabelLayout flexLayout,
      @NonNull PostListLabelLayout flexTopicLayout, @NonNull PostGridImageView ivPhoto,
      @NonNull PostListActionBarView postActionView, @NonNull PostListTopInfoView topInfoView,
      @NonNull SpanSupportTextView tvPostContent, @NonNull SpanSupportTextView tvPostTitle) {
    this.rootView = rootView;
    this.commentParent = commentParent;
    this.flexLayout = flexLayout;
    this.flexTopicLayout = flexTopicLayout;
    this.ivPhoto = ivPhoto;
    this.postActionView = postActionView;
    this.topInfoView = topInfoView;
    this.tvPostContent = tvPostContent;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListPicAioContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListPicAioContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true inflate would
    // return the parent rather than the layout root, and bind needs the root; the parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_pic_aio_content, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListPicAioContentBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.comment_parent;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when
      // nothing matches.
      PostListCommentView commentParent = ViewBindings.findChildViewById(rootView, id);
      if (commentParent == null) {
        break missingId;
      }

      id = R.id.flex_layout;
      PostListLabelLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.flex_topic_layout;
      PostListLabelLayout flexTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexTopicLayout == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PostGridImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.post_action_view;
      PostListActionBarView postActionView = ViewBindings.findChildViewById(rootView, id);
      if (postActionView == null) {
        break missingId;
      }

      id = R.id.top_info_view;
      PostListTopInfoView topInfoView = ViewBindings.findChildViewById(rootView, id);
      if (topInfoView == null) {
        break missingId;
      }

      id = R.id.tv_post_content;
      SpanSupportTextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      SpanSupportTextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException here even though every child was found.
      return new GaltanorItemPostListPicAioContentBinding((FrameLayout) rootView, commentParent,
          flexLayout, flexTopicLayout, ivPhoto, postActionView, topInfoView, tvPostContent,
          tvPostTitle);
    }
    // getResourceName turns the int into its package:type/entry name. If flex_topic_layout and
    // tv_post_title were both absent, the break comes at flex_topic_layout, so only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
