/*
 * Turns the activity_setting_me layout into one object that holds typed references to its root
 * RelativeLayout and to thirteen views inside it, one of them a SettingCheckUpdateView. Both
 * inflate overloads lead into bind, the only caller of the private constructor. bind reaches the
 * constructor only after every lookup has returned a view. All fields are final and set once, so
 * the object carries no state beyond these references.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.SettingCheckUpdateView;
import com.cyderix.dreamcar.R;

public final class ActivitySettingMeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout here, unlike the LinearLayout roots in the other bindings, so bind casts
   * the given root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingCheckUpdateView checkUpdateView;

  @NonNull
  public final FrameLayout flCleanLoading;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linAccountCancellation;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout linCleanCache;

  @NonNull
  public final LinearLayout linThirdParty;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCleaning;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingMeBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingCheckUpdateView checkUpdateView, @NonNull FrameLayout flCleanLoading,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linAccountCancellation,
      @NonNull LinearLayout linAddress, @NonNull LinearLayout linCleanCache,
      @NonNull LinearLayout linThirdParty, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvCacheSize, @NonNull TextView tvCleaning, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvLogout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkUpdateView = checkUpdateView;
    this.flCleanLoading = flCleanLoading;
    this.ivIcon = ivIcon;
    this.linAccountCancellation = linAccountCancellation;
    this.linAddress = linAddress;
    this.linCleanCache = linCleanCache;
    this.linThirdParty = linThirdParty;
    this.titleBar = titleBar;
    this.tvCacheSize = tvCacheSize;
    this.tvCleaning = tvCleaning;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLogout = tvLogout;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root narrowed to RelativeLayout; it is the same object that was given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false. The root is
    // left detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView below adds the root,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setting_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, as long as it contains all thirteen ids. The root must be
   * a RelativeLayout, otherwise the final cast throws ClassCastException once the lookups have
   * passed.
   */
  @NonNull
  public static ActivitySettingMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id and stop at the first miss. If tv_cleaning and
      // tv_logout were both absent, only tv_cleaning would be reported.
      id = R.id.check_update_view;
      // The lookup's result is cast to the declared variable type. A view with this id but of
      // another class would throw ClassCastException here rather than come back as null.
      SettingCheckUpdateView checkUpdateView = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateView == null) {
        break missingId;
      }

      id = R.id.fl_clean_loading;
      FrameLayout flCleanLoading = ViewBindings.findChildViewById(rootView, id);
      if (flCleanLoading == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_account_cancellation;
      LinearLayout linAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (linAccountCancellation == null) {
        break missingId;
      }

      id = R.id.lin_address;
      LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.lin_clean_cache;
      LinearLayout linCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (linCleanCache == null) {
        break missingId;
      }

      id = R.id.lin_third_party;
      LinearLayout linThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (linThirdParty == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_cleaning;
      TextView tvCleaning = ViewBindings.findChildViewById(rootView, id);
      if (tvCleaning == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all thirteen views were found. The arguments must follow the
      // constructor's parameter order, because several share the type LinearLayout or TextView and
      // a swap would still compile.
      return new ActivitySettingMeBinding((RelativeLayout) rootView, checkUpdateView, flCleanLoading,
          ivIcon, linAccountCancellation, linAddress, linCleanCache, linThirdParty, titleBar,
          tvCacheSize, tvCleaning, tvCurrentVersion, tvLogout, tvTitle);
    }
    // Converts the int left in id to its resource name, so the NullPointerException message names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
