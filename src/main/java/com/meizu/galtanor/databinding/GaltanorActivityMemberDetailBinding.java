/*
 * Wraps the inflated member detail layout in an object whose final fields point at its ID'd views,
 * so screen code reads them as typed fields. Both inflate overloads build the view tree from
 * R.layout.galtanor_activity_member_detail and hand its root to bind. bind can also be called on a
 * tree inflated elsewhere; it resolves each ID in a fixed order and only then calls the private
 * constructor. getRoot returns the same root view bind received, which is what a caller attaches
 * to a window or parent. Instances share no state, and nothing is looked up again after
 * construction.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.meizu.myplusbase.widgets.FadingBackgroundFrameLayout;
import com.meizu.myplusbase.widgets.RoundCornerImageView;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Holds direct references to every ID'd view in galtanor_activity_member_detail, so callers never
 * repeat findViewById. Every field is non-null once constructed, because bind throws before
 * constructing if any view is absent.
 */
public final class GaltanorActivityMemberDetailBinding implements ViewBinding {
  /**
   * Unlike every other field, this view is never searched for by ID: it is the view bind received,
   * narrowed to FrameLayout by the cast just before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared with the custom widget class, so that class's own methods are reachable without a
   * cast.
   */
  @NonNull
  public final FadingBackgroundFrameLayout fadeToolBar;

  @NonNull
  public final FrameLayout flStub;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivFollowIcon;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOrganizeName;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final LinearLayout llFansTab;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFollowTab;

  @NonNull
  public final LinearLayout llLikeCollectTab;

  @NonNull
  public final LinearLayout llPostTab;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFansNumTitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowNumTitle;

  @NonNull
  public final TextView tvIdentityName;

  @NonNull
  public final TextView tvLikeCollectNum;

  @NonNull
  public final TextView tvLikeCollectNumTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPostCount;

  @NonNull
  public final TextView tvPostCountTitle;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitleNickName;

  /**
   * vLine1 through vLine3, vSpace and vStub are typed as plain View, so only View methods such as
   * visibility or layout params are available without a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vStub;

  @NonNull
  public final ImageView viewBack;

  /**
   * This is androidx ViewPager, not ViewPager2, and nothing in this class sets an adapter on it.
   */
  @NonNull
  public final ViewPager vpInfo;

