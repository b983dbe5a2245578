/*
 * Binds the dialog_option_custom layout, whose LinearLayout root is also exposed as the linLayout
 * field, together with six descendants: an ImageView, two LinearLayouts, a RecyclerView, a
 * BoldTextView and a TextView. An inflate overload builds the tree and hands it to bind, which
 * casts the root and searches the six descendants in order. bind throws on the first one that is
 * missing; otherwise it builds the binding with every field set.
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

import com.meizu.galtanor.widgets.BoldTextView;
import com.cyderix.dreamcar.R;

public final class DialogOptionCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * This field holds the same object that getRoot returns, not a child; writing to one is writing
   * to the other.
   */
  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final LinearLayout linOnclick;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The type is BoldTextView from com.meizu.galtanor.widgets, so a tv_confirm view of another
   * class fails the cast in bind.
   */
  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogOptionCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout linLayout, @NonNull LinearLayout linOnclick,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull BoldTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linLayout = linLayout;
    this.linOnclick = linOnclick;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_option_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        id = R.id.img_close;
        break missingId;
      }

      // The root itself carries lin_layout, so it is cast rather than searched, because the child
      // lookup only visits descendants and would never find it. This step cannot fail by absence,
      // only with a ClassCastException if the root is not a LinearLayout.
      LinearLayout linLayout = (LinearLayout) rootView;

      LinearLayout linOnclick = ViewBindings.findChildViewById(rootView, R.id.lin_onclick);
      if (linOnclick == null) {
        id = R.id.lin_onclick;
        break missingId;
      }

      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll_container);
      if (llContainer == null) {
        id = R.id.ll_container;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linLayout, so both fields reference
      // the same LinearLayout. Argument order must follow the constructor, since several
      // parameters share the LinearLayout type.
      return new DialogOptionCustomBinding((LinearLayout) rootView, imgClose, linLayout, linOnclick,
          llContainer, recyclerView, tvConfirm, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message, and
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
