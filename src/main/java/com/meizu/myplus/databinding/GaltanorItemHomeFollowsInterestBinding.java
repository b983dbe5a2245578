/*
 * Binds galtanor_item_home_follows_interest: inflate builds the tree and optionally attaches it,
 * then bind looks up four children in a fixed order and passes them with the root to the private
 * constructor. Each lookup first sets id, so the first absent child is the one reported when bind
 * throws.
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

import com.cyderix.dreamcar.R;

/**
 * Holds the ConstraintLayout root of galtanor_item_home_follows_interest and four children.
 * ivInterestTitle is a TextView despite its prefix, and line and viewChangeTouch are plain Views.
 */
public final class GaltanorItemHomeFollowsInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivInterestTitle;

  /**
   * Typed as plain View, so the lookup accepts any widget class with the ID line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvChangeInterest;

  /**
   * Also a plain View; bind only checks that view_change_touch exists under the root.
   */
  @NonNull
  public final View viewChangeTouch;

  private GaltanorItemHomeFollowsInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivInterestTitle, @NonNull View line, @NonNull TextView tvChangeInterest,
      @NonNull View viewChangeTouch) {
    this.rootView = rootView;
    this.ivInterestTitle = ivInterestTitle;
    this.line = line;
    this.tvChangeInterest = tvChangeInterest;
    this.viewChangeTouch = viewChangeTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeFollowsInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeFollowsInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.galtanor_item_home_follows_interest, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeFollowsInterestBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_interest_title;
      TextView ivInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_change_interest;
      TextView tvChangeInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInterest == null) {
        break missingId;
      }

      // Checked last, so if both line and view_change_touch are missing, the message names line,
      // not this one.
      id = R.id.view_change_touch;
      View viewChangeTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeTouch == null) {
        break missingId;
      }

      return new GaltanorItemHomeFollowsInterestBinding((ConstraintLayout) rootView, ivInterestTitle,
          line, tvChangeInterest, viewChangeTouch);
    }
    // Only reached through a break, so id holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
