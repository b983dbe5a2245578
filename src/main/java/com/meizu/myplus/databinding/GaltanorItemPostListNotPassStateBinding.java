/*
 * Binds the not-pass state variant of a post-list item into one holder. The root is a FrameLayout
 * with sixteen required children: the same comment, action bar, top info, label, title and content
 * views as the other post-list items, plus state views, background images, a photo view and
 * several containers. inflate creates the tree from the layout resource and hands its root to
 * bind. bind looks up every child by id in a fixed order and either builds a holder with all
 * sixteen set or throws a NullPointerException that names the first absent id. Because the
 * constructor is private, any instance a caller holds has passed that full check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplus.ui.list.optimize.PostListActionBarView;
import com.meizu.myplus.ui.list.optimize.PostListCommentView;
import com.meizu.galtanor.ui.list.optimize.PostListTopInfoView;
import com.meizu.galtanor.widgets.label.PostListLabelLayout;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

/**
 * Exposes each child as a final public field, so per-item code reads views directly rather than
 * searching the tree.
 */
public final class GaltanorItemPostListNotPassStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoNotPass;

  @NonNull
  public final PostListCommentView commentParent;

  @NonNull
  public final FrameLayout flVerifyState;

  @NonNull
  public final PostListLabelLayout flexLayout;

  @NonNull
  public final PostListLabelLayout flexTopicLayout;

  @NonNull
  public final ImageView ivBackgroundEnroll;

  @NonNull
  public final ImageView ivBackgroundVote;

  @NonNull
  public final RoundCornerImageView ivPhoto;

  @NonNull
  public final ImageView ivState;

  /**
   * Declared as a FrameLayout and found through the ll_enroll_not_pass id; bind checks for its
   * presence there.
   */
  @NonNull
  public final FrameLayout llEnrollNotPass;

  @NonNull
  public final FrameLayout llVoteNotPass;

  @NonNull
  public final PostListActionBarView postActionView;

  @NonNull
  public final PostListTopInfoView topInfoView;

  @NonNull
  public final SpanSupportTextView tvPostContent;

  @NonNull
  public final SpanSupportTextView tvPostTitle;

  @NonNull
  public final TextView tvState;

  /**
   * Sixteen child parameters, passed in the same order as the lookups in bind. Two pairs share a
   * type (the two PostListLabelLayout views and the two SpanSupportTextView views), so swapping
   * arguments within a pair would still compile but would bind the wrong views.
   */
  private GaltanorItemPostListNotPassStateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clVideoNotPass, @NonNull PostListCommentView commentParent,
      @NonNull FrameLayout flVerifyState, @NonNull PostListLabelLayout flexLayout,
      @NonNull PostListLabelLayout flexTopicLayout, @NonNull ImageView ivBackgroundEnroll,
      @NonNull ImageView ivBackgroundVote, @NonNull RoundCornerImageView ivPhoto,
      @NonNull ImageView ivState, @NonNull FrameLayout llEnrollNotPass,
      @NonNull FrameLayout llVoteNotPass, @NonNull PostListActionBarView postActionView,
      @NonNull PostListTopInfoView topInfoView, @NonNull SpanSupportTextView tvPostContent,
      @NonNull SpanSupportTextView tvPostTitle, @NonNull TextView tvState) {
    // Each assignment stores the reference unchanged, and the fields are final, so a holder stays
    // tied to one view tree for its lifetime.
    this.rootView = rootView;
    this.clVideoNotPass = clVideoNotPass;
    this.commentParent = commentParent;
    this.flVerifyState = flVerifyState;
    this.flexLayout = flexLayout;
    this.flexTopicLayout = flexTopicLayout;
    this.ivBackgroundEnroll = ivBackgroundEnroll;
    this.ivBackgroundVote = ivBackgroundVote;
    this.ivPhoto = ivPhoto;
    this.ivState = ivState;
    this.llEnrollNotPass = llEnrollNotPass;
    this.llVoteNotPass = llVoteNotPass;
    this.postActionView = postActionView;
    this.topInfoView = topInfoView;
    this.tvPostContent = tvPostContent;
    this.tvPostTitle = tvPostTitle;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListNotPassStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes take effect only once a caller adds it to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListNotPassStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_not_pass_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListNotPassStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out with id set to the missing view's id. The lookups run
    // alphabetically by id, so with iv_state and tv_state both absent, the message names iv_state.
    missingId: {
      // Lookups search the root's descendants for the id and return null if none match, which
      // triggers the break.
      id = R.id.cl_video_not_pass;
      ConstraintLayout clVideoNotPass = ViewBindings.findChildViewById(rootView, id);
      if (clVideoNotPass == null) {
        break missingId;
      }

      id = R.id.comment_parent;
      PostListCommentView commentParent = ViewBindings.findChildViewById(rootView, id);
      if (commentParent == null) {
        break missingId;
      }

      id = R.id.fl_verify_state;
      FrameLayout flVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (flVerifyState == null) {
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

      // The two background images have separate ids and are each required, even though any given
      // state may show only one of them.
      id = R.id.iv_background_enroll;
      ImageView ivBackgroundEnroll = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundEnroll == null) {
        break missingId;
      }

      id = R.id.iv_background_vote;
      ImageView ivBackgroundVote = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundVote == null) {
        break missingId;
      }

      // Declared as RoundCornerImageView, so the view found under iv_photo must have that type to
      // be assigned.
      id = R.id.iv_photo;
      RoundCornerImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // This and ll_vote_not_pass are both required FrameLayouts. Missing either one aborts
      // binding, even if all other children are present.
      id = R.id.ll_enroll_not_pass;
      FrameLayout llEnrollNotPass = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollNotPass == null) {
        break missingId;
      }

      id = R.id.ll_vote_not_pass;
      FrameLayout llVoteNotPass = ViewBindings.findChildViewById(rootView, id);
      if (llVoteNotPass == null) {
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

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all sixteen children were found.
      return new GaltanorItemPostListNotPassStateBinding((FrameLayout) rootView, clVideoNotPass,
          commentParent, flVerifyState, flexLayout, flexTopicLayout, ivBackgroundEnroll,
          ivBackgroundVote, ivPhoto, ivState, llEnrollNotPass, llVoteNotPass, postActionView,
          topInfoView, tvPostContent, tvPostTitle, tvState);
    }
    // Reached only through a break. getResourceName expands the integer id to its
    // package:type/entry form, and concat appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
