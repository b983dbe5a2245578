/*
 * Wraps galtanor_item_home_follows_topic_bar. inflate builds the layout and hands its root to
 * bind, which finds the TopicDoubleLineLayout under it and returns it with the root, or throws a
 * NullPointerException naming the missing id. getRoot returns the same LinearLayout that bind
 * received.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.TopicDoubleLineLayout;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_follows_topic_bar: a LinearLayout root holding a TopicDoubleLineLayout
 * with id topic_parent.
 */
public final class GaltanorItemHomeFollowsTopicBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers use it directly and it stays bound to the tree inflated with this
   * object.
   */
  @NonNull
  public final TopicDoubleLineLayout topicParent;

  private GaltanorItemHomeFollowsTopicBarBinding(@NonNull LinearLayout rootView,
      @NonNull TopicDoubleLineLayout topicParent) {
    this.rootView = rootView;
    this.topicParent = topicParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeFollowsTopicBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeFollowsTopicBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's root rather than parent. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.galtanor_item_home_follows_topic_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeFollowsTopicBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.topic_parent;
      TopicDoubleLineLayout topicParent = ViewBindings.findChildViewById(rootView, id);
      if (topicParent == null) {
        break missingId;
      }

      return new GaltanorItemHomeFollowsTopicBarBinding((LinearLayout) rootView, topicParent);
    }
    // Reached only after the break, so id still holds topic_parent, and getResourceName turns it
    // into its qualified name ending in "id/topic_parent" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
