/*
 * Holds direct references to the views of the sticker panel layout, so callers can reach them
 * without repeated lookups. Callers get an instance only through the static methods. inflate
 * creates the layout and hands its root to bind, or bind can be called on a root that is already
 * inflated. bind finds each of the six required children by ID and builds the object only when all
 * of them are present; otherwise it throws. Every reference is final, so a binding stays tied to
 * the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meizu.common.widget.LoadingView;
import com.cyderix.dreamcar.R;

public final class GaltanorFragmentStickerPanelBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to FrameLayout, so a layout whose
   * root is another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvStickerCategory;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final ImageView viewBackDelete;

  @NonNull
  public final ViewPager2 vpStickerContent;

  private GaltanorFragmentStickerPanelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rvStickerCategory, @NonNull TextView tvReload,
      @NonNull ImageView viewBackDelete, @NonNull ViewPager2 vpStickerContent) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.loadingView = loadingView;
    this.rvStickerCategory = rvStickerCategory;
    this.tvReload = tvReload;
    this.viewBackDelete = viewBackDelete;
    this.vpStickerContent = vpStickerContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentStickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentStickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens on the next line, and only when requested.
    View root = inflater.inflate(R.layout.galtanor_fragment_sticker_panel, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentStickerPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break out of this block it holds the first
    // ID not found. For example, if tv_reload is absent, the later lookups never run and the error
    // names tv_reload.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_sticker_category;
      RecyclerView rvStickerCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerCategory == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.view_back_delete;
      ImageView viewBackDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewBackDelete == null) {
        break missingId;
      }

      id = R.id.vp_sticker_content;
      ViewPager2 vpStickerContent = ViewBindings.findChildViewById(rootView, id);
      if (vpStickerContent == null) {
        break missingId;
      }

      return new GaltanorFragmentStickerPanelBinding((FrameLayout) rootView, flLoading, loadingView,
          rvStickerCategory, tvReload, viewBackDelete, vpStickerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
