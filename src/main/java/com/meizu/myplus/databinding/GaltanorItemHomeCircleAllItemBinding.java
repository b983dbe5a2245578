/*
 * Binds the layout galtanor_item_home_circle_all_item: a ConstraintLayout root, a
 * RoundCornerImageView and three TextViews, tvCircleDesc, tvCircleName and tvFollow. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind looks the four
 * children up by ID in a fixed order and only builds the binding once all are found, so no public
 * field of a returned instance is null.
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

import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemHomeCircleAllItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under iv_circle_icon must be a RoundCornerImageView, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivCircleIcon;

  @NonNull
  public final TextView tvCircleDesc;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvFollow;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private GaltanorItemHomeCircleAllItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivCircleIcon, @NonNull TextView tvCircleDesc,
      @NonNull TextView tvCircleName, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.ivCircleIcon = ivCircleIcon;
    this.tvCircleDesc = tvCircleDesc;
    this.tvCircleName = tvCircleName;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeCircleAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeCircleAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The addView below attaches
    // instead, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.galtanor_item_home_circle_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeCircleAllItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run iv_circle_icon, tv_circle_desc, tv_circle_name, tv_follow. If tv_circle_desc and
    // tv_follow are both absent, id stops at tv_circle_desc and that is the name reported.
    missingId: {
      id = R.id.iv_circle_icon;
      RoundCornerImageView ivCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleIcon == null) {
        break missingId;
      }

      id = R.id.tv_circle_desc;
      TextView tvCircleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDesc == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new GaltanorItemHomeCircleAllItemBinding((ConstraintLayout) rootView, ivCircleIcon,
          tvCircleDesc, tvCircleName, tvFollow);
    }
    // Reached only through the break, so id is the first absent ID, and its resource name makes up
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
