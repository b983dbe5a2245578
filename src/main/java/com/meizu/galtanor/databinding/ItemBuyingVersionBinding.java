/*
 * Binds a version row: the root RelativeLayout, also exposed as rlLayout, and two
 * AppCompatTextViews for the model name and description. inflate hands the inflated root to bind.
 * bind casts the root first and then looks up the description and name by id. The first id it
 * cannot find is reported in a NullPointerException.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemBuyingVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final AppCompatTextView tvModelDesc;

  @NonNull
  public final AppCompatTextView tvModelName;

  private ItemBuyingVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLayout, @NonNull AppCompatTextView tvModelDesc,
      @NonNull AppCompatTextView tvModelName) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
    this.tvModelDesc = tvModelDesc;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyingVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyingVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflater returns the layout root for bind.
    View root = inflater.inflate(R.layout.item_buying_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyingVersionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException even when children are also missing.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      // The description is checked before the name; if both are missing, only tv_model_desc is
      // reported.
      id = R.id.tv_model_desc;
      AppCompatTextView tvModelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModelDesc == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // The root is passed both as rootView and as rlLayout, so the two fields refer to one view.
      return new ItemBuyingVersionBinding((RelativeLayout) rootView, rlLayout, tvModelDesc,
          tvModelName);
    }
    // Reached only by a break, each of which follows an assignment to id, so the reported name is
    // the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
