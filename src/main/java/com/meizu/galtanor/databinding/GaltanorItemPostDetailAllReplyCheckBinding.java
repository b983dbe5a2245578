/*
 * Binds the reply-expand layout, whose root FrameLayout is also one of its named views. inflate
 * produces the root and bind takes the root itself as flReplyExpand. bind then looks up only the
 * text view by ID and throws a NullPointerException with that view's resource name if the view is
 * absent.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemPostDetailAllReplyCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flReplyExpand;

  @NonNull
  public final ExtendedTextView tvReplyExpand;

  private GaltanorItemPostDetailAllReplyCheckBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flReplyExpand, @NonNull ExtendedTextView tvReplyExpand) {
    this.rootView = rootView;
    this.flReplyExpand = flReplyExpand;
    this.tvReplyExpand = tvReplyExpand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemPostDetailAllReplyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemPostDetailAllReplyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the root; attaching depends on the flag and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_post_detail_all_reply_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemPostDetailAllReplyCheckBinding bind(@NonNull View rootView) {
    // The root is reused as flReplyExpand, so that field and getRoot return the same object; a
    // root of any other type fails this cast with ClassCastException.
    FrameLayout flReplyExpand = (FrameLayout) rootView;

    // With only one lookup, no labeled block is needed, and the error names this ID directly.
    ExtendedTextView tvReplyExpand = ViewBindings.findChildViewById(rootView, R.id.tv_reply_expand);
    if (tvReplyExpand == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_reply_expand);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object fills both the rootView and flReplyExpand parameters.
    return new GaltanorItemPostDetailAllReplyCheckBinding((FrameLayout) rootView, flReplyExpand,
        tvReplyExpand);
  }
}
