/*
 * Binds the media-choose layout's views to typed fields. The inflate overloads create the tree
 * from R.layout.galtanor_activity_media_choose and pass its root to bind. bind resolves fourteen
 * children by id, one after another, and fails on the first one that is absent. The private
 * constructor runs only after every lookup succeeds, so a returned instance never holds a partial
 * set of views. A caller may also run bind on a tree it inflated itself, as long as that tree's
 * root is a ConstraintLayout.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_activity_media_choose: the root ConstraintLayout plus fourteen required child
 * views, including plain View fields for viewOpenState and viewTypeIndicator.
 */
public final class GaltanorActivityMediaChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final FrameLayout flAlbumFolders;

  @NonNull
  public final ConstraintLayout flTopBar;

  @NonNull
  public final ConstraintLayout llTypes;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeAll;

  @NonNull
  public final TextView tvTypeImage;

  @NonNull
  public final TextView tvTypeVideo;

  /**
   * Typed only as View, so callers must cast before using anything beyond the base View API; the
   * same holds for viewTypeIndicator.
   */
  @NonNull
  public final View viewOpenState;

  @NonNull
  public final View viewTypeIndicator;

  private GaltanorActivityMediaChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirm, @NonNull FrameLayout flAlbumFolders,
      @NonNull ConstraintLayout flTopBar, @NonNull ConstraintLayout llTypes,
      @NonNull RecyclerView rvPhotoList, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvPreview, @NonNull TextView tvTitle, @NonNull TextView tvTypeAll,
      @NonNull TextView tvTypeImage, @NonNull TextView tvTypeVideo, @NonNull View viewOpenState,
      @NonNull View viewTypeIndicator) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.flAlbumFolders = flAlbumFolders;
    this.flTopBar = flTopBar;
    this.llTypes = llTypes;
    this.rvPhotoList = rvPhotoList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
    this.tvTypeAll = tvTypeAll;
    this.tvTypeImage = tvTypeImage;
    this.tvTypeVideo = tvTypeVideo;
    this.viewOpenState = viewOpenState;
    this.viewTypeIndicator = viewTypeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root ConstraintLayout; the child fields all come from lookups beneath this
    // view.
    return rootView;
  }

  @NonNull
  public static GaltanorActivityMediaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityMediaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout
    // params. The manual addView keeps bind working on the root itself, because the attaching form
    // of inflate returns the parent instead. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.galtanor_activity_media_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityMediaChooseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup writes its id before searching. After a break, id therefore names exactly the
    // view that was not found, and later lookups never run. For example, if rv_photo_list and
    // tv_title are both missing, only rv_photo_list appears in the exception.
    missingId: {
      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.fl_album_folders;
      FrameLayout flAlbumFolders = ViewBindings.findChildViewById(rootView, id);
      if (flAlbumFolders == null) {
        break missingId;
      }

      id = R.id.fl_top_bar;
      ConstraintLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.ll_types;
      ConstraintLayout llTypes = ViewBindings.findChildViewById(rootView, id);
      if (llTypes == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_all;
      TextView tvTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_type_image;
      TextView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_type_video;
      TextView tvTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeVideo == null) {
        break missingId;
      }

      // The search starts at rootView's children, so an id that exists only on the root itself
      // would not be matched here.
      id = R.id.view_open_state;
      View viewOpenState = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenState == null) {
        break missingId;
      }

      id = R.id.view_type_indicator;
      View viewTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeIndicator == null) {
        break missingId;
      }

      // The cast ties bind to a ConstraintLayout root and throws ClassCastException for any other
      // root view type.
      return new GaltanorActivityMediaChooseBinding((ConstraintLayout) rootView, clConfirm,
          flAlbumFolders, flTopBar, llTypes, rvPhotoList, tvCancel, tvConfirm, tvPreview, tvTitle,
          tvTypeAll, tvTypeImage, tvTypeVideo, viewOpenState, viewTypeIndicator);
    }
    // Only a break reaches this point, so getResourceName turns the failed id into its full
    // package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
