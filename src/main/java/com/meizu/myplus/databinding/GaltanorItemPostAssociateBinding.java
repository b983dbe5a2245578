/*
 * Binds the post-associate layout: a ConstraintLayout root holding a FlexboxLayout, a
 * LinearLayout, a PostDetailLabelLayout and four TextViews, each kept as a public final field.
 * inflate builds the view tree from the layout resource and hands its root to bind, which finds
 * the seven children by id in a fixed order. The first id not found ends the lookup and is
 * reported in a NullPointerException, so any instance callers receive has every field set.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.meizu.galtanor.widgets.label.PostDetailLabelLayout;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostAssociateBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flLikePeoples;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final PostDetailLabelLayout signLayout;

  @NonNull
  public final TextView tvInfos;

  @NonNull
  public final TextView tvLikePeople;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReviews;

  /**
   * Private so that bind is the only way in, which means every argument has already passed its
   * null check.
   */
  private GaltanorItemPostAssociateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flLikePeoples, @NonNull LinearLayout llLocation,
      @NonNull PostDetailLabelLayout signLayout, @NonNull TextView tvInfos,
      @NonNull TextView tvLikePeople, @NonNull TextView tvLocation, @NonNull TextView tvReviews) {
    this.rootView = rootView;
    this.flLikePeoples = flLikePeoples;
    this.llLocation = llLocation;
    this.signLayout = signLayout;
    this.tvInfos = tvInfos;
    this.tvLikePeople = tvLikePeople;
    this.tvLocation = tvLocation;
    this.tvReviews = tvReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; use the
    // three-argument form to size it for a given ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attachToParent decides whether addView runs below,
    // and a true value with a null parent fails there.
    View root = inflater.inflate(R.layout.galtanor_item_post_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostAssociateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each step sets id before searching, so whichever child is missing first, for example
    // tv_infos after the three earlier ones succeed, is the id left for the error message, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.fl_like_peoples;
      FlexboxLayout flLikePeoples = ViewBindings.findChildViewById(rootView, id);
      if (flLikePeoples == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      PostDetailLabelLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.tv_infos;
      TextView tvInfos = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos == null) {
        break missingId;
      }

      id = R.id.tv_like_people;
      TextView tvLikePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePeople == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      return new GaltanorItemPostAssociateBinding((ConstraintLayout) rootView, flLikePeoples,
          llLocation, signLayout, tvInfos, tvLikePeople, tvLocation, tvReviews);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
