/*
 * Gives typed access to the views of the dialog_equity_center layout, whose LinearLayout root
 * doubles as the linLayout field. inflate builds the tree and delegates to bind; bind finds eight
 * children in a fixed order and stops at the first absent one with a NullPointerException naming
 * its resource. Instances keep nothing but the view references, all final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class DialogEquityCenterBinding implements ViewBinding {

  /**
   * Returned by getRoot and identical to linLayout, since both come from the one rootView passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgUrl;

  /**
   * Not looked up by id: it is the root itself, so changes made through this field show on
   * whatever getRoot returns.
   */
  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final LinearLayout linLayoutItem;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTermValidity;

  private DialogEquityCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgUrl, @NonNull LinearLayout linLayout,
      @NonNull LinearLayout linLayoutItem, @NonNull LinearLayout llContainer,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTermValidity) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgUrl = imgUrl;
    this.linLayout = linLayout;
    this.linLayoutItem = linLayoutItem;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTermValidity = tvTermValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEquityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; attach it yourself or set it as
    // dialog content.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachToRoot so that attachment happens in one place;
   * attachToParent true with a null parent ends in NullPointerException at addView.
   */
  @NonNull
  public static DialogEquityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_equity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEquityCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it still holds the id of the view that was
    // not found, which the message after the block reports.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_url;
      ImageView imgUrl = ViewBindings.findChildViewById(rootView, id);
      if (imgUrl == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because findChildViewById examines
      // only the views below rootView; no id is set here, so a later failure still names the
      // missing child.
      LinearLayout linLayout = (LinearLayout) rootView;

      id = R.id.lin_layout_item;
      LinearLayout linLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (linLayoutItem == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_term_validity;
      TextView tvTermValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTermValidity == null) {
        break missingId;
      }

      // rootView appears twice in effect, once as the root and once, already cast, as linLayout.
      return new DialogEquityCenterBinding((LinearLayout) rootView, imgClose, imgUrl, linLayout,
          linLayoutItem, llContainer, tvContent, tvName, tvStatus, tvTermValidity);
    }
    // getResourceName turns the saved id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
