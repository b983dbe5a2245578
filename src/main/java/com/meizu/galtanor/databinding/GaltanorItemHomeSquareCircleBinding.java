/*
 * Inflates or wraps the square circle item layout and exposes its ConstraintLayout root, image,
 * topic layout and three text views as final fields. Both inflate overloads delegate to bind,
 * which searches for the five children one after another and stops at the first that is absent. A
 * binding is constructed only when all five are found; otherwise bind throws a
 * NullPointerException carrying that child's resource name. Construction is private, so bind is
 * the only way to obtain an instance.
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

import com.meizu.galtanor.widgets.TopicDoubleLineLayout;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_square_circle. All five views are required; bind returns a binding only
 * when each one is found under the root.
 */
public final class GaltanorItemHomeSquareCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivCircle;

  @NonNull
  public final TopicDoubleLineLayout topicsLayout;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  private GaltanorItemHomeSquareCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivCircle, @NonNull TopicDoubleLineLayout topicsLayout,
      @NonNull TextView tvCircle, @NonNull TextView tvDesc, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.topicsLayout = topicsLayout;
    this.tvCircle = tvCircle;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeSquareCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeSquareCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent, when given, only provides layout
    // params; adding the view to the parent is a separate step taken only when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.galtanor_item_home_square_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeSquareCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order iv_circle, topics_layout, tv_circle, tv_desc, tv_follow; if, for
      // example, tv_circle and tv_follow are both absent, only tv_circle is reported because the
      // block is left at its check.
      id = R.id.iv_circle;
      RoundCornerImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.topics_layout;
      TopicDoubleLineLayout topicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicsLayout == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // This return is the only way out of the labeled block without a break; the cast requires
      // the root to be a ConstraintLayout, or a ClassCastException is thrown instead.
      return new GaltanorItemHomeSquareCircleBinding((ConstraintLayout) rootView, ivCircle,
          topicsLayout, tvCircle, tvDesc, tvFollow);
    }
    // getResourceName turns the stored numeric ID into its full resource name; an ID with no
    // resource entry makes it throw Resources.NotFoundException rather than the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
