/*
 * Gives the poster share dialog layout a binding with four required views: an image container, two
 * images and a share list. inflate builds the view tree and passes it to bind, which can also bind
 * a tree created elsewhere. bind checks the ids in a fixed order and returns a binding only when
 * all four exist; otherwise it throws, naming the first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyderix.dreamcar.R;

/**
 * Views of the poster share dialog.
 */
public final class GaltanorDialogShareCreatePostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivSharePoster;

  @NonNull
  public final RecyclerView rvShare;

  /**
   * Private, so the only way to get an instance is bind, after every view has been found.
   */
  private GaltanorDialogShareCreatePostBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clImg, @NonNull ImageView ivPoster, @NonNull ImageView ivSharePoster, @NonNull RecyclerView rvShare) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.ivPoster = ivPoster;
    this.ivSharePoster = ivSharePoster;
    this.rvShare = rvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogShareCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDialogShareCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to turn the root's layout_ attributes into LayoutParams. Attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_dialog_share_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogShareCreatePostBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception can name it. For example, if rv_share is
    // missing, cl_img, iv_poster and iv_share_poster are found, the last check breaks with id set
    // to R.id.rv_share, and the message ends in :id/rv_share.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_share_poster;
      ImageView ivSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePoster == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      return new GaltanorDialogShareCreatePostBinding((FrameLayout) rootView, clImg, ivPoster, ivSharePoster, rvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
