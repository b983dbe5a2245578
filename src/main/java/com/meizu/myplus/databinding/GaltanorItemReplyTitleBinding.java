/*
 * Gives typed access to the reply-count text of a reply title row. Every inflate path ends in
 * bind, which either finds tv_reply_count or throws an exception naming it.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Binding for galtanor_item_reply_title: a FrameLayout root with a single required TextView,
 * tvReplyCount.
 */
public final class GaltanorItemReplyTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvReplyCount;

  private GaltanorItemReplyTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemReplyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemReplyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then attaches by hand below, while a given parent still
    // shapes the layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.galtanor_item_reply_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemReplyTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If tv_reply_count is absent the block is left early, and the throw below names it. Otherwise
    // the FrameLayout root and the TextView that was found go to the private constructor.
    missingId: {
      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes that is the layout's root type; any other type throws
      // ClassCastException here.
      return new GaltanorItemReplyTitleBinding((FrameLayout) rootView, tvReplyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
