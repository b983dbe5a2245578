/*
 * Holds typed references to the eight child views of a post-list item layout whose root is a
 * FrameLayout, so code can read fields instead of searching the view tree. Inflation always ends
 * in bind, which resolves each child by ID one after another, alphabetically by ID name. It builds
 * the object only when all of them are present. A missing child stops the search at that ID and
 * becomes a NullPointerException carrying its resource name.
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
import com.meizu.galtanor.widgets.label.PostListLabelLayout;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListPicSingleContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostListCommentView commentParent;

  @NonNull
  public final PostListLabelLayout flexLayout;

  @NonNull
  public final PostListLabelLayout flexTopicLayout;

  /**
   * Typed as RoundCornerImageView; an iv_photo view of another class in the layout makes bind fail
   * with ClassCastException at its assignment.
   */
  @NonNull
  public final RoundCornerImageView ivPhoto;

  @NonNull
  public final PostListActionBarView postActionView;

  @NonNull
  public final PostListTopInfoView topInfoView;

  @NonNull
  public final SpanSupportTextView tvPostContent;

  @NonNull
  public final SpanSupportTextView tvPostTitle;

  /**
   * Private, so instances exist only after bind has found every argument non-null.
   */
  private GaltanorItemPostListPicSingleContentBinding(@NonNull FrameLayout rootView,
      @NonNull PostListCommentView commentParent, @NonNull PostListLabelLayout flexLayout,
      @NonNull PostListLabelLayout flexTopicLayout, @NonNull RoundCornerImageView ivPhoto,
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
  public static GaltanorItemPostListPicSingleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListPicSingleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value the layout root, which bind expects;
    // attaching, when asked, is done separately by addView.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_pic_single_content, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListPicSingleContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as one failure exit: each null lookup breaks to the exception code
    // after it instead of returning.
    missingId: {
      id = R.id.comment_parent;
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
      RoundCornerImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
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

      // Casting to FrameLayout assumes the layout root's type; another root class throws
      // ClassCastException after all lookups have passed.
      return new GaltanorItemPostListPicSingleContentBinding((FrameLayout) rootView, commentParent,
          flexLayout, flexTopicLayout, ivPhoto, postActionView, topInfoView, tvPostContent,
          tvPostTitle);
    }
    // id still holds the last ID tried. Example: if only top_info_view is absent, the five earlier
    // lookups succeed, the break comes there, and the message ends with its
    // package:id/top_info_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
