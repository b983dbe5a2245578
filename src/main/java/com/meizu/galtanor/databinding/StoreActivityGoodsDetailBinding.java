/*
 * Binds the store_activity_goods_detail layout: a ConstraintLayout root plus eight children,
 * several of them custom widgets, held as public final fields. Construction runs one way only:
 * inflate creates the tree, and bind resolves every child id against it. The constructor runs only
 * once all eight lookups succeed, and any absent child ends the process with a
 * NullPointerException. Nothing is mutable after that, so the fields can be read from any code
 * holding the binding without null checks.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.galtanor.widgets.GaltaNorPtrRefreshLayout;
import com.meizu.myplusbase.widgets.FadingBackgroundFrameLayout;
import com.meizu.myplusbase.widgets.FixScrollCallbackRecyclerView;
import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class StoreActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgGoodsDetailBottomMenu;

  @NonNull
  public final TextView btnGoodsDetailBuyNow;

  @NonNull
  public final FadingBackgroundFrameLayout fadeToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GaltaNorPtrRefreshLayout ptrGoodsDetail;

  @NonNull
  public final FixScrollCallbackRecyclerView rvDetails;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final AppCompatTextView tvGoodsDetailPageTitle;

  /**
   * Arguments are positional and follow field order; they are supplied only by bind after every
   * lookup returned non-null.
   */
  private StoreActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgGoodsDetailBottomMenu, @NonNull TextView btnGoodsDetailBuyNow,
      @NonNull FadingBackgroundFrameLayout fadeToolBar, @NonNull ImageView ivBack,
      @NonNull GaltaNorPtrRefreshLayout ptrGoodsDetail, @NonNull FixScrollCallbackRecyclerView rvDetails,
      @NonNull TipsLayoutView tipsLayout, @NonNull AppCompatTextView tvGoodsDetailPageTitle) {
    this.rootView = rootView;
    this.bgGoodsDetailBottomMenu = bgGoodsDetailBottomMenu;
    this.btnGoodsDetailBuyNow = btnGoodsDetailBuyNow;
    this.fadeToolBar = fadeToolBar;
    this.ivBack = ivBack;
    this.ptrGoodsDetail = ptrGoodsDetail;
    this.rvDetails = rvDetails;
    this.tipsLayout = tipsLayout;
    this.tvGoodsDetailPageTitle = tvGoodsDetailPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received, not a copy or wrapper.
    return rootView;
  }

  @NonNull
  public static StoreActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; the explicit addView below
    // does that. Calling with true and a null parent would therefore fail at addView.
    View root = inflater.inflate(R.layout.store_activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order below decides which id gets reported when several are absent. Only the
      // first absent id in this sequence appears in the message.
      id = R.id.bg_goods_detail_bottom_menu;
      View bgGoodsDetailBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bgGoodsDetailBottomMenu == null) {
        break missingId;
      }

      id = R.id.btn_goods_detail_buy_now;
      TextView btnGoodsDetailBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsDetailBuyNow == null) {
        break missingId;
      }

      id = R.id.fade_tool_bar;
      // findChildViewById returns a generic View subtype, and the assignment casts it. A view with
      // this id but a different class throws ClassCastException rather than reaching the
      // missing-id path.
      FadingBackgroundFrameLayout fadeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fadeToolBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ptr_goods_detail;
      GaltaNorPtrRefreshLayout ptrGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ptrGoodsDetail == null) {
        break missingId;
      }

      id = R.id.rv_details;
      FixScrollCallbackRecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      // Example: if every id up to rv_details resolves but tips_layout does not, the break leaves
      // id at R.id.tips_layout, and tv_goods_detail_page_title is never looked up.
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_page_title;
      AppCompatTextView tvGoodsDetailPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailPageTitle == null) {
        break missingId;
      }

      // Reached only when all eight locals are non-null. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new StoreActivityGoodsDetailBinding((ConstraintLayout) rootView,
          bgGoodsDetailBottomMenu, btnGoodsDetailBuyNow, fadeToolBar, ivBack, ptrGoodsDetail,
          rvDetails, tipsLayout, tvGoodsDetailPageTitle);
    }
    // Uses the failing id captured before the break, so the exception names the resource entry
    // instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
