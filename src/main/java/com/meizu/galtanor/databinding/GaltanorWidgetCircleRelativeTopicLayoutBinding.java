/*
 * Binds the galtanor_widget_circle_relative_topic_layout layout by inflating it into a required
 * parent and then binding that parent as the root. bind must find the two LinearLayouts ll_parent1
 * and ll_parent2 among the parent's children, or it throws, naming whichever it reached first
 * without a match.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorWidgetCircleRelativeTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llParent1;

  @NonNull
  public final LinearLayout llParent2;

  private GaltanorWidgetCircleRelativeTopicLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout llParent1, @NonNull LinearLayout llParent2) {
    this.rootView = rootView;
    this.llParent1 = llParent1;
    this.llParent2 = llParent2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorWidgetCircleRelativeTopicLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since the views can only be inflated
    // into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so parent is what bind has to
    // search.
    inflater.inflate(R.layout.galtanor_widget_circle_relative_topic_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GaltanorWidgetCircleRelativeTopicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // ll_parent1 is checked before ll_parent2; if both are missing, only ll_parent1 is reported
    // because the first failure ends the block.
    missingId: {
      id = R.id.ll_parent1;
      LinearLayout llParent1 = ViewBindings.findChildViewById(rootView, id);
      if (llParent1 == null) {
        break missingId;
      }

      id = R.id.ll_parent2;
      LinearLayout llParent2 = ViewBindings.findChildViewById(rootView, id);
      if (llParent2 == null) {
        break missingId;
      }

      // No cast is made, so the binding keeps whatever container was passed as its root.
      return new GaltanorWidgetCircleRelativeTopicLayoutBinding(rootView, llParent1, llParent2);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
