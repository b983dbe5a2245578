/*
 * Gives callers typed access to the views of the item_option layout, so they skip repeated id
 * lookups. Callers either call inflate, which builds the view tree and passes it to bind, or call
 * bind on a tree already inflated from that layout. bind looks up the four required children by id
 * in a fixed order and fails on the first one it cannot find. A returned instance therefore holds
 * non-null references to all of them plus the LinearLayout root.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class ItemOptionBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgCheckNor;

  @NonNull
  public final LinearLayout linCheckOption;

  @NonNull
  public final TextView tvName;

  private ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgCheckNor, @NonNull LinearLayout linCheckOption,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgCheckNor = imgCheckNor;
    this.linCheckOption = linCheckOption;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root by the parent's layout params,
    // while attaching is left to the next step. With attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_check_nor;
      ImageView imgCheckNor = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckNor == null) {
        break missingId;
      }

      id = R.id.lin_check_option;
      LinearLayout linCheckOption = ViewBindings.findChildViewById(rootView, id);
      if (linCheckOption == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; a view of another type
      // throws ClassCastException here.
      return new ItemOptionBinding((LinearLayout) rootView, imgCheck, imgCheckNor, linCheckOption,
          tvName);
    }
    // Reached only by a break, so id holds the lookup that failed. If imgCheck was found but
    // imgCheckNor was not, the message ends in id/img_check_nor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
