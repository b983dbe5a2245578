/*
 * Wraps the inflated galtanor_fragment_comment_edit layout and gives typed access to its fourteen
 * named child views, from cl_editor_parent to view_mask. Both inflate overloads inflate against
 * the optional parent, attach only when asked, and call bind. bind looks up the ids in the same
 * order as the constructor parameters and stops at the first that is absent. The holder is
 * therefore either built with every field non-null or not built at all.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ImmutableSpanEditText;
import com.cyderix.dreamcar.R;

/**
 * Holds the fourteen child views of galtanor_fragment_comment_edit; bind either fills them all or
 * throws naming the first missing one.
 */
public final class GaltanorFragmentCommentEditBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; getRoot returns this same instance, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditorParent;

  /**
   * Typed as ImmutableSpanEditText; the lookup below fails with ClassCastException if the view
   * under et_edit_bar has another class.
   */
  @NonNull
  public final ImmutableSpanEditText etEditBar;

  @NonNull
  public final FrameLayout flAtUserContainer;

  @NonNull
  public final FrameLayout flStickerPanel;

  @NonNull
  public final LinearLayout llEditArea;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView tvPostComment;

  @NonNull
  public final ImageView viewAddSticker;

  @NonNull
  public final ImageView viewAtUser;

  @NonNull
  public final View viewAtUserIndicator;

  @NonNull
  public final ImageView viewChoosePic;

  @NonNull
  public final View viewFakeToolbar;

  @NonNull
  public final View viewFuncBg;

  @NonNull
  public final View viewMask;

  private GaltanorFragmentCommentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditorParent, @NonNull ImmutableSpanEditText etEditBar,
      @NonNull FrameLayout flAtUserContainer, @NonNull FrameLayout flStickerPanel,
      @NonNull LinearLayout llEditArea, @NonNull RecyclerView rvPictures,
      @NonNull TextView tvPostComment, @NonNull ImageView viewAddSticker,
      @NonNull ImageView viewAtUser, @NonNull View viewAtUserIndicator,
      @NonNull ImageView viewChoosePic, @NonNull View viewFakeToolbar, @NonNull View viewFuncBg,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.clEditorParent = clEditorParent;
    this.etEditBar = etEditBar;
    this.flAtUserContainer = flAtUserContainer;
    this.flStickerPanel = flStickerPanel;
    this.llEditArea = llEditArea;
    this.rvPictures = rvPictures;
    this.tvPostComment = tvPostComment;
    this.viewAddSticker = viewAddSticker;
    this.viewAtUser = viewAtUser;
    this.viewAtUserIndicator = viewAtUserIndicator;
    this.viewChoosePic = viewChoosePic;
    this.viewFakeToolbar = viewFakeToolbar;
    this.viewFuncBg = viewFuncBg;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make inflate return parent,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.galtanor_fragment_comment_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentCommentEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is definitely assigned after the block, since each break is preceded by an assignment and
    // the block otherwise ends in the return.
    missingId: {
      // Order matters for the error only: if et_edit_bar and view_mask are both absent, the first
      // check passes, the second breaks, and the message names et_edit_bar alone.
      ConstraintLayout clEditorParent = ViewBindings.findChildViewById(rootView, R.id.cl_editor_parent);
      if (clEditorParent == null) {
        id = R.id.cl_editor_parent;
        break missingId;
      }
      ImmutableSpanEditText etEditBar = ViewBindings.findChildViewById(rootView, R.id.et_edit_bar);
      if (etEditBar == null) {
        id = R.id.et_edit_bar;
        break missingId;
      }
      FrameLayout flAtUserContainer = ViewBindings.findChildViewById(rootView, R.id.fl_at_user_container);
      if (flAtUserContainer == null) {
        id = R.id.fl_at_user_container;
        break missingId;
      }
      FrameLayout flStickerPanel = ViewBindings.findChildViewById(rootView, R.id.fl_sticker_panel);
      if (flStickerPanel == null) {
        id = R.id.fl_sticker_panel;
        break missingId;
      }
      LinearLayout llEditArea = ViewBindings.findChildViewById(rootView, R.id.ll_edit_area);
      if (llEditArea == null) {
        id = R.id.ll_edit_area;
        break missingId;
      }
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, R.id.rv_pictures);
      if (rvPictures == null) {
        id = R.id.rv_pictures;
        break missingId;
      }
      TextView tvPostComment = ViewBindings.findChildViewById(rootView, R.id.tv_post_comment);
      if (tvPostComment == null) {
        id = R.id.tv_post_comment;
        break missingId;
      }
      ImageView viewAddSticker = ViewBindings.findChildViewById(rootView, R.id.view_add_sticker);
      if (viewAddSticker == null) {
        id = R.id.view_add_sticker;
        break missingId;
      }
      ImageView viewAtUser = ViewBindings.findChildViewById(rootView, R.id.view_at_user);
      if (viewAtUser == null) {
        id = R.id.view_at_user;
        break missingId;
      }
      // Typed as plain View, so any widget class under this id is accepted.
      View viewAtUserIndicator = ViewBindings.findChildViewById(rootView, R.id.view_at_user_indicator);
      if (viewAtUserIndicator == null) {
        id = R.id.view_at_user_indicator;
        break missingId;
      }
      ImageView viewChoosePic = ViewBindings.findChildViewById(rootView, R.id.view_choose_pic);
      if (viewChoosePic == null) {
        id = R.id.view_choose_pic;
        break missingId;
      }
      View viewFakeToolbar = ViewBindings.findChildViewById(rootView, R.id.view_fake_toolbar);
      if (viewFakeToolbar == null) {
        id = R.id.view_fake_toolbar;
        break missingId;
      }
      View viewFuncBg = ViewBindings.findChildViewById(rootView, R.id.view_func_bg);
      if (viewFuncBg == null) {
        id = R.id.view_func_bg;
        break missingId;
      }
      View viewMask = ViewBindings.findChildViewById(rootView, R.id.view_mask);
      if (viewMask == null) {
        id = R.id.view_mask;
        break missingId;
      }
      // Reached only after all fourteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new GaltanorFragmentCommentEditBinding((ConstraintLayout) rootView, clEditorParent,
          etEditBar, flAtUserContainer, flStickerPanel, llEditArea, rvPictures, tvPostComment,
          viewAddSticker, viewAtUser, viewAtUserIndicator, viewChoosePic, viewFakeToolbar,
          viewFuncBg, viewMask);
    }
    // Resolves the id to its full resource name, for example one ending in id/view_mask, so the
    // message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial holder escapes: the exception propagates out of bind and out of any inflate that
    // called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
