/*
 * Binds the home-square layout: a ConstraintLayout root holding a content frame, a tab list and a
 * tips view. inflate loads the layout and passes the root to bind. bind locates the three children
 * by id and raises NullPointerException naming the first one missing.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class GaltanorFragmentHomeSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSquareContent;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final TipsLayoutView tipsLayout;

  private GaltanorFragmentHomeSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSquareContent, @NonNull RecyclerView rvTabs,
      @NonNull TipsLayoutView tipsLayout) {
    this.rootView = rootView;
    this.flSquareContent = flSquareContent;
    this.rvTabs = rvTabs;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentHomeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentHomeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; a given parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.galtanor_fragment_home_square, parent, false);
    // With attachToParent true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentHomeSquareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup so that a break carries out the id that failed.
    missingId: {
      id = R.id.fl_square_content;
      // Example: if fl_square_content is absent, the block exits at once and the message names
      // fl_square_content even if rv_tabs is absent too.
      FrameLayout flSquareContent = ViewBindings.findChildViewById(rootView, id);
      if (flSquareContent == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // All three lookups have succeeded here; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new GaltanorFragmentHomeSquareBinding((ConstraintLayout) rootView, flSquareContent,
          rvTabs, tipsLayout);
    }
    // getResourceName gives the readable name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
