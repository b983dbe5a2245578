/*
 * Binds the dialog_tips layout to typed fields: a button row, a container, a RecyclerView, three
 * BoldTextView actions, a title and a message. inflate builds the tree and passes its root to
 * bind. bind finds each required child in a fixed order, uses the root itself as llContainer, and
 * builds the binding only when nothing is missing. Otherwise it throws a NullPointerException
 * naming the first absent id.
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

import com.meizu.galtanor.widgets.BoldTextView;
import com.cyderix.dreamcar.R;

public final class DialogTipsBinding implements ViewBinding {
  /**
   * The same object as llContainer, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final LinearLayout linQueityInfo;

  /**
   * Not looked up: bind casts the root into this field instead of searching for an ll_container
   * child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvConfirm;

  /**
   * A separate view from tvConfirm with its own tv_confirm2 id; bind requires both to exist.
   */
  @NonNull
  public final BoldTextView tvConfirm2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linBtn,
      @NonNull LinearLayout linQueityInfo, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recycler, @NonNull BoldTextView tvCancel,
      @NonNull BoldTextView tvConfirm, @NonNull BoldTextView tvConfirm2,
      @NonNull TextView tvMessage, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.linBtn = linBtn;
    this.linQueityInfo = linQueityInfo;
    this.llContainer = llContainer;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirm2 = tvConfirm2;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value for bind;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Eight lookups run in this order and the first missing id is reported: if lin_btn and
      // recycler are both absent, the message names lin_btn.
      id = R.id.lin_btn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.lin_queity_info;
      LinearLayout linQueityInfo = ViewBindings.findChildViewById(rootView, id);
      if (linQueityInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, before any later
      // lookup runs.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm2;
      BoldTextView tvConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new DialogTipsBinding((LinearLayout) rootView, linBtn, linQueityInfo, llContainer,
          recycler, tvCancel, tvConfirm, tvConfirm2, tvMessage, tvTitle);
    }
    // getResourceName gives the id's full name, such as one ending in id/tv_cancel, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
