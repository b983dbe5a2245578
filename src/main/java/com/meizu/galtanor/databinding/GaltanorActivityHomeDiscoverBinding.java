/*
 * Binds the galtanor_activity_home_discover layout by finding the top bar, tab layout, pager, chat
 * container and other child views under a FrameLayout root. The included chat view is bound
 * through ChatViewBinding, so callers get a nested binding for it instead of a plain view. The
 * root itself serves as homeCoordinator, so that field and getRoot return the same object. The
 * inflate methods lead into bind, which stops at the first missing id and throws an exception
 * carrying its resource name.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meizu.galtanor.widgets.FadeRightEdgeContainer;
import com.meizu.galtanor.widgets.NavigationTabLayout;
import com.meizu.myplusbase.widgets.FadingBackgroundFrameLayout;
import com.cyderix.dreamcar.R;

public final class GaltanorActivityHomeDiscoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FadingBackgroundFrameLayout clTopBar;

  @NonNull
  public final FrameLayout homeCoordinator;

  /**
   * Holds the nested binding returned by ChatViewBinding.bind for the included in_chatview view,
   * not the view itself.
   */
  @NonNull
  public final ChatViewBinding inChatview;

  @NonNull
  public final LinearLayout linChatview;

  @NonNull
  public final NavigationTabLayout tabLayout;

  @NonNull
  public final View vBorderLine;

  @NonNull
  public final FadeRightEdgeContainer viewFadeBg;

  @NonNull
  public final ImageView viewOption;

  @NonNull
  public final ViewPager vpContainer;

  private GaltanorActivityHomeDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull FadingBackgroundFrameLayout clTopBar, @NonNull FrameLayout homeCoordinator,
      @NonNull ChatViewBinding inChatview, @NonNull LinearLayout linChatview,
      @NonNull NavigationTabLayout tabLayout, @NonNull View vBorderLine,
      @NonNull FadeRightEdgeContainer viewFadeBg, @NonNull ImageView viewOption,
      @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.homeCoordinator = homeCoordinator;
    this.inChatview = inChatview;
    this.linChatview = linChatview;
    this.tabLayout = tabLayout;
    this.vBorderLine = vBorderLine;
    this.viewFadeBg = viewFadeBg;
    this.viewOption = viewOption;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching, if requested, happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.galtanor_activity_home_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityHomeDiscoverBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_top_bar;
      FadingBackgroundFrameLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. A non-FrameLayout root throws
      // ClassCastException here, before any later lookup runs. id is left unchanged at this step,
      // which is harmless because this step never breaks out of the block.
      FrameLayout homeCoordinator = (FrameLayout) rootView;

      id = R.id.in_chatview;
      View inChatview = ViewBindings.findChildViewById(rootView, id);
      if (inChatview == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what gets stored; an exception thrown inside
      // ChatViewBinding.bind propagates as is instead of reaching the missing-id message below.
      ChatViewBinding binding_inChatview = ChatViewBinding.bind(inChatview);

      id = R.id.lin_chatview;
      LinearLayout linChatview = ViewBindings.findChildViewById(rootView, id);
      if (linChatview == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      NavigationTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_border_line;
      View vBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (vBorderLine == null) {
        break missingId;
      }

      id = R.id.view_fade_bg;
      FadeRightEdgeContainer viewFadeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFadeBg == null) {
        break missingId;
      }

      id = R.id.view_option;
      ImageView viewOption = ViewBindings.findChildViewById(rootView, id);
      if (viewOption == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // rootView and homeCoordinator are the same FrameLayout, so this second cast cannot fail
      // once the earlier one succeeded.
      return new GaltanorActivityHomeDiscoverBinding((FrameLayout) rootView, clTopBar,
          homeCoordinator, binding_inChatview, linChatview, tabLayout, vBorderLine, viewFadeBg,
          viewOption, vpContainer);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the full name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
