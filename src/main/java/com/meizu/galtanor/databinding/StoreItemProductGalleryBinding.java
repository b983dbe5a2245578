/*
 * Binds the product gallery item layout. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up the page index text and the ViewPager2 by id and keeps
 * them, with the root, in final fields. The root view itself serves as clTopBanner, so getRoot()
 * and clTopBanner return the same ConstraintLayout. A binding is created only when every required
 * child is found; otherwise bind throws with the resource name of the first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyderix.dreamcar.R;

public final class StoreItemProductGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBanner;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final ViewPager2 vpGallery;

  private StoreItemProductGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBanner, @NonNull TextView tvPageIndex,
      @NonNull ViewPager2 vpGallery) {
    this.rootView = rootView;
    this.clTopBanner = clTopBanner;
    this.tvPageIndex = tvPageIndex;
    this.vpGallery = vpGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root takes its layout
    // parameters from parent while attaching stays under the caller's flag. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.store_item_product_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ids are checked in a fixed order, tv_page_index then vp_gallery, so if both are absent the
    // exception names tv_page_index.
    missingId: {
      ConstraintLayout clTopBanner = (ConstraintLayout) rootView;

      id = R.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.vp_gallery;
      ViewPager2 vpGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpGallery == null) {
        break missingId;
      }

      return new StoreItemProductGalleryBinding((ConstraintLayout) rootView, clTopBanner,
          tvPageIndex, vpGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
