/*
 * Wraps a ConstraintLayout item holding a RoundCornerImageView, a TextView and two plain View
 * fields, each kept as a public final field. inflate builds the view from its layout and passes it
 * to bind. Every path goes through bind, so inflating here and binding an already inflated view
 * get the same checks. A child that cannot be found ends binding with a NullPointerException
 * naming its id, and a root that is not a ConstraintLayout fails the cast.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostManageTopicAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View iconDelete;

  @NonNull
  public final RoundCornerImageView ivTopic;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final View viewDelete;

  private GaltanorItemPostManageTopicAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View iconDelete, @NonNull RoundCornerImageView ivTopic,
      @NonNull TextView tvTopic, @NonNull View viewDelete) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.ivTopic = ivTopic;
    this.tvTopic = tvTopic;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostManageTopicAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params at inflate time; the item joins it only when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static GaltanorItemPostManageTopicAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_item_post_manage_topic_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostManageTopicAddedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Children are checked in the order icon_delete, iv_topic, tv_topic, view_delete; if iv_topic
    // and view_delete are both absent, id is left at iv_topic and only that name appears in the
    // message.
    missingId: {
      id = R.id.icon_delete;
      View iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      RoundCornerImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.view_delete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      return new GaltanorItemPostManageTopicAddedBinding((ConstraintLayout) rootView, iconDelete,
          ivTopic, tvTopic, viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
