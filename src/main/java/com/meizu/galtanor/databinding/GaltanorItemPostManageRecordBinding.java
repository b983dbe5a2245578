/*
 * Holds typed references to a LinearLayout row and its two TextView children, so callers can set
 * them without repeated id lookups. Both inflate overloads build the row from its layout and pass
 * it to bind. bind looks up each child by id, stops at the first one it cannot find, and throws
 * with that id's resource name; otherwise it wraps the cast root.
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

public final class GaltanorItemPostManageRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecordDetail;

  @NonNull
  public final TextView tvRecordTime;

  private GaltanorItemPostManageRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecordDetail, @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.tvRecordDetail = tvRecordDetail;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's layout params are not resolved against a container and
   * the row comes back detached.
   */
  @NonNull
  public static GaltanorItemPostManageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostManageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params, but attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_post_manage_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostManageRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so if both children are missing, id still holds tv_record_detail
    // and that is the one reported.
    missingId: {
      id = R.id.tv_record_detail;
      TextView tvRecordDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDetail == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      return new GaltanorItemPostManageRecordBinding((LinearLayout) rootView, tvRecordDetail,
          tvRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
