/*
 * Binds one settings row whose ConstraintLayout root holds two AppCompatImageViews and two
 * TextViews, all located by id. inflate creates the row from its layout resource and hands it to
 * bind. bind performs four lookups in order and constructs the binding only if each returns a
 * view. Otherwise it throws a NullPointerException naming the id that failed.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class SettingItemCheckUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so bind's assignment throws ClassCastException if the view under
   * this id is a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView ivCheckUpdateArrow;

  @NonNull
  public final AppCompatImageView ivCheckUpdateNotify;

  @NonNull
  public final TextView tvSummaryCheckUpdate;

  @NonNull
  public final TextView tvTitleCheckUpdate;

  /**
   * Private; bind is the only caller and passes the root cast to ConstraintLayout plus four
   * non-null children.
   */
  private SettingItemCheckUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckUpdateArrow,
      @NonNull AppCompatImageView ivCheckUpdateNotify, @NonNull TextView tvSummaryCheckUpdate,
      @NonNull TextView tvTitleCheckUpdate) {
    this.rootView = rootView;
    this.ivCheckUpdateArrow = ivCheckUpdateArrow;
    this.ivCheckUpdateNotify = ivCheckUpdateNotify;
    this.tvSummaryCheckUpdate = tvSummaryCheckUpdate;
    this.tvTitleCheckUpdate = tvTitleCheckUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, shapes layout params without attaching; attachment is done by
    // addView below.
    View root = inflater.inflate(R.layout.setting_item_check_update, parent, false);
    // Calls addView on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemCheckUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block with id holding the id just tried; the constructor
    // runs only if no break happens.
    missingId: {
      id = R.id.iv_check_update_arrow;
      AppCompatImageView ivCheckUpdateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUpdateArrow == null) {
        break missingId;
      }

      id = R.id.iv_check_update_notify;
      AppCompatImageView ivCheckUpdateNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUpdateNotify == null) {
        break missingId;
      }

      id = R.id.tv_summary_check_update;
      TextView tvSummaryCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCheckUpdate == null) {
        break missingId;
      }

      // Final lookup: if tv_title_check_update alone is missing, the three earlier checks pass and
      // the message names this id.
      id = R.id.tv_title_check_update;
      TextView tvTitleCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCheckUpdate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all four lookups succeed.
      return new SettingItemCheckUpdateBinding((ConstraintLayout) rootView, ivCheckUpdateArrow,
          ivCheckUpdateNotify, tvSummaryCheckUpdate, tvTitleCheckUpdate);
    }
    // Converts the numeric id left by the break into its resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
