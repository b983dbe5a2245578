/*
 * Holds typed references to sixteen required child views of the store_activity_store_order_request
 * layout, whose root is a ConstraintLayout. These include a remark EditText with its count text, a
 * photo RecyclerView, a StoreOrderGoodsInfoLayout card, an ExtendedTextView, several TextViews and
 * a NestedScrollView. The inflate overloads create the tree and pass its root to bind. bind checks
 * every ID in a fixed order, so the holder is only built once all sixteen views exist; otherwise
 * it throws naming the first absent ID.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.StoreOrderGoodsInfoLayout;
import com.meizu.myplusbase.widgets.ExtendedTextView;
import com.cyderix.dreamcar.R;

public final class StoreActivityStoreOrderRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from rootView; both have the same type, but only rootView
   * is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clEditRemark;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final StoreOrderGoodsInfoLayout storeProductCard;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvReturnPoints;

  @NonNull
  public final TextView tvReturnPointsTips;

  /**
   * The only field typed as ExtendedTextView, so the view found at tv_return_reason must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExtendedTextView tvReturnReason;

  @NonNull
  public final TextView tvReturnReasonTips;

  @NonNull
  public final TextView tvReturnRemarkTips;

  @NonNull
  public final TextView tvReturnResonDotTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine1;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the parameters follow the field order.
   */
  private StoreActivityStoreOrderRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditRemark, @NonNull EditText etRemark,
      @NonNull ImageView ivReturn, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvPhoto, @NonNull StoreOrderGoodsInfoLayout storeProductCard,
      @NonNull TextView tvRemarkCount, @NonNull TextView tvReturnPoints,
      @NonNull TextView tvReturnPointsTips, @NonNull ExtendedTextView tvReturnReason,
      @NonNull TextView tvReturnReasonTips, @NonNull TextView tvReturnRemarkTips,
      @NonNull TextView tvReturnResonDotTips, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull View vLine1) {
    this.rootView = rootView;
    this.clEditRemark = clEditRemark;
    this.etRemark = etRemark;
    this.ivReturn = ivReturn;
    this.nestedScrollView = nestedScrollView;
    this.rvPhoto = rvPhoto;
    this.storeProductCard = storeProductCard;
    this.tvRemarkCount = tvRemarkCount;
    this.tvReturnPoints = tvReturnPoints;
    this.tvReturnPointsTips = tvReturnPointsTips;
    this.tvReturnReason = tvReturnReason;
    this.tvReturnReasonTips = tvReturnReasonTips;
    this.tvReturnRemarkTips = tvReturnRemarkTips;
    this.tvReturnResonDotTips = tvReturnResonDotTips;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, not clEditRemark, even though both are ConstraintLayouts.
    return rootView;
  }

  @NonNull
  public static StoreActivityStoreOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityStoreOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs;
    // any parent given only supplies layout params.
    View root = inflater.inflate(R.layout.store_activity_store_order_request, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityStoreOrderRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view is reported by its resource name.
    int id;
    // The sixteen lookups run in alphabetical order of ID name, and the first null breaks here; if
    // both et_remark and tv_title are absent, only et_remark is reported.
    missingId: {
      id = R.id.cl_edit_remark;
      ConstraintLayout clEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (clEditRemark == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.store_product_card;
      StoreOrderGoodsInfoLayout storeProductCard = ViewBindings.findChildViewById(rootView, id);
      if (storeProductCard == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_return_points;
      TextView tvReturnPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPoints == null) {
        break missingId;
      }

      id = R.id.tv_return_points_tips;
      TextView tvReturnPointsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPointsTips == null) {
        break missingId;
      }

      id = R.id.tv_return_reason;
      // findChildViewById casts to the declared variable type, so a view of another class at this
      // ID fails with ClassCastException, not through the null check.
      ExtendedTextView tvReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnReason == null) {
        break missingId;
      }

      id = R.id.tv_return_reason_tips;
      TextView tvReturnReasonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnReasonTips == null) {
        break missingId;
      }

      id = R.id.tv_return_remark_tips;
      TextView tvReturnRemarkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnRemarkTips == null) {
        break missingId;
      }

      id = R.id.tv_return_reson_dot_tips;
      TextView tvReturnResonDotTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnResonDotTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v_line_1 is checked last, so a layout lacking only this view still fails after all fifteen
      // earlier views were found.
      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast requires the bound view to be
      // a ConstraintLayout.
      return new StoreActivityStoreOrderRequestBinding((ConstraintLayout) rootView, clEditRemark,
          etRemark, ivReturn, nestedScrollView, rvPhoto, storeProductCard, tvRemarkCount,
          tvReturnPoints, tvReturnPointsTips, tvReturnReason, tvReturnReasonTips,
          tvReturnRemarkTips, tvReturnResonDotTips, tvSubmit, tvTitle, vLine1);
    }
    // id holds the ID whose lookup returned null; getResourceName gives its package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time, before any caller can use a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
