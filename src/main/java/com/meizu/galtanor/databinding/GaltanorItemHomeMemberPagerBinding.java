/*
 * Inflates or wraps the member pager item layout and exposes its root LinearLayout, its dot
 * indicator and its image pager as final fields. Both inflate overloads end in bind, which looks
 * up the two children in a fixed order. bind builds the binding only when both children are
 * present; otherwise it throws a NullPointerException naming the first ID it failed to find.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.DotIndicator;
import com.meizu.myplusbase.widgets.WrapContentViewPager;
import com.cyderix.dreamcar.R;

/**
 * Holds the views of galtanor_item_home_member_pager, found once so callers reach them without
 * repeated lookups. Instances come only from bind, which guarantees every field is non-null.
 */
public final class GaltanorItemHomeMemberPagerBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the view it is given to LinearLayout, so a root of
   * any other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotIndicator dotIndicator;

  @NonNull
  public final WrapContentViewPager vpImages;

  private GaltanorItemHomeMemberPagerBinding(@NonNull LinearLayout rootView,
      @NonNull DotIndicator dotIndicator, @NonNull WrapContentViewPager vpImages) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorItemHomeMemberPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent at inflate time and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorItemHomeMemberPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view; attachment is done explicitly below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.galtanor_item_home_member_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorItemHomeMemberPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dot_indicator;
      DotIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.vp_images;
      WrapContentViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      return new GaltanorItemHomeMemberPagerBinding((LinearLayout) rootView, dotIndicator, vpImages);
    }
    // id still holds the last ID tried, so if both children are missing the message names
    // dot_indicator, because it is checked first and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
