/*
 * Binds the service declaration layout: a LinearLayout root with a title TextView and a detail
 * TextView. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves both TextViews by id and keeps them with the root. If either is absent, no binding is
 * made and a NullPointerException names the first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class StoreItemProductServiceDeclareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvServiceDetail;

  @NonNull
  public final TextView tvServiceTitle;

  private StoreItemProductServiceDeclareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvServiceDetail, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.tvServiceDetail = tvServiceDetail;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductServiceDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductServiceDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_item_product_service_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductServiceDeclareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The detail view is searched before the title, so when both are absent the error reports
    // tv_service_detail.
    missingId: {
      id = R.id.tv_service_detail;
      TextView tvServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDetail == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      return new StoreItemProductServiceDeclareBinding((LinearLayout) rootView, tvServiceDetail,
          tvServiceTitle);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    // For example, when only the title is missing, the name ends in id/tv_service_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
