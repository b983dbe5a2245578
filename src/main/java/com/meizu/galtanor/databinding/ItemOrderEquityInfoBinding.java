/*
 * Binds the item_order_equity_info layout to a typed field for its single text view under a
 * LinearLayout root. inflate builds the views and passes them to bind. bind either returns the
 * binding or throws, because the one required child is absent.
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

public final class ItemOrderEquityInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderEquityInfo;

  private ItemOrderEquityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderEquityInfo) {
    this.rootView = rootView;
    this.tvOrderEquityInfo = tvOrderEquityInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderEquityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderEquityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false avoids attaching twice; the explicit addView below attaches only on
    // request and expects a non-null parent.
    View root = inflater.inflate(R.layout.item_order_equity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderEquityInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_order_equity_info;
      TextView tvOrderEquityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEquityInfo == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root, or the cast throws ClassCastException.
      return new ItemOrderEquityInfoBinding((LinearLayout) rootView, tvOrderEquityInfo);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
