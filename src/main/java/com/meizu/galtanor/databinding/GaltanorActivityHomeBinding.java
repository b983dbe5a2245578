/*
 * Keeps direct references to the root FrameLayout of galtanor_activity_home and to eighteen views
 * inside it. These are a container, a navigation bar, a divider, and for each of five tabs
 * (buying, discover, drive, mine, store) a LinearLayout, an AppCompatImageView and a TextView.
 * Instances come only from bind, reached either directly or through the inflate methods, which
 * inflate the layout and then call bind. bind resolves each id in a fixed order and fails with the
 * first missing id's resource name, so every public field is non-null once an instance exists. The
 * fields are final, so they keep pointing at the views found during binding.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The tab fields come in groups that share a suffix: each of the five suffixes appears once in
   * the iv, ll and tv groups, so each tab has exactly one view of each type.
   */
  @NonNull
  public final AppCompatImageView ivTabBuying;

  @NonNull
  public final AppCompatImageView ivTabDiscover;

  @NonNull
  public final AppCompatImageView ivTabDrive;

  @NonNull
  public final AppCompatImageView ivTabMine;

  @NonNull
  public final AppCompatImageView ivTabStore;

  /**
   * Looked up under its own id, separate from the five tab containers, so removing it from the
   * layout makes binding fail even if every tab is still present.
   */
  @NonNull
  public final LinearLayout llNavigationBar;

  @NonNull
  public final LinearLayout llTabBuying;

  @NonNull
  public final LinearLayout llTabDiscover;

  @NonNull
  public final LinearLayout llTabDrive;

  @NonNull
  public final LinearLayout llTabMine;

  @NonNull
  public final LinearLayout llTabStore;

  @NonNull
  public final TextView tvTabBuying;

  @NonNull
  public final TextView tvTabDiscover;

  @NonNull
  public final TextView tvTabDrive;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabStore;

  @NonNull
  public final View vDivider;

  /**
   * Takes nineteen views by position, and many of them share a type, so the argument order here
   * must match the call in bind exactly; a swap would still compile but would bind the wrong
   * views.
   */
  private GaltanorActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivTabBuying,
      @NonNull AppCompatImageView ivTabDiscover, @NonNull AppCompatImageView ivTabDrive,
      @NonNull AppCompatImageView ivTabMine, @NonNull AppCompatImageView ivTabStore,
      @NonNull LinearLayout llNavigationBar, @NonNull LinearLayout llTabBuying,
      @NonNull LinearLayout llTabDiscover, @NonNull LinearLayout llTabDrive,
      @NonNull LinearLayout llTabMine, @NonNull LinearLayout llTabStore,
      @NonNull TextView tvTabBuying, @NonNull TextView tvTabDiscover, @NonNull TextView tvTabDrive,
      @NonNull TextView tvTabMine, @NonNull TextView tvTabStore, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivTabBuying = ivTabBuying;
    this.ivTabDiscover = ivTabDiscover;
    this.ivTabDrive = ivTabDrive;
    this.ivTabMine = ivTabMine;
    this.ivTabStore = ivTabStore;
    this.llNavigationBar = llNavigationBar;
    this.llTabBuying = llTabBuying;
    this.llTabDiscover = llTabDiscover;
    this.llTabDrive = llTabDrive;
    this.llTabMine = llTabMine;
    this.llTabStore = llTabStore;
    this.tvTabBuying = tvTabBuying;
    this.tvTabDiscover = tvTabDiscover;
    this.tvTabDrive = tvTabDrive;
    this.tvTabMine = tvTabMine;
    this.tvTabStore = tvTabStore;
    this.vDivider = vDivider;
  }

  /**
   * Returns the root FrameLayout, not flContainer; flContainer is a separate child found by its
   * own id.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params declared on the root element are not applied, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching depends only on attachToParent in the next step;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.galtanor_activity_home, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the error code below; the block itself always ends in the
    // return, so falling through it is impossible.
    missingId: {
      // Lookups run in the order listed. If both fl_container and v_divider are missing, only
      // fl_container is reported, and fixing it then exposes v_divider on the next run.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_tab_buying;
      AppCompatImageView ivTabBuying = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBuying == null) {
        break missingId;
      }

      id = R.id.iv_tab_discover;
      AppCompatImageView ivTabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (ivTabDiscover == null) {
        break missingId;
      }

      id = R.id.iv_tab_drive;
      AppCompatImageView ivTabDrive = ViewBindings.findChildViewById(rootView, id);
      if (ivTabDrive == null) {
        break missingId;
      }

      id = R.id.iv_tab_mine;
      AppCompatImageView ivTabMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.iv_tab_store;
      AppCompatImageView ivTabStore = ViewBindings.findChildViewById(rootView, id);
      if (ivTabStore == null) {
        break missingId;
      }

      id = R.id.ll_navigation_bar;
      LinearLayout llNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationBar == null) {
        break missingId;
      }

      id = R.id.ll_tab_buying;
      LinearLayout llTabBuying = ViewBindings.findChildViewById(rootView, id);
      if (llTabBuying == null) {
        break missingId;
      }

      id = R.id.ll_tab_discover;
      LinearLayout llTabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (llTabDiscover == null) {
        break missingId;
      }

      id = R.id.ll_tab_drive;
      LinearLayout llTabDrive = ViewBindings.findChildViewById(rootView, id);
      if (llTabDrive == null) {
        break missingId;
      }

      id = R.id.ll_tab_mine;
      LinearLayout llTabMine = ViewBindings.findChildViewById(rootView, id);
      if (llTabMine == null) {
        break missingId;
      }

      id = R.id.ll_tab_store;
      LinearLayout llTabStore = ViewBindings.findChildViewById(rootView, id);
      if (llTabStore == null) {
        break missingId;
      }

      id = R.id.tv_tab_buying;
      TextView tvTabBuying = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBuying == null) {
        break missingId;
      }

      id = R.id.tv_tab_discover;
      TextView tvTabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDiscover == null) {
        break missingId;
      }

      id = R.id.tv_tab_drive;
      TextView tvTabDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDrive == null) {
        break missingId;
      }

      id = R.id.tv_tab_mine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.tv_tab_store;
      TextView tvTabStore = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStore == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout, even
      // though every child was found.
      return new GaltanorActivityHomeBinding((FrameLayout) rootView, flContainer, ivTabBuying,
          ivTabDiscover, ivTabDrive, ivTabMine, ivTabStore, llNavigationBar, llTabBuying,
          llTabDiscover, llTabDrive, llTabMine, llTabStore, tvTabBuying, tvTabDiscover, tvTabDrive,
          tvTabMine, tvTabStore, vDivider);
    }
    // id still holds the id of the failed lookup, so the exception names exactly that view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
