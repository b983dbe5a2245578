/*
 * Binds the top hotest topic item layout to final fields: a ConstraintLayout holding a Space, a
 * number image, number and partake-count labels and an extended topic-name label. Both inflate
 * overloads inflate the layout and delegate to bind. bind resolves the five children in a fixed
 * order, starting with aligned, and returns a binding only when each exists. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemTopHotestTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Space is bound like any other child, so removing it from the layout makes bind fail even
   * though a Space draws nothing.
   */
  @NonNull
  public final Space aligned;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPartakeNum;

  @NonNull
  public final ExtendedTextView tvTopicName;

  private GaltanorItemTopHotestTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space aligned, @NonNull ImageView ivNumber, @NonNull TextView tvNumber,
      @NonNull TextView tvPartakeNum, @NonNull ExtendedTextView tvTopicName) {
    this.rootView = rootView;
    this.aligned = aligned;
    this.ivNumber = ivNumber;
    this.tvNumber = tvNumber;
    this.tvPartakeNum = tvPartakeNum;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemTopHotestTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemTopHotestTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.galtanor_item_top_hotest_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemTopHotestTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // aligned is checked first, so a layout missing it reports aligned even if later children
      // are absent too.
      id = R.id.aligned;
      Space aligned = ViewBindings.findChildViewById(rootView, id);
      if (aligned == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_partake_num;
      TextView tvPartakeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPartakeNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      // Assignment to ExtendedTextView casts the found view, so a plain TextView under
      // tv_topic_name throws ClassCastException instead of the missing-id error.
      ExtendedTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new GaltanorItemTopHotestTopicBinding((ConstraintLayout) rootView, aligned, ivNumber,
          tvNumber, tvPartakeNum, tvTopicName);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
