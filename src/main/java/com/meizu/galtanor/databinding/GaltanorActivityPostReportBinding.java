/*
 * Gives the post report screen typed access to its views: a title bar with back button and title,
 * an input container with its EditText and character-count text, a submit text, a progress bar, a
 * tips text and two placeholder views. inflate creates the view tree and passes it to bind. bind
 * resolves each of the twelve ids under the root in order and builds the object only when all are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Holds the views of R.layout.galtanor_activity_post_report; bind guarantees all twelve child fields
 * are non-null or throws NullPointerException.
 */
public final class GaltanorActivityPostReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Typed as ConstraintLayout here, though the list page binds the same title_bar id as a
   * ThemeTitleBar. Each binding casts to its own type, so a view that is not a ConstraintLayout
   * fails bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvOtherTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View fields accept any view class under their ids; bind checks only that they exist.
   */
  @NonNull
  public final View vFakeStatusBar;

  @NonNull
  public final View viewStubSpace;

  private GaltanorActivityPostReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull FrameLayout flInput, @NonNull ImageView ivBack,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbProgress,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvOtherTips, @NonNull TextView tvSubmit,
      @NonNull TextView tvTextNum, @NonNull TextView tvTitle, @NonNull View vFakeStatusBar,
      @NonNull View viewStubSpace) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flInput = flInput;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.pbProgress = pbProgress;
    this.titleBar = titleBar;
    this.tvOtherTips = tvOtherTips;
    this.tvSubmit = tvSubmit;
    this.tvTextNum = tvTextNum;
    this.tvTitle = tvTitle;
    this.vFakeStatusBar = vFakeStatusBar;
    this.viewStubSpace = viewStubSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityPostReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false even when a parent is given, so the returned view is the
    // layout root rather than the parent, and bind can search beneath it.
    View root = inflater.inflate(R.layout.galtanor_activity_post_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityPostReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on break the id still names the failed lookup.
    // For example, if pb_progress were absent, the checks for et_input through ll_parent pass, the
    // exception cites pb_progress, and later ids go unchecked.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_other_tips;
      TextView tvOtherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_fake_status_bar;
      View vFakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusBar == null) {
        break missingId;
      }

      id = R.id.view_stub_space;
      View viewStubSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSpace == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve lookups pass, so a wrong root type
      // surfaces as ClassCastException instead of the missing-view error.
      return new GaltanorActivityPostReportBinding((ConstraintLayout) rootView, etInput, flInput,
          ivBack, llParent, pbProgress, titleBar, tvOtherTips, tvSubmit, tvTextNum, tvTitle,
          vFakeStatusBar, viewStubSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so callers catching other
    // exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
