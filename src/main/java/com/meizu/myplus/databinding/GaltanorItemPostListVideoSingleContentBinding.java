/*
 * Collects the eight child views of a post-list item layout that includes a CommonVideoPlayerView,
 * with a FrameLayout as root, into final fields. Each inflate overload inflates the layout and
 * delegates to bind. bind checks the children by ID in alphabetical order of ID name and calls the
 * private constructor only once all are found. The first ID that cannot be found is thrown as a
 * NullPointerException, so a layout edit that drops or renames any of these IDs fails at bind
 * time.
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
import com.meizu.galtanor.widgets.CommonVideoPlayerView;
import com.meizu.galtanor.widgets.label.PostListLabelLayout;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListVideoSingleContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostListCommentView commentParent;

  /**
   * Resolved second in bind, right after comment_parent, since lookups follow alphabetical order
   * of ID name.
   */
  @NonNull
  public final CommonVideoPlayerView commentVideoPlayerview;

  @NonNull
  public final PostListLabelLayout flexLayout;

  @NonNull
  public final PostListLabelLayout flexTopicLayout;

  @NonNull
  public final PostListActionBarView postActionView;

  @NonNull
  public final PostListTopInfoView topInfoView;

  @NonNull
  public final SpanSupportTextView tvPostContent;

  @NonNull
  public final SpanSupportTextView tvPostTitle;

  /**
   * Private, so only bind creates instances; its parameters follow the same order as the lookups
   * in bind, and the call there must list them identically.
   */
  private GaltanorItemPostListVideoSingleContentBinding(@NonNull FrameLayout rootView,
      @NonNull PostListCommentView commentParent,
      @NonNull CommonVideoPlayerView commentVideoPlayerview,
      @NonNull PostListLabelLayout flexLayout, @NonNull PostListLabelLayout flexTopicLayout,
      @NonNull PostListActionBarView postActionView, @NonNull PostListTopInfoView topInfoView,
      @NonNull SpanSupportTextView tvPostContent, @NonNull SpanSupportTextView tvPostTitle) {
    this.rootView = rootView;
    this.commentParent = commentParent;
    this.commentVideoPlayerview = commentVideoPlayerview;
    this.flexLayout = flexLayout;
    this.flexTopicLayout = flexTopicLayout;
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
  public static GaltanorItemPostListVideoSingleContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a parent and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListVideoSingleContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; any
    // attaching happens below through addView.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_video_single_content, parent, false);
    // Requires a non-null parent when true; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListVideoSingleContentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so its value at a break identifies the absent view.
    int id;
    missingId: {
      id = R.id.comment_parent;
      PostListCommentView commentParent = ViewBindings.findChildViewById(rootView, id);
      if (commentParent == null) {
        break missingId;
      }

      id = R.id.comment_video_playerview;
      // findChildViewById only searches below rootView and returns null rather than throwing when
      // the ID is absent.
      CommonVideoPlayerView commentVideoPlayerview = ViewBindings.findChildViewById(rootView, id);
      if (commentVideoPlayerview == null) {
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

      // Requires the inflated root to be a FrameLayout; otherwise this cast throws
      // ClassCastException.
      return new GaltanorItemPostListVideoSingleContentBinding((FrameLayout) rootView, commentParent,
          commentVideoPlayerview, flexLayout, flexTopicLayout, postActionView, topInfoView,
          tvPostContent, tvPostTitle);
    }
    // If comment_video_playerview is absent, only comment_parent was found before the break, so id
    // is R.id.comment_video_playerview and its full package:id/comment_video_playerview name is
    // the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
