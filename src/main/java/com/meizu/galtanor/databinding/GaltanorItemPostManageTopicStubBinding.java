/*
 * Binds a FrameLayout whose single required child is an ExtendedTextView. Both inflate overloads
 * produce the view from the layout and defer to bind. bind either returns a binding holding the
 * cast root and that child, or throws a NullPointerException carrying the child's resource name.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostManageTopicStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedTextView tvAddTopic;

  private GaltanorItemPostManageTopicStubBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedTextView tvAddTopic) {
    this.rootView = rootView;
    this.tvAddTopic = tvAddTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the result is detached and has no container-specific layout params.
   */
  @NonNull
  public static GaltanorItemPostManageTopicStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostManageTopicStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_item_post_manage_topic_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostManageTopicStubBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the break path can only report tv_add_topic, and getResourceName turns its
    // int id into a readable package:type/entry name for the message.
    missingId: {
      id = R.id.tv_add_topic;
      ExtendedTextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      return new GaltanorItemPostManageTopicStubBinding((FrameLayout) rootView, tvAddTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
