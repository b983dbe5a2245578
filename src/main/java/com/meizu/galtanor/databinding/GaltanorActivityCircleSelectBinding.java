/*
 * Gives typed access to the six views that the galtanor_activity_circle_select layout must
 * contain. inflate builds that layout and hands it to bind, which resolves the six ids in order.
 * bind either returns a binding or throws with the resource name of the first missing id. The root
 * is exposed as a ConstraintLayout.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class GaltanorActivityCircleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from rootView even though both share that type; bind fills it from
   * R.id.cl_search_bar, not from the root.
   */
  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flHotResult;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, and only with arguments it has already checked for null.
   */
  private GaltanorActivityCircleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBar, @NonNull EditText etSearch,
      @NonNull FrameLayout flHotResult, @NonNull RecyclerView rvSearchResult,
      @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.etSearch = etSearch;
    this.flHotResult = flHotResult;
    this.rvSearchResult = rvSearchResult;
    this.tipsLayout = tipsLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityCircleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityCircleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the boolean only decides whether addView runs afterwards,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_activity_circle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityCircleSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      // The lookup matches by id only, so if the layout declares et_search as a view that is not
      // an EditText, the assignment fails with a ClassCastException instead of the missing-view
      // exception.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_hot_result;
      FrameLayout flHotResult = ViewBindings.findChildViewById(rootView, id);
      if (flHotResult == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout. The six views are passed in
      // constructor parameter order.
      return new GaltanorActivityCircleSelectBinding((ConstraintLayout) rootView, clSearchBar, etSearch,
          flHotResult, rvSearchResult, tipsLayout, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, so a missing tv_cancel is
    // reported with the entry name tv_cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
