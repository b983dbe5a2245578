/*
 * Wraps galtanor_item_home_follows_expand, whose only looked-up child is tvExpandAll. inflate
 * produces the view tree and hands it to bind, which fails fast with a NullPointerException naming
 * tv_expand_all if that child is absent.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Holds the ConstraintLayout root of galtanor_item_home_follows_expand and its single tvExpandAll
 * child. Instances come only from inflate or bind.
 */
public final class GaltanorItemHomeFollowsExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpandAll;

  private GaltanorItemHomeFollowsExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpandAll) {
    this.rootView = rootView;
    this.tvExpandAll = tvExpandAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeFollowsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeFollowsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and can be bound; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.galtanor_item_home_follows_expand, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeFollowsExpandBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_expand_all;
      TextView tvExpandAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class makes this cast throw
      // ClassCastException, even though the child lookup has already succeeded.
      return new GaltanorItemHomeFollowsExpandBinding((ConstraintLayout) rootView, tvExpandAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
