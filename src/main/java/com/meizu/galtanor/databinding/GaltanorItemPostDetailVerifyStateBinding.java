/*
 * Binds the post-detail verify-state layout, a LinearLayout root holding six required views.
 * inflate builds the tree and passes its root to bind. bind looks the views up by ID in a fixed
 * order: draft-send layer, post-state layer, draft-send text, draft-state text, title, icon. It
 * constructs the binding only after every lookup succeeds. The first absent view aborts binding
 * with a NullPointerException carrying its resource name, so a partly matching layout never yields
 * an instance.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostDetailVerifyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDraftSendLayer;

  @NonNull
  public final LinearLayout llPostStateLayer;

  @NonNull
  public final ExtendedTextView tvDraftSend;

  @NonNull
  public final TextView tvDraftState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewIcon;

  private GaltanorItemPostDetailVerifyStateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDraftSendLayer, @NonNull LinearLayout llPostStateLayer,
      @NonNull ExtendedTextView tvDraftSend, @NonNull TextView tvDraftState,
      @NonNull TextView tvTitle, @NonNull ImageView viewIcon) {
    this.rootView = rootView;
    this.flDraftSendLayer = flDraftSendLayer;
    this.llPostStateLayer = llPostStateLayer;
    this.tvDraftSend = tvDraftSend;
    this.tvDraftState = tvDraftState;
    this.tvTitle = tvTitle;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostDetailVerifyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostDetailVerifyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so the root gets the parent's layout
    // params without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_item_post_detail_verify_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostDetailVerifyStateBinding bind(@NonNull View rootView) {
    // The labeled block gives every lookup one shared failure exit; whichever ID id holds at the
    // break is the one reported.
    int id;
    missingId: {
      id = R.id.fl_draft_send_layer;
      // The lookup order fixes which view is blamed when several are absent; if both
      // tv_draft_state and view_icon are missing, only tv_draft_state is named.
      FrameLayout flDraftSendLayer = ViewBindings.findChildViewById(rootView, id);
      if (flDraftSendLayer == null) {
        break missingId;
      }

      id = R.id.ll_post_state_layer;
      LinearLayout llPostStateLayer = ViewBindings.findChildViewById(rootView, id);
      if (llPostStateLayer == null) {
        break missingId;
      }

      id = R.id.tv_draft_send;
      // The declared type drives the generic return of findChildViewById, so a view with this ID
      // but an incompatible class fails with ClassCastException here, not with the missing-view
      // error.
      ExtendedTextView tvDraftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftSend == null) {
        break missingId;
      }

      id = R.id.tv_draft_state;
      TextView tvDraftState = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_icon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching the declared return
      // type of getRoot.
      return new GaltanorItemPostDetailVerifyStateBinding((LinearLayout) rootView, flDraftSendLayer,
          llPostStateLayer, tvDraftSend, tvDraftState, tvTitle, viewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
