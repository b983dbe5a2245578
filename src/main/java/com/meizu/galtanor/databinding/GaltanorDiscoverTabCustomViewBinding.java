/*
 * Wraps galtanor_discover_tab_custom_view. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up tv_content among the root's descendants; a miss throws a
 * NullPointerException carrying the id's resource name, and a root that is not a LinearLayout
 * fails the cast.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_discover_tab_custom_view with a single required TextView under a LinearLayout
 * root.
 */
public final class GaltanorDiscoverTabCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private GaltanorDiscoverTabCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorDiscoverTabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorDiscoverTabCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than parent, and bind must
    // receive that root.
    View root = inflater.inflate(R.layout.galtanor_discover_tab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorDiscoverTabCustomViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block either returns the finished binding or falls through to the
    // throw.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast is not checked at compile time; a root of another class throws ClassCastException
      // here.
      return new GaltanorDiscoverTabCustomViewBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
