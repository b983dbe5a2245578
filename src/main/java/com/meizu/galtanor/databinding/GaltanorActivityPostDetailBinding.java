/*
 * Gives the post detail screen typed access to seventeen views of its layout: the comment bar with
 * its like, collect and comment icons and counts, the details RecyclerView, a fading toolbar,
 * editor and second-comment containers, a mask view and a touch-delegate view. Both inflate
 * overloads funnel into bind. bind looks up every child under the root in a fixed order and stops
 * at the first one it cannot find. Once built, the object only hands back the references it was
 * given, and getRoot returns the same FrameLayout that was passed to bind.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.TouchDelegateView;
import com.meizu.myplusbase.widgets.FadingBackgroundFrameLayout;
import com.meizu.myplusbase.widgets.FixScrollCallbackRecyclerView;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of R.layout.galtanor_activity_post_detail; bind either returns all seventeen
 * children non-null or throws, so callers never null-check fields.
 */
public final class GaltanorActivityPostDetailBinding implements ViewBinding {
  /**
   * The same view passed to bind, narrowed to FrameLayout. bind fails if the layout root is
   * another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchDelegateView bottomTouchDelegate;

  @NonNull
  public final FadingBackgroundFrameLayout fadeToolBar;

  @NonNull
  public final ConstraintLayout flCommentBar;

  @NonNull
  public final FrameLayout flCommentEditor;

  @NonNull
  public final FrameLayout flSecondComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  /**
   * Typed as AppCompatImageView unlike the other icons, so the view under iv_more must be that
   * class or a subclass, or bind fails with ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final FixScrollCallbackRecyclerView rvDetails;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSaySomething;

  /**
   * Declared as plain View, so any view type under view_second_mask satisfies bind.
   */
  @NonNull
  public final View viewSecondMask;

  private GaltanorActivityPostDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TouchDelegateView bottomTouchDelegate,
      @NonNull FadingBackgroundFrameLayout fadeToolBar, @NonNull ConstraintLayout flCommentBar,
      @NonNull FrameLayout flCommentEditor, @NonNull FrameLayout flSecondComment,
      @NonNull ImageView ivBack, @NonNull ImageView ivCollect, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull AppCompatImageView ivMore,
      @NonNull FixScrollCallbackRecyclerView rvDetails, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvCollectCount, @NonNull TextView tvComment, @NonNull TextView tvLike,
      @NonNull TextView tvSaySomething, @NonNull View viewSecondMask) {
    this.rootView = rootView;
    this.bottomTouchDelegate = bottomTouchDelegate;
    this.fadeToolBar = fadeToolBar;
    this.flCommentBar = flCommentBar;
    this.flCommentEditor = flCommentEditor;
    this.flSecondComment = flSecondComment;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.rvDetails = rvDetails;
    this.tipsLayout = tipsLayout;
    this.tvCollectCount = tvCollectCount;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvSaySomething = tvSaySomething;
    this.viewSecondMask = viewSecondMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is only used to build layout params. The view is never attached here;
    // addView below does that only on request.
    View root = inflater.inflate(R.layout.galtanor_activity_post_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order and id is rewritten before each one, so on failure the
    // exception names the first absent view in that order. For example, if both iv_like and
    // tv_like were missing, the message would cite iv_like.
    missingId: {
      id = R.id.bottom_touch_delegate;
      // A view found under the id but of the wrong class throws ClassCastException at this
      // assignment rather than taking the missing-id path.
      TouchDelegateView bottomTouchDelegate = ViewBindings.findChildViewById(rootView, id);
      if (bottomTouchDelegate == null) {
        break missingId;
      }

      id = R.id.fade_tool_bar;
      FadingBackgroundFrameLayout fadeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fadeToolBar == null) {
        break missingId;
      }

      id = R.id.fl_comment_bar;
      ConstraintLayout flCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (flCommentBar == null) {
        break missingId;
      }

      id = R.id.fl_comment_editor;
      FrameLayout flCommentEditor = ViewBindings.findChildViewById(rootView, id);
      if (flCommentEditor == null) {
        break missingId;
      }

      id = R.id.fl_second_comment;
      FrameLayout flSecondComment = ViewBindings.findChildViewById(rootView, id);
      if (flSecondComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_details;
      FixScrollCallbackRecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      // Resolves the same id name as the list page's tips view. Ids are searched only under this
      // root, so the two layouts do not clash.
      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.view_second_mask;
      View viewSecondMask = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The FrameLayout cast is the last check and fails
      // if the root is another kind of view.
      return new GaltanorActivityPostDetailBinding((FrameLayout) rootView, bottomTouchDelegate,
          fadeToolBar, flCommentBar, flCommentEditor, flSecondComment, ivBack, ivCollect, ivComment,
          ivLike, ivMore, rvDetails, tipsLayout, tvCollectCount, tvComment, tvLike, tvSaySomething,
          viewSecondMask);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
