/*
 * Binds the item_order_equity_info2 layout, a LinearLayout root with one text view, to a typed
 * field. inflate creates the tree and hands it to bind. bind makes a single id lookup and either
 * returns a binding or throws with that id's resource name.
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

public final class ItemOrderEquityInfo2Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderEquityInfo;

  private ItemOrderEquityInfo2Binding(@NonNull LinearLayout rootView,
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
  public static ItemOrderEquityInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderEquityInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins parent just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_equity_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderEquityInfo2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_order_equity_info;
      TextView tvOrderEquityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEquityInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemOrderEquityInfo2Binding((LinearLayout) rootView, tvOrderEquityInfo);
    }
    // With one lookup, id here is always tv_order_equity_info, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
