/*
 * Binds the car-buying screen's layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload inflates the layout and hands the new root to bind, or
 * a caller passes an already inflated root to bind directly. bind finds each required child by id,
 * in a fixed order, and builds the object only when all sixteen are present; otherwise it throws
 * naming the first id it could not find. The instance holds only final references, set once in the
 * private constructor.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.cyderix.dreamcar.R;

public final class ActivityCarBuyingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every public field below is one of its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgCarPic;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linEquityIntroduce;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvLetterIntent;

  @NonNull
  public final TextView tvLimitedTimeBenefits;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvSmallInstructions;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in; it calls this only after every lookup succeeded, so no
   * field is ever null.
   */
  private ActivityCarBuyingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imgCarPic, @NonNull ImageView ivIcon, @NonNull LinearLayout linBottom,
      @NonNull LinearLayout linEquityIntroduce, @NonNull RecyclerView recycler,
      @NonNull TipsLayoutView tipsLayout, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvAmount, @NonNull TextView tvCarName, @NonNull TextView tvLetterIntent,
      @NonNull TextView tvLimitedTimeBenefits, @NonNull TextView tvPay,
      @NonNull TextView tvPriceText, @NonNull TextView tvSmallInstructions,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgCarPic = imgCarPic;
    this.ivIcon = ivIcon;
    this.linBottom = linBottom;
    this.linEquityIntroduce = linEquityIntroduce;
    this.recycler = recycler;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvCarName = tvCarName;
    this.tvLetterIntent = tvLetterIntent;
    this.tvLimitedTimeBenefits = tvLimitedTimeBenefits;
    this.tvPay = tvPay;
    this.tvPriceText = tvPriceText;
    this.tvSmallInstructions = tvSmallInstructions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so layout_* attributes
   * on the root element are not applied.
   */
  @NonNull
  public static ActivityCarBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but attaching is left to
    // the explicit addView below; when attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_car_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so a layout that lacks one fails here rather
    // than later at first use.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_car_buying, since the lookups search its descendants and
   * the result casts it to LinearLayout.
   */
  @NonNull
  public static ActivityCarBuyingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error message.
    int id;
    // Lookups run in the order written, so when several views are missing only the first is
    // reported: with both tv_pay and tv_title absent, id still holds tv_pay when the block is
    // left.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_car_pic;
      ImageView imgCarPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCarPic == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_equity_introduce;
      LinearLayout linEquityIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (linEquityIntroduce == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_letter_intent;
      TextView tvLetterIntent = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterIntent == null) {
        break missingId;
      }

      id = R.id.tv_limited_time_benefits;
      TextView tvLimitedTimeBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTimeBenefits == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_priceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tv_small_instructions;
      TextView tvSmallInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallInstructions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityCarBuyingBinding((LinearLayout) rootView, checkBox, imgCarPic, ivIcon,
          linBottom, linEquityIntroduce, recycler, tipsLayout, titleBar, tvAmount, tvCarName,
          tvLetterIntent, tvLimitedTimeBenefits, tvPay, tvPriceText, tvSmallInstructions,
          tvTitle);
    }
    // Reached only through a break, so id names the view that was not found; getResourceName turns
    // it into the readable package:type/entry form, ending in id/tv_pay in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