  /**
   * Private, so the only way to get an instance is through bind, which has already proven every
   * argument non-null; the constructor itself only stores them and performs no checks of its own.
   */
  private GaltanorActivityMemberDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FadingBackgroundFrameLayout fadeToolBar,
      @NonNull FrameLayout flStub, @NonNull RoundCornerImageView ivAvatar,
      @NonNull ImageView ivFollowIcon, @NonNull ImageView ivMedal, @NonNull ImageView ivMore,
      @NonNull ImageView ivOrganizeName, @NonNull ImageView ivVerified,
      @NonNull LinearLayout llFansTab, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llFollowTab, @NonNull LinearLayout llLikeCollectTab,
      @NonNull LinearLayout llPostTab, @NonNull TipsLayoutView tipsLayout,
      @NonNull TextView tvFansNum, @NonNull TextView tvFansNumTitle, @NonNull TextView tvFollow,
      @NonNull TextView tvFollowNum, @NonNull TextView tvFollowNumTitle,
      @NonNull TextView tvIdentityName, @NonNull TextView tvLikeCollectNum,
      @NonNull TextView tvLikeCollectNumTitle, @NonNull TextView tvNickname,
      @NonNull TextView tvPostCount, @NonNull TextView tvPostCountTitle,
      @NonNull TextView tvSignature, @NonNull TextView tvSubTitle, @NonNull TextView tvTitleNickName,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vSpace,
      @NonNull View vStub, @NonNull ImageView viewBack, @NonNull ViewPager vpInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fadeToolBar = fadeToolBar;
    this.flStub = flStub;
    this.ivAvatar = ivAvatar;
    this.ivFollowIcon = ivFollowIcon;
    this.ivMedal = ivMedal;
    this.ivMore = ivMore;
    this.ivOrganizeName = ivOrganizeName;
    this.ivVerified = ivVerified;
    this.llFansTab = llFansTab;
    this.llFollow = llFollow;
    this.llFollowTab = llFollowTab;
    this.llLikeCollectTab = llLikeCollectTab;
    this.llPostTab = llPostTab;
    this.tipsLayout = tipsLayout;
    this.tvFansNum = tvFansNum;
    this.tvFansNumTitle = tvFansNumTitle;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowNumTitle = tvFollowNumTitle;
    this.tvIdentityName = tvIdentityName;
    this.tvLikeCollectNum = tvLikeCollectNum;
    this.tvLikeCollectNumTitle = tvLikeCollectNumTitle;
    this.tvNickname = tvNickname;
    this.tvPostCount = tvPostCount;
    this.tvPostCountTitle = tvPostCountTitle;
    this.tvSignature = tvSignature;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleNickName = tvTitleNickName;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vSpace = vSpace;
    this.vStub = vStub;
    this.viewBack = viewBack;
    this.vpInfo = vpInfo;
  }

  /**
   * Returns the exact view passed to bind. On the inflate paths that is the freshly inflated root,
   * which is inside parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root element are not turned into
   * LayoutParams; the caller supplies placement when it adds the root somewhere.
   */
  @NonNull
  public static GaltanorActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build LayoutParams matching that parent's type,
   * while attachToRoot stays false. Because of that, the inflater always returns the layout root
   * rather than the parent, which is the view bind must receive.
   */
  @NonNull
  public static GaltanorActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galtanor_activity_member_detail, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException, so a
    // non-null parent is a precondition of attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each of the 36 IDs beneath rootView in the order written and stops at the first that
   * returns null, so when several are absent only the earliest is reported. For example, with
   * iv_medal and tv_nickname both missing, the message names iv_medal. Each result is assigned to
   * a variable of the field's declared class, so a view of the wrong class under an ID throws
   * ClassCastException at that lookup instead. Works on any tree, not only one from inflate.
   */
  @NonNull
  public static GaltanorActivityMemberDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the children of rootView and not rootView itself, so an ID
      // placed on the root element reads as missing. With duplicate IDs, it returns the match
      // under the earliest child.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fade_tool_bar;
      FadingBackgroundFrameLayout fadeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fadeToolBar == null) {
        break missingId;
      }

      id = R.id.fl_stub;
      FrameLayout flStub = ViewBindings.findChildViewById(rootView, id);
      if (flStub == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_organize_name;
      ImageView ivOrganizeName = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganizeName == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.ll_fans_tab;
      LinearLayout llFansTab = ViewBindings.findChildViewById(rootView, id);
      if (llFansTab == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_follow_tab;
      LinearLayout llFollowTab = ViewBindings.findChildViewById(rootView, id);
      if (llFollowTab == null) {
        break missingId;
      }

      id = R.id.ll_like_collect_tab;
      LinearLayout llLikeCollectTab = ViewBindings.findChildViewById(rootView, id);
      if (llLikeCollectTab == null) {
        break missingId;
      }

      id = R.id.ll_post_tab;
      LinearLayout llPostTab = ViewBindings.findChildViewById(rootView, id);
      if (llPostTab == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num_title;
      TextView tvFansNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num_title;
      TextView tvFollowNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_identity_name;
      TextView tvIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityName == null) {
        break missingId;
      }

      id = R.id.tv_like_collect_num;
      TextView tvLikeCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_like_collect_num_title;
      TextView tvLikeCollectNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCollectNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_post_count;
      TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCount == null) {
        break missingId;
      }

      id = R.id.tv_post_count_title;
      TextView tvPostCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_nick_name;
      TextView tvTitleNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNickName == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_stub;
      View vStub = ViewBindings.findChildViewById(rootView, id);
      if (vStub == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.vp_info;
      ViewPager vpInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The FrameLayout cast is the last check, so a
      // root of another class surfaces as ClassCastException, and only after all IDs resolve.
      return new GaltanorActivityMemberDetailBinding((FrameLayout) rootView, appBarLayout,
          fadeToolBar, flStub, ivAvatar, ivFollowIcon, ivMedal, ivMore, ivOrganizeName, ivVerified,
          llFansTab, llFollow, llFollowTab, llLikeCollectTab, llPostTab, tipsLayout, tvFansNum,
          tvFansNumTitle, tvFollow, tvFollowNum, tvFollowNumTitle, tvIdentityName, tvLikeCollectNum,
          tvLikeCollectNumTitle, tvNickname, tvPostCount, tvPostCountTitle, tvSignature, tvSubTitle,
          tvTitleNickName, vLine1, vLine2, vLine3, vSpace, vStub, viewBack, vpInfo);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // without a bare number; it throws Resources.NotFoundException instead if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so handlers for other exception types will not
    // catch it; every variant of this layout resource that reaches bind must contain all 36 IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
