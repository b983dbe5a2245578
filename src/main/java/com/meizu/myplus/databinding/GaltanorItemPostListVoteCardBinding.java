/*
 * Binds a post-list item layout built around a VoteOptionChooseCardView, with a FrameLayout root,
 * and keeps its eight child views as final fields. inflate always inflates without attaching
 * through LayoutInflater and then calls bind. bind resolves the children by ID in alphabetical
 * order of ID name. A complete set yields a new instance, while the first absent ID aborts with a
 * NullPointerException naming it.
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
import com.meizu.galtanor.widgets.VoteOptionChooseCardView;
import com.meizu.galtanor.widgets.label.PostListLabelLayout;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListVoteCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostListCommentView commentParent;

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
   * Looked up last in bind because vote_card sorts after every other ID name here, so it is
   * reported only when all other views were found.
   */
  @NonNull
  public final VoteOptionChooseCardView voteCard;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private GaltanorItemPostListVoteCardBinding(@NonNull FrameLayout rootView,
      @NonNull PostListCommentView commentParent, @NonNull PostListLabelLayout flexLayout,
      @NonNull PostListLabelLayout flexTopicLayout, @NonNull PostListActionBarView postActionView,
      @NonNull PostListTopInfoView topInfoView, @NonNull SpanSupportTextView tvPostContent,
      @NonNull SpanSupportTextView tvPostTitle, @NonNull VoteOptionChooseCardView voteCard) {
    this.rootView = rootView;
    this.commentParent = commentParent;
    this.flexLayout = flexLayout;
    this.flexTopicLayout = flexTopicLayout;
    this.postActionView = postActionView;
    this.topInfoView = topInfoView;
    this.tvPostContent = tvPostContent;
    this.tvPostTitle = tvPostTitle;
    this.voteCard = voteCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListVoteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListVoteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself even when a parent is given;
    // the parent only sets its layout params.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_vote_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListVoteCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the exception; a full set of views
    // returns from inside it.
    missingId: {
      id = R.id.comment_parent;
      // Null here means no descendant of rootView carries this ID; findChildViewById does not
      // match rootView itself.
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

      id = R.id.vote_card;
      VoteOptionChooseCardView voteCard = ViewBindings.findChildViewById(rootView, id);
      if (voteCard == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all eight lookups
      // succeeded.
      return new GaltanorItemPostListVoteCardBinding((FrameLayout) rootView, commentParent,
          flexLayout, flexTopicLayout, postActionView, topInfoView, tvPostContent, tvPostTitle,
          voteCard);
    }
    // getResourceName maps id to package:type/entry form. Example: a layout lacking only vote_card
    // passes seven lookups, breaks at the eighth, and the message ends in id/vote_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
