/*
 * Turns the activity_protocol_policy layout into one object that holds a typed reference to its
 * root LinearLayout and to thirteen views inside it. Both inflate overloads end in bind. bind
 * looks up each view by id and is the only caller of the private constructor, so a finished
 * instance never holds a null field. All fields are final and set once, so an instance keeps no
 * other state.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class ActivityProtocolPolicyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same View that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linChildrenInfo;

  @NonNull
  public final LinearLayout linManagementStandards;

  @NonNull
  public final LinearLayout linPrivacyPolicy;

  @NonNull
  public final LinearLayout linThirdPartyInfo;

  @NonNull
  public final LinearLayout linUserAgreement;

  @NonNull
  public final LinearLayout linUserInfo;

  @NonNull
  public final LinearLayout linUserPolicy;

  @NonNull
  public final LinearLayout linUserPrivacyPolicy;

  @NonNull
  public final LinearLayout linWithdrawPrivacyPolicy;

  @NonNull
  public final LinearLayout llLicenseInfo;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after checking
   * every lookup. It stores the arguments without checking them again.
   */
  private ActivityProtocolPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linChildrenInfo, @NonNull LinearLayout linManagementStandards,
      @NonNull LinearLayout linPrivacyPolicy, @NonNull LinearLayout linThirdPartyInfo,
      @NonNull LinearLayout linUserAgreement, @NonNull LinearLayout linUserInfo,
      @NonNull LinearLayout linUserPolicy, @NonNull LinearLayout linUserPrivacyPolicy,
      @NonNull LinearLayout linWithdrawPrivacyPolicy, @NonNull LinearLayout llLicenseInfo,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linChildrenInfo = linChildrenInfo;
    this.linManagementStandards = linManagementStandards;
    this.linPrivacyPolicy = linPrivacyPolicy;
    this.linThirdPartyInfo = linThirdPartyInfo;
    this.linUserAgreement = linUserAgreement;
    this.linUserInfo = linUserInfo;
    this.linUserPolicy = linUserPolicy;
    this.linUserPrivacyPolicy = linUserPrivacyPolicy;
    this.linWithdrawPrivacyPolicy = linWithdrawPrivacyPolicy;
    this.llLicenseInfo = llLicenseInfo;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns LinearLayout rather than View, so callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but attach is always
    // false. Attaching happens on the next lines instead, and a true attachToParent needs a
    // non-null parent there.
    View root = inflater.inflate(R.layout.activity_protocol_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere. That view must be a LinearLayout, or
   * the cast at construction throws ClassCastException, and that cast runs only after every lookup
   * succeeds.
   */
  @NonNull
  public static ActivityProtocolPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both lin_user_info and
      // tv_title were absent, id would still hold R.id.lin_user_info when the block is left, and
      // only that name would be reported.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_children_info;
      LinearLayout linChildrenInfo = ViewBindings.findChildViewById(rootView, id);
      if (linChildrenInfo == null) {
        break missingId;
      }

      id = R.id.lin_management_standards;
      LinearLayout linManagementStandards = ViewBindings.findChildViewById(rootView, id);
      if (linManagementStandards == null) {
        break missingId;
      }

      id = R.id.lin_privacy_policy;
      LinearLayout linPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lin_third_party_info;
      LinearLayout linThirdPartyInfo = ViewBindings.findChildViewById(rootView, id);
      if (linThirdPartyInfo == null) {
        break missingId;
      }

      id = R.id.lin_user_agreement;
      LinearLayout linUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linUserAgreement == null) {
        break missingId;
      }

      id = R.id.lin_user_info;
      LinearLayout linUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (linUserInfo == null) {
        break missingId;
      }

      id = R.id.lin_user_policy;
      LinearLayout linUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linUserPolicy == null) {
        break missingId;
      }

      id = R.id.lin_user_privacy_policy;
      LinearLayout linUserPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linUserPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lin_withdraw_privacy_policy;
      LinearLayout linWithdrawPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linWithdrawPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_license_info;
      LinearLayout llLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLicenseInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, which is why every public field can
      // carry NonNull.
      return new ActivityProtocolPolicyBinding((LinearLayout) rootView, ivIcon, linChildrenInfo,
          linManagementStandards, linPrivacyPolicy, linThirdPartyInfo, linUserAgreement,
          linUserInfo, linUserPolicy, linUserPrivacyPolicy, linWithdrawPrivacyPolicy, llLicenseInfo,
          titleBar, tvTitle);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
