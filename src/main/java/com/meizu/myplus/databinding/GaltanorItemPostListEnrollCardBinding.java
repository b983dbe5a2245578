/*
 * Binds the enroll card variant of a post-list item into one holder. The root is a FrameLayout
 * holding eight required children: comment, action bar, top info, two label layouts, title and
 * content text, and the enroll info card. inflate creates the tree from the layout resource and
 * delegates to bind. bind resolves the children one by one and either returns a fully populated
 * holder or throws a NullPointerException naming the first absent id. Callers that already have an
 * inflated root can call bind directly, and the same checks apply.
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
import com.meizu.galtanor.widgets.EnrollInfoCardView;
import com.meizu.galtanor.widgets.label.PostListLabelLayout;
import com.meizu.myplus.widgets.span.SpanSupportTextView;
import com.cyderix.dreamcar.R;

/**
 * Holds direct references to the item's child views, so callers can reach them without repeated id
 * searches on each rebind.
 */
public final class GaltanorItemPostListEnrollCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostListCommentView commentParent;

  @NonNull
  public final EnrollInfoCardView enrollCard;

  /**
   * Same type as flexTopicLayout but bound to a different id; the two are distinct views and are
   * never interchangeable.
   */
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
   * Private, so the only way to obtain an instance is through bind, which proves all eight
   * children are present first.
   */
  private GaltanorItemPostListEnrollCardBinding(@NonNull FrameLayout rootView,
      @NonNull PostListCommentView commentParent, @NonNull EnrollInfoCardView enrollCard,
      @NonNull PostListLabelLayout flexLayout, @NonNull PostListLabelLayout flexTopicLayout,
      @NonNull PostListActionBarView postActionView, @NonNull PostListTopInfoView topInfoView,
      @NonNull SpanSupportTextView tvPostContent, @NonNull SpanSupportTextView tvPostTitle) {
    this.rootView = rootView;
    this.commentParent = commentParent;
    this.enrollCard = enrollCard;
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
  public static GaltanorItemPostListEnrollCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListEnrollCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the explicit addView below. A true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_enroll_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListEnrollCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets any lookup jump straight to error reporting with its own id kept in
    // id. The order is alphabetical by id, so with top_info_view and tv_post_title both missing,
    // the error names top_info_view.
    missingId: {
      id = R.id.comment_parent;
      PostListCommentView commentParent = ViewBindings.findChildViewById(rootView, id);
      if (commentParent == null) {
        break missingId;
      }

      id = R.id.enroll_card;
      EnrollInfoCardView enrollCard = ViewBindings.findChildViewById(rootView, id);
      if (enrollCard == null) {
        break missingId;
      }

      id = R.id.flex_layout;
      PostListLabelLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      // flex_layout and flex_topic_layout are looked up separately, and each must exist on its
      // own.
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

      // The cast to FrameLayout fails with ClassCastException if the inflated root has a different
      // type.
      return new GaltanorItemPostListEnrollCardBinding((FrameLayout) rootView, commentParent,
          enrollCard, flexLayout, flexTopicLayout, postActionView, topInfoView, tvPostContent,
          tvPostTitle);
    }
    // Runs only after a break. id still names the failing view, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
