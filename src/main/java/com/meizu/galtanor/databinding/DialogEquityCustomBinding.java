/*
 * Supplies typed references for the dialog_equity_custom layout: a close image, a title, a
 * RecyclerView and two inner LinearLayouts, with the LinearLayout root exposed both as getRoot and
 * as linLayout. inflate builds the tree and calls bind, which checks five children in a fixed
 * order and throws a NullPointerException naming the first one absent. All references are final
 * and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class DialogEquityCustomBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * The same object as rootView; it is never looked up, since the root is the view bound under
   * this name.
   */
  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final LinearLayout linLayoutItem;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private DialogEquityCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout linLayout, @NonNull LinearLayout linLayoutItem,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linLayout = linLayout;
    this.linLayoutItem = linLayoutItem;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEquityCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEquityCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that only the flag decides; attachToParent true needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_equity_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEquityCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id beforehand, so a break leaves id naming the first missing view in the
    // order below.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong class throws ClassCastException only
      // after img_close has been found; findChildViewById would not return the root itself, hence
      // the cast.
      LinearLayout linLayout = (LinearLayout) rootView;

      id = R.id.lin_layout_item;
      LinearLayout linLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutItem == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed as the root and again as linLayout, both the same LinearLayout.
      return new DialogEquityCustomBinding((LinearLayout) rootView, imgClose, linLayout,
          linLayoutItem, llContainer, recyclerView, tvTitle);
    }
    // getResourceName renders the saved id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
