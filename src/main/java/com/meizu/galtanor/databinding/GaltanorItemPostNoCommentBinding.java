/*
 * Wraps a LinearLayout that has no child views to look up, so the binding carries only the root.
 * inflate creates the view from the layout, and bind checks the root for null and then casts it;
 * there is no missing-child path here.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderix.dreamcar.R;

public final class GaltanorItemPostNoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GaltanorItemPostNoCommentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostNoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_item_post_no_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostNoCommentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and getRoot
    // would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GaltanorItemPostNoCommentBinding((LinearLayout) rootView);
  }
}
