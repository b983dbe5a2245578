/*
 * Gives typed access to the views of the enroll management layout, including views from libraries
 * and other modules such as AppBarLayout, RecyclerView, InterceptableCoordinatorLayout and
 * TipsLayoutView. Calls flow from either inflate overload into bind, or straight into bind for a
 * tree inflated elsewhere. bind resolves each id in a fixed order and passes all views to the
 * private constructor, which only stores them. The instance keeps no state beyond these final
 * references and the root returned by getRoot, so a fresh one is built for each inflated tree.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.meizu.galtanor.utils.InterceptableCoordinatorLayout;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

/**
 * Binds the views of galtanor_activity_enroll_manage to typed fields. All thirty-six child views are
 * required; if any is absent from the inflated tree, bind() throws before an instance exists.
 */
public final class GaltanorActivityEnrollManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCardView1;

  @NonNull
  public final ConstraintLayout clCardView2;

  @NonNull
  public final ConstraintLayout clCardView3;

  @NonNull
  public final ConstraintLayout clSearchType;

  @NonNull
  public final ConstraintLayout clTopicCard;

  @NonNull
  public final InterceptableCoordinatorLayout coordinator;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as ConstraintLayout, so the view with id fl_top_bar must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout flTopBar;

  /**
   * This field and listTipsLayout share the TipsLayoutView type but come from distinct ids,
   * full_tips_layout and list_tips_layout. Swapping the two ids in the layout would not make bind
   * fail; it would only swap which view each field reaches.
   */
  @NonNull
  public final TipsLayoutView fullTipsLayout;

  @NonNull
  public final ImageView ivAngle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TipsLayoutView listTipsLayout;

  @NonNull
  public final LinearLayout llChooseType;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Only the reference is bound; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvInfos;

  @NonNull
  public final TextView tvEnrollTitle;

  @NonNull
  public final TextView tvOverdueTime;

  @NonNull
  public final TextView tvOverdueTimeTitle;

  /**
   * The partake and pass counts each use three separate TextViews: value, maximum and title. This
   * class sets no text on any of them, so each shows whatever the layout gives it until calling
   * code changes it.
   */
  @NonNull
  public final TextView tvPartakeNum;

  @NonNull
  public final TextView tvPartakeNumMax;

  @NonNull
  public final TextView tvPartakeNumTitle;

  @NonNull
  public final TextView tvPassNum;

  @NonNull
  public final TextView tvPassNumMax;

  @NonNull
  public final TextView tvPassNumTitle;

  @NonNull
  public final TextView tvSearchType;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectCanceled;

  @NonNull
  public final TextView tvSelectNotPass;

  @NonNull
  public final TextView tvSelectPass;

  @NonNull
  public final TextView tvSelectVerifying;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class under v_action_bar, view_divider1,
   * view_divider2 and view_fade_bg. Callers that need subclass methods have to cast themselves.
   */
  @NonNull
  public final View vActionBar;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewFadeBg;

  /**
   * Private, so every instance comes from bind, which has null-checked each argument; the body
   * only stores the references.
   */
  private GaltanorActivityEnrollManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clCardView1,
      @NonNull ConstraintLayout clCardView2, @NonNull ConstraintLayout clCardView3,
      @NonNull ConstraintLayout clSearchType, @NonNull ConstraintLayout clTopicCard,
      @NonNull InterceptableCoordinatorLayout coordinator, @NonNull EditText etSearch,
      @NonNull ConstraintLayout flTopBar, @NonNull TipsLayoutView fullTipsLayout,
      @NonNull ImageView ivAngle, @NonNull ImageView ivCancel,
      @NonNull TipsLayoutView listTipsLayout, @NonNull LinearLayout llChooseType,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvInfos,
      @NonNull TextView tvEnrollTitle, @NonNull TextView tvOverdueTime,
      @NonNull TextView tvOverdueTimeTitle, @NonNull TextView tvPartakeNum,
      @NonNull TextView tvPartakeNumMax, @NonNull TextView tvPartakeNumTitle,
      @NonNull TextView tvPassNum, @NonNull TextView tvPassNumMax,
      @NonNull TextView tvPassNumTitle, @NonNull TextView tvSearchType,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectCanceled,
      @NonNull TextView tvSelectNotPass, @NonNull TextView tvSelectPass,
      @NonNull TextView tvSelectVerifying, @NonNull TextView tvTitle, @NonNull View vActionBar,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull View viewFadeBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clCardView1 = clCardView1;
    this.clCardView2 = clCardView2;
    this.clCardView3 = clCardView3;
    this.clSearchType = clSearchType;
    this.clTopicCard = clTopicCard;
    this.coordinator = coordinator;
    this.etSearch = etSearch;
    this.flTopBar = flTopBar;
    this.fullTipsLayout = fullTipsLayout;
    this.ivAngle = ivAngle;
    this.ivCancel = ivCancel;
    this.listTipsLayout = listTipsLayout;
    this.llChooseType = llChooseType;
    this.llSearch = llSearch;
    this.rvInfos = rvInfos;
    this.tvEnrollTitle = tvEnrollTitle;
    this.tvOverdueTime = tvOverdueTime;
    this.tvOverdueTimeTitle = tvOverdueTimeTitle;
    this.tvPartakeNum = tvPartakeNum;
    this.tvPartakeNumMax = tvPartakeNumMax;
    this.tvPartakeNumTitle = tvPartakeNumTitle;
    this.tvPassNum = tvPassNum;
    this.tvPassNumMax = tvPassNumMax;
    this.tvPassNumTitle = tvPassNumTitle;
    this.tvSearchType = tvSearchType;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectCanceled = tvSelectCanceled;
    this.tvSelectNotPass = tvSelectNotPass;
    this.tvSelectPass = tvSelectPass;
    this.tvSelectVerifying = tvSelectVerifying;
    this.tvTitle = tvTitle;
    this.vActionBar = vActionBar;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewFadeBg = viewFadeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaltanorActivityEnrollManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityEnrollManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false while still passing parent, so the root receives layout params
    // from parent without being added. The addView below attaches it only when attachToParent is
    // true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.galtanor_activity_enroll_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityEnrollManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw at its end, with id still set to
    // the id that was not found. The checks follow a fixed order, so only the first absent view is
    // reported even when several are missing.
    missingId: {
      id = R.id.app_bar_layout;
      // A view found under this id but of the wrong class does not take the missing-id path; the
      // cast on assignment throws ClassCastException instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_card_view_1;
      ConstraintLayout clCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (clCardView1 == null) {
        break missingId;
      }

      id = R.id.cl_card_view_2;
      ConstraintLayout clCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (clCardView2 == null) {
        break missingId;
      }

      id = R.id.cl_card_view_3;
      ConstraintLayout clCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (clCardView3 == null) {
        break missingId;
      }

      id = R.id.cl_search_type;
      ConstraintLayout clSearchType = ViewBindings.findChildViewById(rootView, id);
      if (clSearchType == null) {
        break missingId;
      }

      id = R.id.cl_topic_card;
      ConstraintLayout clTopicCard = ViewBindings.findChildViewById(rootView, id);
      if (clTopicCard == null) {
        break missingId;
      }

      id = R.id.coordinator;
      InterceptableCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // fl_top_bar, iv_cancel and tv_title also appear in the item edit binding. Lookups are made
      // under this rootView only, so the same id names in another layout do not interfere with
      // these.
      id = R.id.fl_top_bar;
      ConstraintLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.full_tips_layout;
      TipsLayoutView fullTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullTipsLayout == null) {
        break missingId;
      }

      id = R.id.iv_angle;
      ImageView ivAngle = ViewBindings.findChildViewById(rootView, id);
      if (ivAngle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.list_tips_layout;
      TipsLayoutView listTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (listTipsLayout == null) {
        break missingId;
      }

      id = R.id.ll_choose_type;
      LinearLayout llChooseType = ViewBindings.findChildViewById(rootView, id);
      if (llChooseType == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_infos;
      RecyclerView rvInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvInfos == null) {
        break missingId;
      }

      id = R.id.tv_enroll_title;
      TextView tvEnrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollTitle == null) {
        break missingId;
      }

      id = R.id.tv_overdue_time;
      TextView tvOverdueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueTime == null) {
        break missingId;
      }

      id = R.id.tv_overdue_time_title;
      TextView tvOverdueTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_partake_num;
      TextView tvPartakeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPartakeNum == null) {
        break missingId;
      }

      id = R.id.tv_partake_num_max;
      TextView tvPartakeNumMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPartakeNumMax == null) {
        break missingId;
      }

      id = R.id.tv_partake_num_title;
      TextView tvPartakeNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartakeNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_pass_num;
      TextView tvPassNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNum == null) {
        break missingId;
      }

      id = R.id.tv_pass_num_max;
      TextView tvPassNumMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNumMax == null) {
        break missingId;
      }

      id = R.id.tv_pass_num_title;
      TextView tvPassNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_type;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_canceled;
      TextView tvSelectCanceled = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCanceled == null) {
        break missingId;
      }

      id = R.id.tv_select_not_pass;
      TextView tvSelectNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNotPass == null) {
        break missingId;
      }

      id = R.id.tv_select_pass;
      TextView tvSelectPass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPass == null) {
        break missingId;
      }

      id = R.id.tv_select_verifying;
      TextView tvSelectVerifying = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVerifying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These last four lookups accept any View, so they can fail only when the id is absent,
      // never because of a type mismatch.
      id = R.id.v_action_bar;
      View vActionBar = ViewBindings.findChildViewById(rootView, id);
      if (vActionBar == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_fade_bg;
      View viewFadeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFadeBg == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root cast here is the only check on
      // the root's class, so a tree with every id present but a non-ConstraintLayout root fails at
      // this point.
      return new GaltanorActivityEnrollManageBinding((ConstraintLayout) rootView, appBarLayout,
          clCardView1, clCardView2, clCardView3, clSearchType, clTopicCard, coordinator, etSearch,
          flTopBar, fullTipsLayout, ivAngle, ivCancel, listTipsLayout, llChooseType, llSearch,
          rvInfos, tvEnrollTitle, tvOverdueTime, tvOverdueTimeTitle, tvPartakeNum, tvPartakeNumMax,
          tvPartakeNumTitle, tvPassNum, tvPassNumMax, tvPassNumTitle, tvSearchType, tvSelectAll,
          tvSelectCanceled, tvSelectNotPass, tvSelectPass, tvSelectVerifying, tvTitle, vActionBar,
          viewDivider1, viewDivider2, viewFadeBg);
    }
    // Converts the int id into its resource name, in the form package:id/entry, so that, for
    // example, a missing rv_infos is named in the message instead of shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
