/*
 * Binds the views of the galtanor_item_topic_hot layout to typed fields so callers avoid repeated
 * id lookups. Both inflate overloads end in bind, which finds five required children in a fixed
 * order and then builds the holder. The first child that cannot be found stops binding with a
 * NullPointerException naming that view's resource.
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

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemTopicHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final TextView tvCreateTopic;

  @NonNull
  public final ExtendedTextView tvIdTitle;

  @NonNull
  public final TextView tvIdViewers;

  @NonNull
  public final View viewBackground;

  private GaltanorItemTopicHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivImage, @NonNull TextView tvCreateTopic,
      @NonNull ExtendedTextView tvIdTitle, @NonNull TextView tvIdViewers,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCreateTopic = tvCreateTopic;
    this.tvIdTitle = tvIdTitle;
    this.tvIdViewers = tvIdViewers;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemTopicHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemTopicHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so parent only supplies layout params. Attaching happens
    // below, and with attachToParent true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.galtanor_item_topic_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemTopicHotBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // For example, if tv_create_topic is absent, id still holds R.id.tv_create_topic when the
    // break runs, so the message names it and the last three lookups never run.
    missingId: {
      id = R.id.iv_image;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_create_topic;
      TextView tvCreateTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTopic == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      ExtendedTextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_viewers;
      TextView tvIdViewers = ViewBindings.findChildViewById(rootView, id);
      if (tvIdViewers == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view error.
      return new GaltanorItemTopicHotBinding((ConstraintLayout) rootView, ivImage, tvCreateTopic,
          tvIdTitle, tvIdViewers, viewBackground);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
