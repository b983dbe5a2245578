/*
 * Wraps the galtanor_item_editor_bar layout, with a LinearLayout root and twenty-four required
 * children, including nested containers and a ViewStub. The inflate overloads inflate the layout
 * without attaching it, attach it by hand if asked, then call bind. bind looks up every child by
 * id in a fixed order and hands them to the private constructor. If any child is absent, it
 * instead throws a NullPointerException naming the first missing id. The ViewStub must still be in
 * the tree when bind runs, because it is looked up like the other children.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemEditorBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view that bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as ConstraintLayout, so the layout must declare that class (or a subclass) under
   * cl_address, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final FrameLayout flBottomContent;

  @NonNull
  public final FrameLayout flExtraContent;

  @NonNull
  public final FrameLayout flHotTopics;

  @NonNull
  public final FrameLayout flStatusParent;

  @NonNull
  public final ImageView ivAddPicture;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivAtUser;

  @NonNull
  public final ImageView ivEditType;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationArrow;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivSpecialFunc;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvLocation;

  /**
   * Declared as ImageView, so the view under view_add_enroll must be an ImageView or a subclass,
   * whatever its name suggests.
   */
  @NonNull
  public final ImageView viewAddEnroll;

  @NonNull
  public final ImageView viewAddProduct;

  @NonNull
  public final ImageView viewAddSticker;

  @NonNull
  public final ImageView viewAddVote;

  @NonNull
  public final ImageView viewDraftSelect;

  /**
   * A plain View, so any widget class under view_fade_bg is accepted.
   */
  @NonNull
  public final View viewFadeBg;

  @NonNull
  public final View viewFontIndicator;

  /**
   * Stays pointing at the stub itself. After the stub is inflated it is removed from the tree, so
   * the inflated content must be taken from the stub's inflate() result, not from this field.
   */
  @NonNull
  public final ViewStub vsFloatWindow;

  /**
   * Private and reached only from bind, so all twenty-four fields are set from non-null lookups.
   */
  private GaltanorItemEditorBarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull FrameLayout flBottomContent,
      @NonNull FrameLayout flExtraContent, @NonNull FrameLayout flHotTopics,
      @NonNull FrameLayout flStatusParent, @NonNull ImageView ivAddPicture,
      @NonNull ImageView ivAddTopic, @NonNull ImageView ivAtUser, @NonNull ImageView ivEditType,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLocationArrow,
      @NonNull ImageView ivLocationIcon, @NonNull ImageView ivSpecialFunc,
      @NonNull LinearLayout llExtraInfo, @NonNull LinearLayout llStatus,
      @NonNull TextView tvLocation, @NonNull ImageView viewAddEnroll,
      @NonNull ImageView viewAddProduct, @NonNull ImageView viewAddSticker,
      @NonNull ImageView viewAddVote, @NonNull ImageView viewDraftSelect,
      @NonNull View viewFadeBg, @NonNull View viewFontIndicator,
      @NonNull ViewStub vsFloatWindow) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.flBottomContent = flBottomContent;
    this.flExtraContent = flExtraContent;
    this.flHotTopics = flHotTopics;
    this.flStatusParent = flStatusParent;
    this.ivAddPicture = ivAddPicture;
    this.ivAddTopic = ivAddTopic;
    this.ivAtUser = ivAtUser;
    this.ivEditType = ivEditType;
    this.ivLocation = ivLocation;
    this.ivLocationArrow = ivLocationArrow;
    this.ivLocationIcon = ivLocationIcon;
    this.ivSpecialFunc = ivSpecialFunc;
    this.llExtraInfo = llExtraInfo;
    this.llStatus = llStatus;
    this.tvLocation = tvLocation;
    this.viewAddEnroll = viewAddEnroll;
    this.viewAddProduct = viewAddProduct;
    this.viewAddSticker = viewAddSticker;
    this.viewAddVote = viewAddVote;
    this.viewDraftSelect = viewDraftSelect;
    this.viewFadeBg = viewFadeBg;
    this.viewFontIndicator = viewFontIndicator;
    this.vsFloatWindow = vsFloatWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemEditorBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemEditorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Passing attach as false makes inflate return the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.galtanor_item_editor_bar, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView at any depth, which is how children nested inside
   * containers such as cl_address are found. If two descendants share an id, the one reached first
   * in child order is used.
   */
  @NonNull
  public static GaltanorItemEditorBarBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The first failing lookup ends the block. For example, if only tv_location is absent, the
      // fifteen lookups before it succeed and the error names tv_location.
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.fl_bottom_content;
      FrameLayout flBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContent == null) {
        break missingId;
      }

      id = R.id.fl_extra_content;
      FrameLayout flExtraContent = ViewBindings.findChildViewById(rootView, id);
      if (flExtraContent == null) {
        break missingId;
      }

      id = R.id.fl_hot_topics;
      FrameLayout flHotTopics = ViewBindings.findChildViewById(rootView, id);
      if (flHotTopics == null) {
        break missingId;
      }

      id = R.id.fl_status_parent;
      FrameLayout flStatusParent = ViewBindings.findChildViewById(rootView, id);
      if (flStatusParent == null) {
        break missingId;
      }

      id = R.id.iv_add_picture;
      ImageView ivAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPicture == null) {
        break missingId;
      }

      id = R.id.iv_add_topic;
      ImageView ivAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTopic == null) {
        break missingId;
      }

      id = R.id.iv_at_user;
      ImageView ivAtUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAtUser == null) {
        break missingId;
      }

      id = R.id.iv_edit_type;
      ImageView ivEditType = ViewBindings.findChildViewById(rootView, id);
      if (ivEditType == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_arrow;
      ImageView ivLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationArrow == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_special_func;
      ImageView ivSpecialFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialFunc == null) {
        break missingId;
      }

      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_add_enroll;
      ImageView viewAddEnroll = ViewBindings.findChildViewById(rootView, id);
      if (viewAddEnroll == null) {
        break missingId;
      }

      id = R.id.view_add_product;
      ImageView viewAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewAddProduct == null) {
        break missingId;
      }

      id = R.id.view_add_sticker;
      ImageView viewAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (viewAddSticker == null) {
        break missingId;
      }

      id = R.id.view_add_vote;
      ImageView viewAddVote = ViewBindings.findChildViewById(rootView, id);
      if (viewAddVote == null) {
        break missingId;
      }

      id = R.id.view_draft_select;
      ImageView viewDraftSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewDraftSelect == null) {
        break missingId;
      }

      id = R.id.view_fade_bg;
      View viewFadeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFadeBg == null) {
        break missingId;
      }

      id = R.id.view_font_indicator;
      View viewFontIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewFontIndicator == null) {
        break missingId;
      }

      // This check succeeds only while the stub is still in the tree. Calling bind again after it
      // has been inflated would report vs_float_window as missing, unless the inflated view took
      // its id, in which case the ViewStub cast fails.
      id = R.id.vs_float_window;
      ViewStub vsFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (vsFloatWindow == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded here. Only now is the root cast to LinearLayout.
      return new GaltanorItemEditorBarBinding((LinearLayout) rootView, clAddress, flBottomContent,
          flExtraContent, flHotTopics, flStatusParent, ivAddPicture, ivAddTopic, ivAtUser,
          ivEditType, ivLocation, ivLocationArrow, ivLocationIcon, ivSpecialFunc, llExtraInfo,
          llStatus, tvLocation, viewAddEnroll, viewAddProduct, viewAddSticker, viewAddVote,
          viewDraftSelect, viewFadeBg, viewFontIndicator, vsFloatWindow);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
