/*
 * Gives typed access to a confirm-dialog layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up five required TextViews by id under that
 * root and stores them, with the FrameLayout root, in final fields. bind can also be called
 * directly on a view that already holds this layout. If any child is missing, bind throws instead
 * of returning a partial binding.
 */
package com.meizu.myplusbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorDialogStyleConfirmBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView content;

  public GaltanorDialogStyleConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull TextView message, @NonNull TextView confirmButton, @NonNull TextView cancelButton,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDialogStyleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root so it can be bound; parent
    // still supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.galtanor_dialog_style_confirm, parent, false);
    // parent is marked nullable but is dereferenced here, so passing true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDialogStyleConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in the order title, message, confirm, cancel, content.
    missingId: {
      id = R.id.confirmTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.confirmMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails with
      // ClassCastException.
      return new GaltanorDialogStyleConfirmBinding((FrameLayout) rootView, title, message,
          confirmButton, cancelButton, content);
    }
    // The int id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
