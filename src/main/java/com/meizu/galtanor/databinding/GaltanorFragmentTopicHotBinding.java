/*
 * Binds the single required RecyclerView of the topic hot layout to a FrameLayout root. inflate
 * builds the layout and forwards its root to bind, which looks up the list by ID and either
 * returns the binding or throws naming the missing ID.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorFragmentTopicHotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHotResult;

  private GaltanorFragmentTopicHotBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvHotResult) {
    this.rootView = rootView;
    this.rvHotResult = rvHotResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorFragmentTopicHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorFragmentTopicHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the check below does it by hand, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.galtanor_fragment_topic_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorFragmentTopicHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_hot_result;
      RecyclerView rvHotResult = ViewBindings.findChildViewById(rootView, id);
      if (rvHotResult == null) {
        break missingId;
      }

      return new GaltanorFragmentTopicHotBinding((FrameLayout) rootView, rvHotResult);
    }
    // getResourceName turns the numeric ID into its resource name for the message. A missing view
    // throws NullPointerException rather than producing a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
