/*
 * Binds an item layout with four ad slots, each an ImageView paired with a TextView numbered 1 to
 * 4, all under a ConstraintLayout root. Callers get an instance from either inflate overload or
 * from bind on an existing view. Both paths end in bind, which resolves all eight children by id
 * before the private constructor runs, and otherwise throws naming the missing id.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class GaltanorItemPostListAdRes4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdRes1;

  @NonNull
  public final ImageView ivAdRes2;

  @NonNull
  public final ImageView ivAdRes3;

  /**
   * Fourth image slot. Its text partner is tvAdRes4, and the two are matched only by the number in
   * their names.
   */
  @NonNull
  public final ImageView ivAdRes4;

  @NonNull
  public final TextView tvAdRes1;

  @NonNull
  public final TextView tvAdRes2;

  @NonNull
  public final TextView tvAdRes3;

  @NonNull
  public final TextView tvAdRes4;

  private GaltanorItemPostListAdRes4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdRes1, @NonNull ImageView ivAdRes2, @NonNull ImageView ivAdRes3,
      @NonNull ImageView ivAdRes4, @NonNull TextView tvAdRes1, @NonNull TextView tvAdRes2,
      @NonNull TextView tvAdRes3, @NonNull TextView tvAdRes4) {
    this.rootView = rootView;
    this.ivAdRes1 = ivAdRes1;
    this.ivAdRes2 = ivAdRes2;
    this.ivAdRes3 = ivAdRes3;
    this.ivAdRes4 = ivAdRes4;
    this.tvAdRes1 = tvAdRes1;
    this.tvAdRes2 = tvAdRes2;
    this.tvAdRes3 = tvAdRes3;
    this.tvAdRes4 = tvAdRes4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListAdRes4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListAdRes4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params without attaching, so the inflated root is
    // returned rather than the parent. The separate addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_ad_res_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListAdRes4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break carries the id of the first absent
    // child. The order is images 1 to 4, then texts 1 to 4.
    missingId: {
      id = R.id.iv_ad_res1;
      ImageView ivAdRes1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdRes1 == null) {
        break missingId;
      }

      id = R.id.iv_ad_res2;
      ImageView ivAdRes2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdRes2 == null) {
        break missingId;
      }

      id = R.id.iv_ad_res3;
      ImageView ivAdRes3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdRes3 == null) {
        break missingId;
      }

      id = R.id.iv_ad_res4;
      ImageView ivAdRes4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdRes4 == null) {
        break missingId;
      }

      // Text lookups start only after all four images were found. For example, a missing
      // tv_ad_res3 leaves id at R.id.tv_ad_res3 and tv_ad_res4 is never looked up.
      id = R.id.tv_ad_res1;
      TextView tvAdRes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRes1 == null) {
        break missingId;
      }

      id = R.id.tv_ad_res2;
      TextView tvAdRes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRes2 == null) {
        break missingId;
      }

      id = R.id.tv_ad_res3;
      TextView tvAdRes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRes3 == null) {
        break missingId;
      }

      id = R.id.tv_ad_res4;
      TextView tvAdRes4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRes4 == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields. The cast assumes the
      // layout root is a ConstraintLayout and throws ClassCastException otherwise.
      return new GaltanorItemPostListAdRes4Binding((ConstraintLayout) rootView, ivAdRes1, ivAdRes2,
          ivAdRes3, ivAdRes4, tvAdRes1, tvAdRes2, tvAdRes3, tvAdRes4);
    }
    // Converts the id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
