/*
 * Gives typed access to the dialog_option_store_picker layout: a ConstraintLayout root and twenty
 * named descendants, among them three RecyclerViews, four LinearLayouts, a RelativeLayout and a
 * TipsLayoutView. The views reach bind either straight from a caller or through the inflate
 * overloads. bind resolves all twenty in a fixed order and stops at the first absent id with an
 * exception that names it. Because the constructor is private and only bind calls it, every
 * instance has all twenty-one fields set, and the binding keeps no other state.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class DialogOptionStorePickerBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which narrows ViewBinding's View
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTipsIcon;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linReload;

  @NonNull
  public final LinearLayout linSeekFailed;

  @NonNull
  public final LinearLayout linSelectText;

  @NonNull
  public final RelativeLayout relListDelivery;

  /**
   * The three RecyclerViews share a type, so only their position in the constructor and in the
   * bind call keeps rv_list_area, rv_list_delivery and rv_list_store apart.
   */
  @NonNull
  public final RecyclerView rvListArea;

  @NonNull
  public final RecyclerView rvListDelivery;

  @NonNull
  public final RecyclerView rvListStore;

  /**
   * This field is typed as TipsLayoutView from another package; a tips_layout of a different class
   * makes bind fail with a ClassCastException.
   */
  @NonNull
  public final TipsLayoutView tipsLayout;

  /**
   * Here tv_confirm is a plain TextView, unlike the BoldTextView under the same id in the custom
   * option binding. Each binding casts to its own layout's class.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvSelectText;

  @NonNull
  public final AppCompatTextView tvSelectText2;

  /**
   * tv_text_tips and tv_tips_text are two distinct ids despite the similar names. Both are
   * TextView, so mixing them up anywhere would still compile.
   */
  @NonNull
  public final TextView tvTextTips;

  @NonNull
  public final TextView tvTipsText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  /**
   * Declared as a plain View, so bind accepts any class under v_divider.
   */
  @NonNull
  public final View vDivider;

  private DialogOptionStorePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose, @NonNull ImageView ivTipsIcon,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linReload,
      @NonNull LinearLayout linSeekFailed, @NonNull LinearLayout linSelectText,
      @NonNull RelativeLayout relListDelivery, @NonNull RecyclerView rvListArea,
      @NonNull RecyclerView rvListDelivery, @NonNull RecyclerView rvListStore,
      @NonNull TipsLayoutView tipsLayout, @NonNull TextView tvConfirm,
      @NonNull AppCompatTextView tvSelectText, @NonNull AppCompatTextView tvSelectText2,
      @NonNull TextView tvTextTips, @NonNull TextView tvTipsText, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle1, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivTipsIcon = ivTipsIcon;
    this.linBottom = linBottom;
    this.linReload = linReload;
    this.linSeekFailed = linSeekFailed;
    this.linSelectText = linSelectText;
    this.relListDelivery = relListDelivery;
    this.rvListArea = rvListArea;
    this.rvListDelivery = rvListDelivery;
    this.rvListStore = rvListStore;
    this.tipsLayout = tipsLayout;
    this.tvConfirm = tvConfirm;
    this.tvSelectText = tvSelectText;
    this.tvSelectText2 = tvSelectText2;
    this.tvTextTips = tvTextTips;
    this.tvTipsText = tvTipsText;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionStorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no container-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionStorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still derives layout params from parent's type,
    // while attaching happens on the next line. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_option_store_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Lookups search only its descendants, and
   * the closing cast throws a ClassCastException for another root type.
   */
  @NonNull
  public static DialogOptionStorePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of the labeled block with id set, so control falls to the
    // throw; only the return inside skips it. For example, without lin_reload, cl_title, iv_close,
    // iv_tips_icon and lin_bottom are found, id takes R.id.lin_reload, and the remaining fifteen
    // views are never searched.
    missingId: {
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
      if (clTitle == null) {
        id = R.id.cl_title;
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, R.id.iv_tips_icon);
      if (ivTipsIcon == null) {
        id = R.id.iv_tips_icon;
        break missingId;
      }

      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, R.id.lin_bottom);
      if (linBottom == null) {
        id = R.id.lin_bottom;
        break missingId;
      }

      LinearLayout linReload = ViewBindings.findChildViewById(rootView, R.id.lin_reload);
      if (linReload == null) {
        id = R.id.lin_reload;
        break missingId;
      }

      LinearLayout linSeekFailed = ViewBindings.findChildViewById(rootView, R.id.lin_seek_failed);
      if (linSeekFailed == null) {
        id = R.id.lin_seek_failed;
        break missingId;
      }

      LinearLayout linSelectText = ViewBindings.findChildViewById(rootView, R.id.lin_select_text);
      if (linSelectText == null) {
        id = R.id.lin_select_text;
        break missingId;
      }

      RelativeLayout relListDelivery = ViewBindings.findChildViewById(rootView, R.id.rel_list_delivery);
      if (relListDelivery == null) {
        id = R.id.rel_list_delivery;
        break missingId;
      }

      RecyclerView rvListArea = ViewBindings.findChildViewById(rootView, R.id.rv_list_area);
      if (rvListArea == null) {
        id = R.id.rv_list_area;
        break missingId;
      }

      RecyclerView rvListDelivery = ViewBindings.findChildViewById(rootView, R.id.rv_list_delivery);
      if (rvListDelivery == null) {
        id = R.id.rv_list_delivery;
        break missingId;
      }

      RecyclerView rvListStore = ViewBindings.findChildViewById(rootView, R.id.rv_list_store);
      if (rvListStore == null) {
        id = R.id.rv_list_store;
        break missingId;
      }

      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, R.id.tips_layout);
      if (tipsLayout == null) {
        id = R.id.tips_layout;
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      AppCompatTextView tvSelectText = ViewBindings.findChildViewById(rootView, R.id.tv_select_text);
      if (tvSelectText == null) {
        id = R.id.tv_select_text;
        break missingId;
      }

      AppCompatTextView tvSelectText2 = ViewBindings.findChildViewById(rootView, R.id.tv_select_text2);
      if (tvSelectText2 == null) {
        id = R.id.tv_select_text2;
        break missingId;
      }

      TextView tvTextTips = ViewBindings.findChildViewById(rootView, R.id.tv_text_tips);
      if (tvTextTips == null) {
        id = R.id.tv_text_tips;
        break missingId;
      }

      TextView tvTipsText = ViewBindings.findChildViewById(rootView, R.id.tv_tips_text);
      if (tvTipsText == null) {
        id = R.id.tv_tips_text;
        break missingId;
      }

      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, R.id.tv_title1);
      if (tvTitle1 == null) {
        id = R.id.tv_title1;
        break missingId;
      }

      // This is the last check, and only when it passes does control reach the return. A fully
      // valid layout therefore costs twenty descendant searches per bind call.
      View vDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
      if (vDivider == null) {
        id = R.id.v_divider;
        break missingId;
      }

      // The argument order must match the constructor exactly. Several neighbours share a type
      // (three RecyclerViews, four LinearLayouts, four AppCompatTextViews), so a swap would
      // compile and silently bind the wrong view.
      return new DialogOptionStorePickerBinding((ConstraintLayout) rootView, clTitle, ivClose,
          ivTipsIcon, linBottom, linReload, linSeekFailed, linSelectText, relListDelivery,
          rvListArea, rvListDelivery, rvListStore, tipsLayout, tvConfirm, tvSelectText,
          tvSelectText2, tvTextTips, tvTipsText, tvTitle, tvTitle1, vDivider);
    }
    // getResourceName converts the failed int id into its package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
