/*
 * Gathers the views of the activity_manager layout into final fields. inflate creates the tree and
 * hands it to bind, which looks each id up in a fixed order. bind either returns a fully populated
 * binding or throws, naming the first id it could not find. The binding sets up nothing: what
 * these views show, and the fragment in the container, are left to the caller.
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

import com.cyderix.dreamcar.R;

/**
 * Holds the views of R.layout.activity_manager: a status bar spacer, a title row with a back
 * icon, a prefix and a title, and the container the hosting activity adds its fragment to.
 */
public final class ActivityManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The activity adds its fragment here; the binding only finds this FrameLayout by id.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPostfix;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vFakeStatusBar;

  private ActivityManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivIcon,
      @NonNull TextView tvPostfix, @NonNull TextView tvTitle, @NonNull View vFakeStatusBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivIcon = ivIcon;
    this.tvPostfix = tvPostfix;
    this.tvTitle = tvTitle;
    this.vFakeStatusBar = vFakeStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the root element are discarded; setContentView then gives
    // the root match-parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manager, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_postfix;
      TextView tvPostfix = ViewBindings.findChildViewById(rootView, id);
      if (tvPostfix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_fake_status_bar;
      View vFakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new ActivityManagerBinding((LinearLayout) rootView, fragmentContainer, ivIcon,
          tvPostfix, tvTitle, vFakeStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
