/*
 * Binds the vote-creation layout. Its root is a LinearLayout rather than the ConstraintLayout used
 * by the other bindings here, so getRoot and the cast in bind use LinearLayout. Both inflate
 * overloads end in bind, which does one ordered pass of lookups and a single constructor call, or
 * throws naming the first absent id. Fields are assigned only in the private constructor and never
 * change afterwards.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

/**
 * View binding for galtanor_activity_vote_create, rooted at a LinearLayout; all twenty-five children
 * are required and found once in bind, so removing or renaming any id breaks bind for the whole
 * screen.
 */
public final class GaltanorActivityVoteCreateBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to LinearLayout. A layout with any other root class fails
   * that cast when bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMaxChoiceSetting;

  @NonNull
  public final EditText etVoteTitle;

  /**
   * Typed as ConstraintLayout, so the element with this id must be a ConstraintLayout or subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flTopBar;

  @NonNull
  public final ImageView ivOptionDecrease;

  @NonNull
  public final ImageView ivOptionIncrease;

  @NonNull
  public final LinearLayout llChooseTime;

  @NonNull
  public final LinearLayout llVoteType;

  /**
   * Typed as NestedScrollView. A plain ScrollView with this id fails the cast in bind, because
   * NestedScrollView is not a subclass of ScrollView.
   */
  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * Typed as the project's SwitchIOSButton, so the layout element must be that class or a
   * subclass.
   */
  @NonNull
  public final SwitchIOSButton scAddPicture;

  /**
   * Typed as ExtendedTextView rather than TextView. A plain TextView carrying this id would fail
   * the cast in bind.
   */
  @NonNull
  public final ExtendedTextView tvAddOptionItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Like tvAddOptionItem, this is an ExtendedTextView, and the layout must declare that class.
   */
  @NonNull
  public final ExtendedTextView tvCustomTime;

  @NonNull
  public final TextView tvMaxChoiceTitle;

  /**
   * Declared EditText, so the element with this id must be an EditText or subclass. A TextView
   * there throws ClassCastException in bind.
   */
  @NonNull
  public final EditText tvRequireChoiceSize;

  @NonNull
  public final TextView tvSelectCustom;

  /**
   * The four day fields follow string order of their ids, which puts day30 before day7. bind
   * checks them in that same order.
   */
  @NonNull
  public final TextView tvSelectDay1;

  @NonNull
  public final TextView tvSelectDay3;

  @NonNull
  public final TextView tvSelectDay30;

  @NonNull
  public final TextView tvSelectDay7;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteTypeMultiple;

  @NonNull
  public final TextView tvVoteTypeSingle;

  /**
   * Plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View viewOptionMax;

  /**
   * Only bind calls this, because it is private. Its parameters follow the lookup order, so adding
   * a view means extending the field list, this signature, the lookup chain and the call at the
   * end of bind together.
   */
  private GaltanorActivityVoteCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMaxChoiceSetting, @NonNull EditText etVoteTitle,
      @NonNull ConstraintLayout flTopBar, @NonNull ImageView ivOptionDecrease,
      @NonNull ImageView ivOptionIncrease, @NonNull LinearLayout llChooseTime,
      @NonNull LinearLayout llVoteType, @NonNull NestedScrollView nsContent,
      @NonNull RecyclerView rvOptions, @NonNull SwitchIOSButton scAddPicture,
      @NonNull ExtendedTextView tvAddOptionItem, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull ExtendedTextView tvCustomTime,
      @NonNull TextView tvMaxChoiceTitle, @NonNull EditText tvRequireChoiceSize,
      @NonNull TextView tvSelectCustom, @NonNull TextView tvSelectDay1,
      @NonNull TextView tvSelectDay3, @NonNull TextView tvSelectDay30,
      @NonNull TextView tvSelectDay7, @NonNull TextView tvTitle,
      @NonNull TextView tvVoteTypeMultiple, @NonNull TextView tvVoteTypeSingle,
      @NonNull View viewOptionMax) {
    this.rootView = rootView;
    this.clMaxChoiceSetting = clMaxChoiceSetting;
    this.etVoteTitle = etVoteTitle;
    this.flTopBar = flTopBar;
    this.ivOptionDecrease = ivOptionDecrease;
    this.ivOptionIncrease = ivOptionIncrease;
    this.llChooseTime = llChooseTime;
    this.llVoteType = llVoteType;
    this.nsContent = nsContent;
    this.rvOptions = rvOptions;
    this.scAddPicture = scAddPicture;
    this.tvAddOptionItem = tvAddOptionItem;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCustomTime = tvCustomTime;
    this.tvMaxChoiceTitle = tvMaxChoiceTitle;
    this.tvRequireChoiceSize = tvRequireChoiceSize;
    this.tvSelectCustom = tvSelectCustom;
    this.tvSelectDay1 = tvSelectDay1;
    this.tvSelectDay3 = tvSelectDay3;
    this.tvSelectDay30 = tvSelectDay30;
    this.tvSelectDay7 = tvSelectDay7;
    this.tvTitle = tvTitle;
    this.tvVoteTypeMultiple = tvVoteTypeMultiple;
    this.tvVoteTypeSingle = tvVoteTypeSingle;
    this.viewOptionMax = viewOptionMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout from bind. After inflate without attaching, the caller still has to
    // add it to a window or parent.
    return rootView;
  }

  @NonNull
  public static GaltanorActivityVoteCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityVoteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. attachToParent is applied separately below,
    // so bind always receives the root itself.
    View root = inflater.inflate(R.layout.galtanor_activity_vote_create, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaltanorActivityVoteCreateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The lookups run in the string order of the ids, and the first null leaves the block. So with
    // several ids missing, only the earliest is reported and the rest stay unchecked.
    missingId: {
      id = R.id.cl_max_choice_setting;
      // findChildViewById searches beneath rootView, not rootView itself. The generic result is
      // cast at this assignment, so a view of another class throws here rather than breaking out.
      ConstraintLayout clMaxChoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (clMaxChoiceSetting == null) {
        break missingId;
      }

      id = R.id.et_vote_title;
      EditText etVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (etVoteTitle == null) {
        break missingId;
      }

      id = R.id.fl_top_bar;
      ConstraintLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.iv_option_decrease;
      ImageView ivOptionDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionDecrease == null) {
        break missingId;
      }

      id = R.id.iv_option_increase;
      ImageView ivOptionIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIncrease == null) {
        break missingId;
      }

      id = R.id.ll_choose_time;
      LinearLayout llChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTime == null) {
        break missingId;
      }

      id = R.id.ll_vote_type;
      LinearLayout llVoteType = ViewBindings.findChildViewById(rootView, id);
      if (llVoteType == null) {
        break missingId;
      }

      id = R.id.ns_content;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.sc_add_picture;
      // The cast to SwitchIOSButton happens at this assignment. A stock switch widget with this id
      // throws ClassCastException here instead of taking the break.
      SwitchIOSButton scAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (scAddPicture == null) {
        break missingId;
      }

      id = R.id.tv_add_option_item;
      ExtendedTextView tvAddOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOptionItem == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      ExtendedTextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_max_choice_title;
      TextView tvMaxChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxChoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_require_choice_size;
      // The EditText cast happens here. A TextView with this id fails before the null check is
      // reached.
      EditText tvRequireChoiceSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireChoiceSize == null) {
        break missingId;
      }

      id = R.id.tv_select_custom;
      TextView tvSelectCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCustom == null) {
        break missingId;
      }

      id = R.id.tv_select_day1;
      TextView tvSelectDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDay1 == null) {
        break missingId;
      }

      id = R.id.tv_select_day3;
      TextView tvSelectDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDay3 == null) {
        break missingId;
      }

      // Checked before day7 because "day30" sorts before "day7". If both are absent, the message
      // names tv_select_day30.
      id = R.id.tv_select_day30;
      TextView tvSelectDay30 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDay30 == null) {
        break missingId;
      }

      id = R.id.tv_select_day7;
      TextView tvSelectDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDay7 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote_type_multiple;
      TextView tvVoteTypeMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTypeMultiple == null) {
        break missingId;
      }

      id = R.id.tv_vote_type_single;
      TextView tvVoteTypeSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTypeSingle == null) {
        break missingId;
      }

      id = R.id.view_option_max;
      View viewOptionMax = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionMax == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The root cast to LinearLayout
      // happens here, after every child check.
      return new GaltanorActivityVoteCreateBinding((LinearLayout) rootView, clMaxChoiceSetting,
          etVoteTitle, flTopBar, ivOptionDecrease, ivOptionIncrease, llChooseTime, llVoteType,
          nsContent, rvOptions, scAddPicture, tvAddOptionItem, tvCancel, tvConfirm, tvCustomTime,
          tvMaxChoiceTitle, tvRequireChoiceSize, tvSelectCustom, tvSelectDay1, tvSelectDay3,
          tvSelectDay30, tvSelectDay7, tvTitle, tvVoteTypeMultiple, tvVoteTypeSingle,
          viewOptionMax);
    }
    // id holds the lookup that broke out. For example, if tv_confirm and view_option_max are both
    // missing, this names tv_confirm in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
