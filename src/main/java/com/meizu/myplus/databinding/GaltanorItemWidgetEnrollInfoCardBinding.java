/*
 * Binds the views of the galtanor_item_widget_enroll_info_card layout, which is inflated straight
 * into a caller's container, so the bound root is that container rather than a new view. inflate
 * attaches the layout to parent and then calls bind on parent. bind finds fourteen required
 * descendants in a fixed order and builds the holder only once all are present. The first missing
 * descendant stops binding with a NullPointerException naming its resource.
 */
package com.meizu.myplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class GaltanorItemWidgetEnrollInfoCardBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind, which for inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clEnrollContent;

  @NonNull
  public final ImageView ivEnrollLocation;

  @NonNull
  public final TextView tvEnrollCheck;

  @NonNull
  public final TextView tvEnrollConfirm;

  @NonNull
  public final ExtendedTextView tvEnrollDate;

  @NonNull
  public final TextView tvEnrollDesc;

  @NonNull
  public final TextView tvEnrollInfo;

  @NonNull
  public final TextView tvEnrollLocation;

  @NonNull
  public final ExtendedTextView tvEnrollMembers;

  @NonNull
  public final TextView tvEnrollPassed;

  @NonNull
  public final TextView tvEnrollTitle;

  @NonNull
  public final TextView tvExpandAll;

  @NonNull
  public final TextView viewDivider;

  @NonNull
  public final View viewExpandMask;

  private GaltanorItemWidgetEnrollInfoCardBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clEnrollContent, @NonNull ImageView ivEnrollLocation,
      @NonNull TextView tvEnrollCheck, @NonNull TextView tvEnrollConfirm,
      @NonNull ExtendedTextView tvEnrollDate, @NonNull TextView tvEnrollDesc,
      @NonNull TextView tvEnrollInfo, @NonNull TextView tvEnrollLocation,
      @NonNull ExtendedTextView tvEnrollMembers, @NonNull TextView tvEnrollPassed,
      @NonNull TextView tvEnrollTitle, @NonNull TextView tvExpandAll,
      @NonNull TextView viewDivider, @NonNull View viewExpandMask) {
    this.rootView = rootView;
    this.clEnrollContent = clEnrollContent;
    this.ivEnrollLocation = ivEnrollLocation;
    this.tvEnrollCheck = tvEnrollCheck;
    this.tvEnrollConfirm = tvEnrollConfirm;
    this.tvEnrollDate = tvEnrollDate;
    this.tvEnrollDesc = tvEnrollDesc;
    this.tvEnrollInfo = tvEnrollInfo;
    this.tvEnrollLocation = tvEnrollLocation;
    this.tvEnrollMembers = tvEnrollMembers;
    this.tvEnrollPassed = tvEnrollPassed;
    this.tvEnrollTitle = tvEnrollTitle;
    this.tvExpandAll = tvExpandAll;
    this.viewDivider = viewDivider;
    this.viewExpandMask = viewExpandMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload: the layout is always attached to a container, and that
   * container becomes the binding root.
   */
  @NonNull
  public static GaltanorItemWidgetEnrollInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check fails fast, before any
    // inflation, with a NullPointerException whose message is just parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent rather than a separate inflated view.
    inflater.inflate(R.layout.galtanor_item_widget_enroll_info_card, parent);
    return bind(parent);
  }

  /**
   * Accepts any View with no cast; each lookup searches the root's descendants for the given id.
   */
  @NonNull
  public static GaltanorItemWidgetEnrollInfoCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // For example, if tv_enroll_desc is absent, the five lookups before it succeed, id ends as
    // R.id.tv_enroll_desc, and the eight after it never run.
    missingId: {
      id = R.id.cl_enroll_content;
      ConstraintLayout clEnrollContent = ViewBindings.findChildViewById(rootView, id);
      if (clEnrollContent == null) {
        break missingId;
      }

      id = R.id.iv_enroll_location;
      ImageView ivEnrollLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivEnrollLocation == null) {
        break missingId;
      }

      id = R.id.tv_enroll_check;
      TextView tvEnrollCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollCheck == null) {
        break missingId;
      }

      id = R.id.tv_enroll_confirm;
      TextView tvEnrollConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollConfirm == null) {
        break missingId;
      }

      // Views under tv_enroll_date and tv_enroll_members must be ExtendedTextView instances.
      // Another class there fails with a ClassCastException at the assignment, not with the
      // missing-view error.
      id = R.id.tv_enroll_date;
      ExtendedTextView tvEnrollDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollDate == null) {
        break missingId;
      }

      id = R.id.tv_enroll_desc;
      TextView tvEnrollDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollDesc == null) {
        break missingId;
      }

      id = R.id.tv_enroll_info;
      TextView tvEnrollInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollInfo == null) {
        break missingId;
      }

      id = R.id.tv_enroll_location;
      TextView tvEnrollLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollLocation == null) {
        break missingId;
      }

      id = R.id.tv_enroll_members;
      ExtendedTextView tvEnrollMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollMembers == null) {
        break missingId;
      }

      id = R.id.tv_enroll_passed;
      TextView tvEnrollPassed = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollPassed == null) {
        break missingId;
      }

      id = R.id.tv_enroll_title;
      TextView tvEnrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollTitle == null) {
        break missingId;
      }

      id = R.id.tv_expand_all;
      TextView tvExpandAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandAll == null) {
        break missingId;
      }

      id = R.id.view_divider;
      TextView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_expand_mask;
      View viewExpandMask = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandMask == null) {
        break missingId;
      }

      // The unmodified rootView is stored, so getRoot returns exactly the view given to bind.
      return new GaltanorItemWidgetEnrollInfoCardBinding(rootView, clEnrollContent, ivEnrollLocation,
          tvEnrollCheck, tvEnrollConfirm, tvEnrollDate, tvEnrollDesc, tvEnrollInfo, tvEnrollLocation,
          tvEnrollMembers, tvEnrollPassed, tvEnrollTitle, tvExpandAll, viewDivider, viewExpandMask);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
