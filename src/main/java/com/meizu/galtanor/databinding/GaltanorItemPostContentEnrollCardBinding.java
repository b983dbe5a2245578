/*
 * Binds the enroll-card post item layout to typed references to its views. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up three required child views by ID and
 * calls the private constructor only once all three are found, so a built instance never holds a
 * null view. The first absent view stops the lookups and raises a NullPointerException that names
 * that view's resource, and a root that is not a FrameLayout fails the cast instead.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.EnrollInfoCardView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostContentEnrollCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EnrollInfoCardView enrollCard;

  @NonNull
  public final ImageView ivBackgroundEnroll;

  @NonNull
  public final FrameLayout llEnrollNotPass;

  private GaltanorItemPostContentEnrollCardBinding(@NonNull FrameLayout rootView,
      @NonNull EnrollInfoCardView enrollCard, @NonNull ImageView ivBackgroundEnroll,
      @NonNull FrameLayout llEnrollNotPass) {
    this.rootView = rootView;
    this.enrollCard = enrollCard;
    this.ivBackgroundEnroll = ivBackgroundEnroll;
    this.llEnrollNotPass = llEnrollNotPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostContentEnrollCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML stay unapplied until some container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostContentEnrollCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built against it, and attaching is
    // always left to the next step; whenever attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.galtanor_item_post_content_enroll_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostContentEnrollCardBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first
    // missing view; if enroll_card is found but iv_background_enroll is not, the error names
    // iv_background_enroll.
    int id;
    missingId: {
      id = R.id.enroll_card;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when nothing matches.
      EnrollInfoCardView enrollCard = ViewBindings.findChildViewById(rootView, id);
      if (enrollCard == null) {
        break missingId;
      }

      id = R.id.iv_background_enroll;
      ImageView ivBackgroundEnroll = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundEnroll == null) {
        break missingId;
      }

      id = R.id.ll_enroll_not_pass;
      FrameLayout llEnrollNotPass = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollNotPass == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new GaltanorItemPostContentEnrollCardBinding((FrameLayout) rootView, enrollCard,
          ivBackgroundEnroll, llEnrollNotPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
