/*
 * Wraps galtanor_item_home_member_item. inflate builds the layout and passes the root to bind,
 * which finds ll_container and then tv_title below it and returns them with the root. The first
 * missing view stops the lookup, and its resource name goes into the NullPointerException.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.HomeMemberItemGridParent;
import com.cyderix.dreamcar.R;

/**
 * Binds galtanor_item_home_member_item: a LinearLayout root holding a HomeMemberItemGridParent
 * ll_container and a TextView tv_title.
 */
public final class GaltanorItemHomeMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HomeMemberItemGridParent here, while the without-scrollview layout uses the same
   * ll_container id for a HomeMemberItemParent, so each binding must be used only with its own
   * layout.
   */
  @NonNull
  public final HomeMemberItemGridParent llContainer;

  @NonNull
  public final TextView tvTitle;

  private GaltanorItemHomeMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull HomeMemberItemGridParent llContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the LinearLayout for bind; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.galtanor_item_home_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeMemberItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_container;
      // A view of another type under ll_container fails this assignment with ClassCastException
      // instead of reaching the null check.
      HomeMemberItemGridParent llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GaltanorItemHomeMemberItemBinding((LinearLayout) rootView, llContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
