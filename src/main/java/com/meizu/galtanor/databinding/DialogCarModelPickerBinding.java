/*
 * Holds typed references to the views of the dialog_car_model_picker layout so callers never look
 * them up by id. Either inflate overload builds the view tree and hands it to bind, which can also
 * be called directly on a root inflated elsewhere. bind resolves the ten required children in a
 * fixed order and throws a NullPointerException naming the first one absent. The root must be a
 * ConstraintLayout, and every reference is final once the constructor runs.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class DialogCarModelPickerBinding implements ViewBinding {

  /**
   * Root of the bound tree, reachable only through getRoot; it is the same object bind received,
   * after the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrand;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final RecyclerView rvListVersions;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvModelType;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  private DialogCarModelPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrand, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivDown,
      @NonNull RecyclerView rvListVersions, @NonNull TipsLayoutView tipsLayout,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvModelType,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clBrand = clBrand;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivDown = ivDown;
    this.rvListVersions = rvListVersions;
    this.tipsLayout = tipsLayout;
    this.tvBrand = tvBrand;
    this.tvModelType = tvModelType;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from any container and is
   * left detached; the caller must add it somewhere or hand it to a dialog.
   */
  @NonNull
  public static DialogCarModelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets the inflater build layout params that
   * suit parent while leaving attachment to the flag; when attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogCarModelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_car_model_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarModelPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing; because the order is fixed, a layout lacking both iv_close and tv_title reports
    // only iv_close.
    missingId: {
      id = R.id.cl_brand;
      // The type is inferred from the variable, so a view of an unrelated class under this id
      // fails with ClassCastException rather than a null.
      ConstraintLayout clBrand = ViewBindings.findChildViewById(rootView, id);
      if (clBrand == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.rv_list_versions;
      RecyclerView rvListVersions = ViewBindings.findChildViewById(rootView, id);
      if (rvListVersions == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_model_type;
      AppCompatTextView tvModelType = ViewBindings.findChildViewById(rootView, id);
      if (tvModelType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new DialogCarModelPickerBinding((ConstraintLayout) rootView, clBrand, clTitle,
          ivClose, ivDown, rvListVersions, tipsLayout, tvBrand, tvModelType, tvTitle, vDivider);
    }
    // Every break follows an assignment, so id is defined here; getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
