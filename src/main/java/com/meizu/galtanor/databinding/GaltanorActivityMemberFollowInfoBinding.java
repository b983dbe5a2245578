/*
 * Wraps galtanor_activity_member_follow_info in an object with one final field per ID'd view. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up eight child IDs in a
 * fixed order and constructs the object only when all are found; otherwise it throws with the
 * first missing ID's resource name. The root must be a ConstraintLayout, since both getRoot and
 * the final cast assume it.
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
import androidx.viewpager.widget.ViewPager;

import com.meizu.galtanor.widgets.TopGravityTabLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Typed references to the views of galtanor_activity_member_follow_info; bind guarantees all eight
 * are non-null before an instance exists.
 */
public final class GaltanorActivityMemberFollowInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as the custom TopGravityTabLayout, so a view of any other class under tab_layout
   * fails its typed lookup with ClassCastException.
   */
  @NonNull
  public final TopGravityTabLayout tabLayout;

  @NonNull
  public final TipsLayoutView tipsLayout;

  /**
   * A ConstraintLayout nested beneath the root and found by ID; it is a separate view from
   * rootView even though both share the class.
   */
  @NonNull
  public final ConstraintLayout titleBarParent;

  @NonNull
  public final TextView tvPostfix;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpInfo;

  private GaltanorActivityMemberFollowInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TopGravityTabLayout tabLayout,
      @NonNull TipsLayoutView tipsLayout, @NonNull ConstraintLayout titleBarParent,
      @NonNull TextView tvPostfix, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull ViewPager vpInfo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tabLayout = tabLayout;
    this.tipsLayout = tipsLayout;
    this.titleBarParent = titleBarParent;
    this.tvPostfix = tvPostfix;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vpInfo = vpInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityMemberFollowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the LayoutParams, since the inflater never attaches. With attachToParent
   * true, a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static GaltanorActivityMemberFollowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_activity_member_follow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing ID throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Checks iv_icon first and vp_info last. When several IDs are absent, the message names only the
   * earliest in this order; for example, tab_layout is reported rather than v_line.
   */
  @NonNull
  public static GaltanorActivityMemberFollowInfoBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TopGravityTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_parent;
      ConstraintLayout titleBarParent = ViewBindings.findChildViewById(rootView, id);
      if (titleBarParent == null) {
        break missingId;
      }

      id = R.id.tv_postfix;
      TextView tvPostfix = ViewBindings.findChildViewById(rootView, id);
      if (tvPostfix == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_info;
      ViewPager vpInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpInfo == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups pass, so a root of another
      // class surfaces as ClassCastException rather than the missing-view message.
      return new GaltanorActivityMemberFollowInfoBinding((ConstraintLayout) rootView, ivIcon,
          tabLayout, tipsLayout, titleBarParent, tvPostfix, tvTitle, vLine, vpInfo);
    }
    // Turns the numeric ID left by the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
