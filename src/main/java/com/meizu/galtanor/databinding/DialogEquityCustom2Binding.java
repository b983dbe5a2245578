/*
 * Binds the views of the dialog_equity_custom2 layout: a title, a RecyclerView, cancel and confirm
 * texts and two inner LinearLayouts under a LinearLayout root that also serves as linLayout.
 * inflate creates the tree and passes it to bind, which resolves six children in order and throws
 * a NullPointerException naming the first one that is missing. Nothing is cached beyond the final
 * fields set by the constructor.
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

public final class DialogEquityCustom2Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child; both point at the layout's outer
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final LinearLayout linQueityInfo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogEquityCustom2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linLayout, @NonNull LinearLayout linQueityInfo,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recycler,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linLayout = linLayout;
    this.linQueityInfo = linQueityInfo;
    this.llContainer = llContainer;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEquityCustom2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEquityCustom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_equity_custom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEquityCustom2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a LinearLayout fails
      // with ClassCastException before any lookup; the code still compiles because every break
      // comes after an assignment to id.
      LinearLayout linLayout = (LinearLayout) rootView;

      // From here on each step records its id first, so the message after the block names the
      // first view not found in this order.
      id = R.id.lin_queity_info;
      LinearLayout linQueityInfo = ViewBindings.findChildViewById(rootView, id);
      if (linQueityInfo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so getRoot and linLayout return one
      // view.
      return new DialogEquityCustom2Binding((LinearLayout) rootView, linLayout, linQueityInfo,
          llContainer, recycler, tvCancel, tvConfirm, tvTitle);
    }
    // Reached only through a break, with id set to the missing view's resource, which
    // getResourceName renders as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
