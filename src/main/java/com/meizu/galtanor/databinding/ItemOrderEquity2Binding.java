/*
 * Binds the item_order_equity2 layout, a LinearLayout holding a RecyclerView and a text view, to
 * typed fields. inflate builds the tree and passes it to bind. bind finds the recycler first and
 * the text view second, stopping at the first one absent, so a returned binding never holds a null
 * child. The recycler is only located here; this class sets no adapter or layout manager on it.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemOrderEquity2Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOrderEquity;

  private ItemOrderEquity2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOrderEquity) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvOrderEquity = tvOrderEquity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderEquity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderEquity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. Attaching happens just below, only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_equity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderEquity2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the descendants of rootView, so each view may sit at any depth
      // below the root.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_order_equity;
      TextView tvOrderEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEquity == null) {
        break missingId;
      }

      return new ItemOrderEquity2Binding((LinearLayout) rootView, recyclerView, tvOrderEquity);
    }
    // id still names the lookup that broke out. For example, a found recycler but a missing text
    // view yields the tv_order_equity resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
