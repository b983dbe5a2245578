/*
 * Inflates or wraps the topic-select layout and exposes its seven required children as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * checks the ids in a fixed order and either builds the binding with one constructor call or
 * throws, naming the first absent id. The fields are set only in the private constructor, so they
 * never change after bind returns.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * View binding for galtanor_activity_topic_select; every field is a required child looked up once in
 * bind, so a layout that drops or renames one of these ids fails at bind time, not at first use.
 */
public final class GaltanorActivityTopicSelectBinding implements ViewBinding {
  /**
   * This is the same object bind received. bind casts it to ConstraintLayout, so a layout whose
   * root is another class fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flHotResult;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvCancel;

  private GaltanorActivityTopicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBar, @NonNull EditText etSearch,
      @NonNull FrameLayout flHotResult, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvSearchResult, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.etSearch = etSearch;
    this.flHotResult = flHotResult;
    this.ivIcon = ivIcon;
    this.rvSearchResult = rvSearchResult;
    this.tipsLayout = tipsLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given. After inflate with attachToParent false nothing has
    // attached it yet, so the caller must add it to a window or parent.
    return rootView;
  }

  @NonNull
  public static GaltanorActivityTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and attaching is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityTopicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so LayoutInflater can build layout params
    // from it without adding the view. Attaching happens separately below.
    View root = inflater.inflate(R.layout.galtanor_activity_topic_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityTopicSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_search_bar;
      // findChildViewById searches beneath rootView. Its generic result is cast at this
      // assignment, so a view with this id but of another class throws ClassCastException instead
      // of reaching the break.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // Reached only when all seven lookups returned non-null. rootView is cast here, after the
      // children are checked.
      return new GaltanorActivityTopicSelectBinding((ConstraintLayout) rootView, clSearchBar,
          etSearch, flHotResult, ivIcon, rvSearchResult, tipsLayout, tvCancel);
    }
    // Runs only after a break, and id still holds the lookup that failed. For example, with both
    // et_search and tv_cancel absent, the message names et_search because it is checked earlier.
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
