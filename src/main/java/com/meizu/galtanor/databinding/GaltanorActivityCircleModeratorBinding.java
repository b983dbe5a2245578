/*
 * Binds the moderator layout. inflate builds R.layout.galtanor_activity_circle_moderator and
 * passes it to bind, which looks up three required views in order and throws, naming the first one
 * that is absent. The root must be a RelativeLayout and is exposed through getRoot.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ThemeTitleBar;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class GaltanorActivityCircleModeratorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvModerators;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final ThemeTitleBar titleBar;

  /**
   * Private; only bind calls it, after confirming that each view exists.
   */
  private GaltanorActivityCircleModeratorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvModerators, @NonNull TipsLayoutView tipsLayout,
      @NonNull ThemeTitleBar titleBar) {
    this.rootView = rootView;
    this.rvModerators = rvModerators;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityCircleModeratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityCircleModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.galtanor_activity_circle_moderator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityCircleModeratorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both
      // rv_moderators and title_bar absent, only rv_moderators is named.
      id = R.id.rv_moderators;
      RecyclerView rvModerators = ViewBindings.findChildViewById(rootView, id);
      if (rvModerators == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ThemeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new GaltanorActivityCircleModeratorBinding((RelativeLayout) rootView, rvModerators,
          tipsLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
