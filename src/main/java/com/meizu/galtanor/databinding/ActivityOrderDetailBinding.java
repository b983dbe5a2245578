/*
 * Gives typed access to the views of the order-detail layout, so callers never look up ids
 * themselves. The two inflate methods build the view tree from the layout resource and pass its
 * root to bind. bind finds each child by id, wraps the three included sublayouts in their own
 * binding objects, and hands the results to the private constructor. A binding is built only when
 * all 42 lookups succeed; the first absent id ends the search and raises an exception naming it.
 * Fields are final and set once, so an instance stays tied to the tree that was passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meizu.myplusbase.widgets.TipsLayoutView;
import com.meizu.myplus.databinding.LayoutPriceStoreBinding;
import com.cyderix.dreamcar.R;

/**
 * Implements ViewBinding so that generic code can reach the root view through getRoot without
 * knowing this concrete class.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgEye;

  /**
   * A nested binding object, not a view: it is built by LayoutOrderInfoBinding.bind from the
   * included layout's root, and its own fields reach that layout's children.
   */
  @NonNull
  public final LayoutOrderInfoBinding inOrderInfo;

  @NonNull
  public final PayDetailsLayoutBinding inPayDetails;

  /**
   * Built the same way as the other two included bindings, from a binding class that lives in
   * another package.
   */
  @NonNull
  public final LayoutPriceStoreBinding inPriceStore;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linCarPurchaseRights;

  @NonNull
  public final LinearLayout linConfigure;

  @NonNull
  public final LinearLayout linDetailedTime;

  @NonNull
  public final LinearLayout linEquityCategory;

  @NonNull
  public final LinearLayout linPayDetails2;

  @NonNull
  public final LinearLayout linPaymentMethod;

  @NonNull
  public final LinearLayout linPaymentSerialNumber;

  @NonNull
  public final LinearLayout linRefundSerialNumber;

  @NonNull
  public final LinearLayout linRefundTime;

  @NonNull
  public final LinearLayout linRemarks;

  @NonNull
  public final LinearLayout linVin;

  /**
   * Holds only the reference; nothing in this class sets an adapter or layout manager, so the
   * caller must attach them before items can appear.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The lookup result is typed by the declared type of the local it is assigned to, so an id that
   * names a view of a different class fails with ClassCastException inside bind rather than
   * returning a wrong object.
   */
  @NonNull
  public final TipsLayoutView tipsLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvConfigure;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvDetailedTime;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvOrderCopy;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPreSalePrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefundSerialNumber;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVin;

  /**
   * Private, so bind is the only way to build one, and bind has already rejected every null.
   * Several parameters share a type, so swapping two TextView arguments in the call from bind
   * would still compile but would bind fields to the wrong views.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCar,
      @NonNull ImageView imgEye, @NonNull LayoutOrderInfoBinding inOrderInfo,
      @NonNull PayDetailsLayoutBinding inPayDetails, @NonNull LayoutPriceStoreBinding inPriceStore,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linBottom,
      @NonNull LinearLayout linCarPurchaseRights, @NonNull LinearLayout linConfigure,
      @NonNull LinearLayout linDetailedTime, @NonNull LinearLayout linEquityCategory,
      @NonNull LinearLayout linPayDetails2, @NonNull LinearLayout linPaymentMethod,
      @NonNull LinearLayout linPaymentSerialNumber, @NonNull LinearLayout linRefundSerialNumber,
      @NonNull LinearLayout linRefundTime, @NonNull LinearLayout linRemarks,
      @NonNull LinearLayout linVin, @NonNull RecyclerView recyclerview,
      @NonNull TipsLayoutView tipsLayout, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCarInfo, @NonNull TextView tvConfigure,
      @NonNull TextView tvContactPhone, @NonNull TextView tvDetailedTime,
      @NonNull TextView tvModelName, @NonNull TextView tvOrderCopy, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPay, @NonNull TextView tvPayTime, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPreSalePrice, @NonNull TextView tvPrice,
      @NonNull TextView tvRefundSerialNumber, @NonNull TextView tvRefundTime,
      @NonNull TextView tvRemarks, @NonNull TextView tvSerialNumber, @NonNull TextView tvStatus,
      @NonNull TextView tvSurplusTime, @NonNull TextView tvTitle, @NonNull TextView tvVin) {
    // Plain assignments with no checks; the non-null rule is enforced earlier by the lookups in
    // bind.
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.imgEye = imgEye;
    this.inOrderInfo = inOrderInfo;
    this.inPayDetails = inPayDetails;
    this.inPriceStore = inPriceStore;
    this.ivIcon = ivIcon;
    this.linBottom = linBottom;
    this.linCarPurchaseRights = linCarPurchaseRights;
    this.linConfigure = linConfigure;
    this.linDetailedTime = linDetailedTime;
    this.linEquityCategory = linEquityCategory;
    this.linPayDetails2 = linPayDetails2;
    this.linPaymentMethod = linPaymentMethod;
    this.linPaymentSerialNumber = linPaymentSerialNumber;
    this.linRefundSerialNumber = linRefundSerialNumber;
    this.linRefundTime = linRefundTime;
    this.linRemarks = linRemarks;
    this.linVin = linVin;
    this.recyclerview = recyclerview;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCarInfo = tvCarInfo;
    this.tvConfigure = tvConfigure;
    this.tvContactPhone = tvContactPhone;
    this.tvDetailedTime = tvDetailedTime;
    this.tvModelName = tvModelName;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderTime = tvOrderTime;
    this.tvPay = tvPay;
    this.tvPayTime = tvPayTime;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPreSalePrice = tvPreSalePrice;
    this.tvPrice = tvPrice;
    this.tvRefundSerialNumber = tvRefundSerialNumber;
    this.tvRefundTime = tvRefundTime;
    this.tvRemarks = tvRemarks;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStatus = tvStatus;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTitle = tvTitle;
    this.tvVin = tvVin;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant LinearLayout return type. It returns the same
   * instance bind received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This root is the view to place on screen when the layout is shown as a whole.
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater creates no layout params for the root element and the
   * returned tree is attached to nothing.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the parent supplies the layout params for the inflated root, whether
   * or not it is attached. attachToParent true requires a non-null parent, because the root is
   * added to it directly.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return the parent
    // rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching is done by hand after inflation, so the layout's root is still in hand to bind,
    // and it becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after adding makes no difference, because the lookups search only inside the
    // inflated root.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated by any means. On success it returns from inside the labeled
   * block; any failed lookup breaks out with id still holding the failing id. For example, if
   * img_car and img_eye are found but in_order_info is not, id equals R.id.in_order_info at the
   * break, and the message names that resource.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block rather than a loop: break jumps past the return to the exception at the end,
    // and falling off the block is impossible because it ends in a return.
    missingId: {
      id = R.id.img_car;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; that null is the only failure signal checked here.
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.in_order_info;
      // An included layout is first found as a plain View, because only its root is needed to
      // build the nested binding.
      View inOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (inOrderInfo == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups here, so a view missing inside the include
      // raises that binding's own exception before any later id in this layout is checked.
      LayoutOrderInfoBinding bindingInOrderInfo = LayoutOrderInfoBinding.bind(inOrderInfo);

      id = R.id.in_pay_details;
      View inPayDetails = ViewBindings.findChildViewById(rootView, id);
      if (inPayDetails == null) {
        break missingId;
      }
      // Same pattern as the order-info include: find the included root by id, then delegate to
      // that layout's binding class.
      PayDetailsLayoutBinding bindingInPayDetails = PayDetailsLayoutBinding.bind(inPayDetails);

      id = R.id.in_price_store;
      View inPriceStore = ViewBindings.findChildViewById(rootView, id);
      if (inPriceStore == null) {
        break missingId;
      }
      // The third and last included layout; from here on, each lookup yields a direct view
      // reference.
      LayoutPriceStoreBinding bindingInPriceStore = LayoutPriceStoreBinding.bind(inPriceStore);

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // From here the lookups follow the field order: LinearLayout containers, then the list, tips
      // and title views, then the TextViews.
      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_car_purchase_rights;
      LinearLayout linCarPurchaseRights = ViewBindings.findChildViewById(rootView, id);
      if (linCarPurchaseRights == null) {
        break missingId;
      }

      id = R.id.lin_configure;
      LinearLayout linConfigure = ViewBindings.findChildViewById(rootView, id);
      if (linConfigure == null) {
        break missingId;
      }

      id = R.id.lin_detailed_time;
      LinearLayout linDetailedTime = ViewBindings.findChildViewById(rootView, id);
      if (linDetailedTime == null) {
        break missingId;
      }

      id = R.id.lin_equity_category;
      LinearLayout linEquityCategory = ViewBindings.findChildViewById(rootView, id);
      if (linEquityCategory == null) {
        break missingId;
      }

      id = R.id.lin_pay_details2;
      LinearLayout linPayDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (linPayDetails2 == null) {
        break missingId;
      }

      id = R.id.lin_payment_method;
      LinearLayout linPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lin_payment_serial_number;
      LinearLayout linPaymentSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentSerialNumber == null) {
        break missingId;
      }

      id = R.id.lin_refund_serial_number;
      LinearLayout linRefundSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (linRefundSerialNumber == null) {
        break missingId;
      }

      id = R.id.lin_refund_time;
      LinearLayout linRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (linRefundTime == null) {
        break missingId;
      }

      id = R.id.lin_remarks;
      LinearLayout linRemarks = ViewBindings.findChildViewById(rootView, id);
      if (linRemarks == null) {
        break missingId;
      }

      id = R.id.lin_vin;
      LinearLayout linVin = ViewBindings.findChildViewById(rootView, id);
      if (linVin == null) {
        break missingId;
      }

      // The id and the field share the same name, unlike most lookups here, which map a snake_case
      // id to a camelCase field.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TipsLayoutView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The one lookup typed as ConstraintLayout; a title_bar id on a view of another class would
      // fail with a cast error.
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      // The TextView lookups run in alphabetical order of id, so the reported id is the
      // alphabetically first absent one among them.
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_configure;
      TextView tvConfigure = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigure == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_detailed_time;
      TextView tvDetailedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailedTime == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_order_copy;
      TextView tvOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_pre_sale_price;
      TextView tvPreSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_serial_number;
      TextView tvRefundSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView tvSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last of the 42 lookups; passing its null check means every required view was found.
      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      // The cast here is the only check on the root's type, so a root that is not a LinearLayout
      // fails with ClassCastException after all the lookups have succeeded. Arguments must follow
      // the constructor's parameter order exactly.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, imgCar, imgEye,
          bindingInOrderInfo, bindingInPayDetails, bindingInPriceStore, ivIcon, linBottom,
          linCarPurchaseRights, linConfigure, linDetailedTime, linEquityCategory, linPayDetails2,
          linPaymentMethod, linPaymentSerialNumber, linRefundSerialNumber, linRefundTime,
          linRemarks, linVin, recyclerview, tipsLayout, titleBar, tvCancelOrder, tvCarInfo,
          tvConfigure, tvContactPhone, tvDetailedTime, tvModelName, tvOrderCopy, tvOrderTime, tvPay,
          tvPayTime, tvPaymentMethod, tvPreSalePrice, tvPrice, tvRefundSerialNumber, tvRefundTime,
          tvRemarks, tvSerialNumber, tvStatus, tvSurplusTime, tvTitle, tvVin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch failures from bind must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
