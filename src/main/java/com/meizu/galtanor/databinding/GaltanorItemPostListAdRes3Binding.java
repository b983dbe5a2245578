/*
 * Binds an item layout holding three ad slots, each an ImageView with a matching TextView numbered
 * 1 to 3, under a ConstraintLayout root. Every inflate call passes its new root to bind. bind
 * resolves all six children by id and builds the binding through the private constructor only when
 * none is missing. Image and text for a slot share the same number in their field names.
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

public final class GaltanorItemPostListAdRes3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image for slot 1, paired with tvAdRes1; the pairing is by number only, since nothing here ties
   * the two views together.
   */
  @NonNull
  public final ImageView ivAdRes1;

  @NonNull
  public final ImageView ivAdRes2;

  @NonNull
  public final ImageView ivAdRes3;

  @NonNull
  public final TextView tvAdRes1;

  @NonNull
  public final TextView tvAdRes2;

  @NonNull
  public final TextView tvAdRes3;

  private GaltanorItemPostListAdRes3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdRes1, @NonNull ImageView ivAdRes2, @NonNull ImageView ivAdRes3,
      @NonNull TextView tvAdRes1, @NonNull TextView tvAdRes2, @NonNull TextView tvAdRes3) {
    this.rootView = rootView;
    this.ivAdRes1 = ivAdRes1;
    this.ivAdRes2 = ivAdRes2;
    this.ivAdRes3 = ivAdRes3;
    this.tvAdRes1 = tvAdRes1;
    this.tvAdRes2 = tvAdRes2;
    this.tvAdRes3 = tvAdRes3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostListAdRes3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostListAdRes3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching is done by the explicit addView.
    // That keeps the return value the inflated root, and it means a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.galtanor_item_post_list_ad_res_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostListAdRes3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All three images are looked up before any text. For example, if iv_ad_res2 is absent, id
    // stays at R.id.iv_ad_res2, the break skips the remaining four lookups, and only that id
    // appears in the exception.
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

      // Reached only when all six lookups returned non-null views. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new GaltanorItemPostListAdRes3Binding((ConstraintLayout) rootView, ivAdRes1, ivAdRes2,
          ivAdRes3, tvAdRes1, tvAdRes2, tvAdRes3);
    }
    // getResourceName gives the package-qualified name of the first missing id, so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
