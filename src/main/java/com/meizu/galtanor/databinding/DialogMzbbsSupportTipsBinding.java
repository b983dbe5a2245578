/*
 * Wraps the dialog_mzbbs_support_tips layout so callers reach its FrameLayout root and its
 * toast_message TextView through typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind, which resolves the child once and throws if the layout
 * lacks it. A caller can also call bind directly on a tree that was inflated elsewhere.
 */
package com.meizu.galtanor.databinding;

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

public final class DialogMzbbsSupportTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView toastMessage;

  private DialogMzbbsSupportTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMzbbsSupportTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMzbbsSupportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params suited to the
    // parent's type while it stays detached. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mzbbs_support_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMzbbsSupportTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView toastMessage = ViewBindings.findChildViewById(rootView, R.id.toast_message);
      if (toastMessage == null) {
        id = R.id.toast_message;
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root class fails here
      // with a ClassCastException.
      return new DialogMzbbsSupportTipsBinding((FrameLayout) rootView, toastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
