/*
 * Wraps galtanor_item_home_member_item_child. inflate builds the layout and hands its root to
 * bind, which looks up iv_image, tv_message_count, tv_subtitle and tv_title below it in that
 * order. If one is missing, the labeled block is left with id on that view and a
 * NullPointerException names it; otherwise all four are stored with the root. getRoot returns the
 * QuarterWidthLinearLayout type, so callers get that type without casting.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.baselibs.widgets.QuarterWidthLinearLayout;
import com.meizu.myplusbase.widgets.UnreadCountTextView;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_member_item_child, whose root is a QuarterWidthLinearLayout rather than a
 * plain layout. It holds the ImageView iv_image, the UnreadCountTextView tv_message_count, and the
 * TextViews tv_subtitle and tv_title.
 */
public final class GaltanorItemHomeMemberItemChildBinding implements ViewBinding {
  @NonNull
  private final QuarterWidthLinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Declared as UnreadCountTextView rather than TextView, so callers reach that class's own
   * members directly.
   */
  @NonNull
  public final UnreadCountTextView tvMessageCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private GaltanorItemHomeMemberItemChildBinding(@NonNull QuarterWidthLinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull UnreadCountTextView tvMessageCount,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvMessageCount = tvMessageCount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QuarterWidthLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeMemberItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeMemberItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root for bind to cast. addView attaches it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_home_member_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeMemberItemChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      // Assigning to UnreadCountTextView checks the type, so a plain TextView with this id throws
      // ClassCastException rather than breaking out.
      UnreadCountTextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a QuarterWidthLinearLayout; a plain
      // LinearLayout root would throw ClassCastException.
      return new GaltanorItemHomeMemberItemChildBinding((QuarterWidthLinearLayout) rootView, ivImage,
          tvMessageCount, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
