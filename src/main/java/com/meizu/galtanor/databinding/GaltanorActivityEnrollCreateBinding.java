/*
 * Binds the views of the galtanor_activity_enroll_create layout to typed final fields, so callers
 * can reach them without their own lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated tree to bind directly.
 * bind looks up thirty-one child ids in a fixed order and builds the object only when every one is
 * found; otherwise it throws, naming the first missing id. The root must be a LinearLayout, and
 * getRoot hands back that same root.
 */
package com.meizu.galtanor.databinding;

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

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorActivityEnrollCreateBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout because bind casts the given root to that type; callers
   * get it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the private constructor from a lookup in bind that
   * was checked for null, so it is never null on a constructed binding.
   */
  @NonNull
  public final ConstraintLayout clInputIntroduce;

  @NonNull
  public final ConstraintLayout clInputLocation;

  @NonNull
  public final ExtendedTextView etAddEditItem;

  @NonNull
  public final EditText etEnrollIntroduce;

  @NonNull
  public final EditText etEnrollLocationInput;

  @NonNull
  public final EditText etEnrollNameInput;

  @NonNull
  public final EditText etEnrollPartakeNumInput;

  @NonNull
  public final EditText etEnrollPassNumInput;

  @NonNull
  public final ConstraintLayout flTopBar;

  @NonNull
  public final ImageView ivEnrollPartakeNumIcon;

  @NonNull
  public final ImageView ivEnrollPassNumIcon;

  @NonNull
  public final LinearLayout llChooseTime;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvInputs;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEnrollIntroduceTitle;

  @NonNull
  public final TextView tvEnrollLocationTitle;

  @NonNull
  public final TextView tvEnrollPartakeNumTitle;

  @NonNull
  public final TextView tvEnrollPassNumTitle;

  @NonNull
  public final TextView tvEnrollRequireTitle;

  @NonNull
  public final ExtendedTextView tvEnrollTimeChoose;

  @NonNull
  public final TextView tvEnrollTimeTitle;

  @NonNull
  public final TextView tvIntroCounter;

  @NonNull
  public final TextView tvLocationCounter;

  @NonNull
  public final TextView tvSelectCustom;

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

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments unchanged and
   * checks nothing itself, relying on bind's null checks having already run.
   */
  private GaltanorActivityEnrollCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInputIntroduce, @NonNull ConstraintLayout clInputLocation,
      @NonNull ExtendedTextView etAddEditItem, @NonNull EditText etEnrollIntroduce,
      @NonNull EditText etEnrollLocationInput, @NonNull EditText etEnrollNameInput,
      @NonNull EditText etEnrollPartakeNumInput, @NonNull EditText etEnrollPassNumInput,
      @NonNull ConstraintLayout flTopBar, @NonNull ImageView ivEnrollPartakeNumIcon,
      @NonNull ImageView ivEnrollPassNumIcon, @NonNull LinearLayout llChooseTime,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvInputs,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvEnrollIntroduceTitle, @NonNull TextView tvEnrollLocationTitle,
      @NonNull TextView tvEnrollPartakeNumTitle, @NonNull TextView tvEnrollPassNumTitle,
      @NonNull TextView tvEnrollRequireTitle, @NonNull ExtendedTextView tvEnrollTimeChoose,
      @NonNull TextView tvEnrollTimeTitle, @NonNull TextView tvIntroCounter,
      @NonNull TextView tvLocationCounter, @NonNull TextView tvSelectCustom,
      @NonNull TextView tvSelectDay1, @NonNull TextView tvSelectDay3,
      @NonNull TextView tvSelectDay30, @NonNull TextView tvSelectDay7, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInputIntroduce = clInputIntroduce;
    this.clInputLocation = clInputLocation;
    this.etAddEditItem = etAddEditItem;
    this.etEnrollIntroduce = etEnrollIntroduce;
    this.etEnrollLocationInput = etEnrollLocationInput;
    this.etEnrollNameInput = etEnrollNameInput;
    this.etEnrollPartakeNumInput = etEnrollPartakeNumInput;
    this.etEnrollPassNumInput = etEnrollPassNumInput;
    this.flTopBar = flTopBar;
    this.ivEnrollPartakeNumIcon = ivEnrollPartakeNumIcon;
    this.ivEnrollPassNumIcon = ivEnrollPassNumIcon;
    this.llChooseTime = llChooseTime;
    this.nestedScrollView = nestedScrollView;
    this.rvInputs = rvInputs;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEnrollIntroduceTitle = tvEnrollIntroduceTitle;
    this.tvEnrollLocationTitle = tvEnrollLocationTitle;
    this.tvEnrollPartakeNumTitle = tvEnrollPartakeNumTitle;
    this.tvEnrollPassNumTitle = tvEnrollPassNumTitle;
    this.tvEnrollRequireTitle = tvEnrollRequireTitle;
    this.tvEnrollTimeChoose = tvEnrollTimeChoose;
    this.tvEnrollTimeTitle = tvEnrollTimeTitle;
    this.tvIntroCounter = tvIntroCounter;
    this.tvLocationCounter = tvLocationCounter;
    this.tvSelectCustom = tvSelectCustom;
    this.tvSelectDay1 = tvSelectDay1;
    this.tvSelectDay3 = tvSelectDay3;
    this.tvSelectDay30 = tvSelectDay30;
    this.tvSelectDay7 = tvSelectDay7;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view bind was given, already cast, and the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from its XML layout attributes;
   * whoever adds it to a container later must supply them.
   */
  @NonNull
  public static GaltanorActivityEnrollCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaltanorActivityEnrollCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, because
    // inflating with attach true would return the parent instead of the layout's root; parent is
    // used here only to build the root's layout params, and the attaching is done by addView.
    View root = inflater.inflate(R.layout.galtanor_activity_enroll_create, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, or parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always gets the layout's own root, so the checks run against the same tree whether or
    // not it was attached.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout holding all the ids below; binding the
   * same tree twice gives two objects whose fields point at the same view instances.
   */
  @NonNull
  public static GaltanorActivityEnrollCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in this fixed order and stop at the first null. When several ids are
    // missing, only the earliest one in this sequence is reported, so reordering the checks
    // changes which id appears in the exception.
    missingId: {
      id = R.id.cl_input_introduce;
      ConstraintLayout clInputIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (clInputIntroduce == null) {
        break missingId;
      }

      id = R.id.cl_input_location;
      ConstraintLayout clInputLocation = ViewBindings.findChildViewById(rootView, id);
      if (clInputLocation == null) {
        break missingId;
      }

      id = R.id.et_add_edit_item;
      ExtendedTextView etAddEditItem = ViewBindings.findChildViewById(rootView, id);
      if (etAddEditItem == null) {
        break missingId;
      }

      id = R.id.et_enroll_introduce;
      EditText etEnrollIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etEnrollIntroduce == null) {
        break missingId;
      }

      id = R.id.et_enroll_location_input;
      EditText etEnrollLocationInput = ViewBindings.findChildViewById(rootView, id);
      if (etEnrollLocationInput == null) {
        break missingId;
      }

      id = R.id.et_enroll_name_input;
      EditText etEnrollNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etEnrollNameInput == null) {
        break missingId;
      }

      id = R.id.et_enroll_partake_num_input;
      EditText etEnrollPartakeNumInput = ViewBindings.findChildViewById(rootView, id);
      if (etEnrollPartakeNumInput == null) {
        break missingId;
      }

      id = R.id.et_enroll_pass_num_input;
      EditText etEnrollPassNumInput = ViewBindings.findChildViewById(rootView, id);
      if (etEnrollPassNumInput == null) {
        break missingId;
      }

      id = R.id.fl_top_bar;
      ConstraintLayout flTopBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopBar == null) {
        break missingId;
      }

      id = R.id.iv_enroll_partake_num_icon;
      ImageView ivEnrollPartakeNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEnrollPartakeNumIcon == null) {
        break missingId;
      }

      id = R.id.iv_enroll_pass_num_icon;
      ImageView ivEnrollPassNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEnrollPassNumIcon == null) {
        break missingId;
      }

      id = R.id.ll_choose_time;
      LinearLayout llChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTime == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_inputs;
      RecyclerView rvInputs = ViewBindings.findChildViewById(rootView, id);
      if (rvInputs == null) {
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

      id = R.id.tv_enroll_introduce_title;
      TextView tvEnrollIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_enroll_location_title;
      TextView tvEnrollLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_enroll_partake_num_title;
      TextView tvEnrollPartakeNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollPartakeNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_enroll_pass_num_title;
      TextView tvEnrollPassNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollPassNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_enroll_require_title;
      TextView tvEnrollRequireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollRequireTitle == null) {
        break missingId;
      }

      id = R.id.tv_enroll_time_choose;
      ExtendedTextView tvEnrollTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollTimeChoose == null) {
        break missingId;
      }

      id = R.id.tv_enroll_time_title;
      TextView tvEnrollTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_intro_counter;
      TextView tvIntroCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroCounter == null) {
        break missingId;
      }

      id = R.id.tv_location_counter;
      TextView tvLocationCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCounter == null) {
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

      // R.id.tv_title and R.id.fl_top_bar are the same ids the info-input binding uses. The search
      // starts from rootView, so only views in this tree are matched.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. A root of another type that still holds
      // every id passes all the checks above and then fails here with ClassCastException, not with
      // the missing-view message.
      return new GaltanorActivityEnrollCreateBinding((LinearLayout) rootView, clInputIntroduce,
          clInputLocation, etAddEditItem, etEnrollIntroduce, etEnrollLocationInput, etEnrollNameInput,
          etEnrollPartakeNumInput, etEnrollPassNumInput, flTopBar, ivEnrollPartakeNumIcon,
          ivEnrollPassNumIcon, llChooseTime, nestedScrollView, rvInputs, tvCancel, tvConfirm,
          tvEnrollIntroduceTitle, tvEnrollLocationTitle, tvEnrollPartakeNumTitle,
          tvEnrollPassNumTitle, tvEnrollRequireTitle, tvEnrollTimeChoose, tvEnrollTimeTitle,
          tvIntroCounter, tvLocationCounter, tvSelectCustom, tvSelectDay1, tvSelectDay3,
          tvSelectDay30, tvSelectDay7, tvTitle);
    }
    // Example: if tv_confirm is absent and the fifteen ids checked before it were found, id holds
    // R.id.tv_confirm here. getResourceName returns its package-qualified form ending in
    // ":id/tv_confirm", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // local String reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
