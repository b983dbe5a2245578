/*
 * Binds a hot-topic row in the post editor, a LinearLayout root with a topic tag image and a topic
 * name label. inflate creates the row and hands its root to bind. bind resolves the two views by
 * ID in order and constructs the binding only if both are present. A missing view produces a
 * NullPointerException with its resource name.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemPostEditHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopicTag;

  @NonNull
  public final TextView tvTopicName;

  private GaltanorItemPostEditHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopicTag, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivTopicTag = ivTopicTag;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostEditHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostEditHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but the row is added to the parent only through
    // the explicit addView that follows.
    View root = inflater.inflate(R.layout.galtanor_item_post_edit_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostEditHotTopicBinding bind(@NonNull View rootView) {
    // Both lookups share one exit through the labeled block; id is reassigned before each lookup
    // so the failure message can report the last attempted ID.
    int id;
    missingId: {
      id = R.id.iv_topic_tag;
      // A null result means no descendant has this ID; the root itself is not checked.
      ImageView ivTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicTag == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The row root must be a LinearLayout or this cast throws ClassCastException.
      return new GaltanorItemPostEditHotTopicBinding((LinearLayout) rootView, ivTopicTag,
          tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
