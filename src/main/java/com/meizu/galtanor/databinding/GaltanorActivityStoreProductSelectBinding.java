/*
 * Gives typed access to a ConstraintLayout root and six descendants beneath it: two layouts, an
 * EditText, a RecyclerView, a TipsLayoutView and a TextView. Callers either use inflate or pass an
 * existing root to bind. bind looks up the six ids in a fixed order and returns an instance only
 * when every one resolves, so callers can use each field without null checks.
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

/**
 * Binding for galtanor_activity_store_product_select. clSearchBar is a ConstraintLayout beneath the
 * root, separate from rootView. All six views are required.
 */
public final class GaltanorActivityStoreProductSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the view with id cl_search_bar must be one, or bind fails
   * with ClassCastException at this lookup.
   */
  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flHotResult;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * If the view under id tips_layout is not a TipsLayoutView, bind throws ClassCastException
   * rather than the missing-view NullPointerException.
   */
  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCancel;

  private GaltanorActivityStoreProductSelectBinding(@NonNull ConstraintLayout rootView,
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
  public static GaltanorActivityStoreProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityStoreProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached because attach is false, and it joins parent only through the
    // addView below. That call throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.galtanor_activity_store_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityStoreProductSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from cl_search_bar to tv_cancel, and the first one that returns null breaks out.
    // When several views are missing, only the earliest is named.
    missingId: {
      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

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

      // At this point all six locals are non-null, so only the root cast can still fail.
      return new GaltanorActivityStoreProductSelectBinding((ConstraintLayout) rootView, clSearchBar,
          etSearch, flHotResult, rvSearchResult, tipsLayout, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName; for a missing et_search
    // it has the form package:id/et_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
