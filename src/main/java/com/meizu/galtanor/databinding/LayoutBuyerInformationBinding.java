/*
 * Gives typed access to the views of the buyer information layout, so callers read and fill its
 * fields without repeated id lookups. Either inflate method builds the view tree from the layout
 * resource and hands its root to bind. bind looks up sixteen child views by id in a fixed order,
 * then either builds the binding holding all of them or throws an exception naming the first
 * missing id. Every field is final, so one binding always refers to the same view tree.
 */
package com.meizu.galtanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderix.dreamcar.R;

public final class LayoutBuyerInformationBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCarOwnerMobile;

  @NonNull
  public final EditText edtCarOwnerName;

  @NonNull
  public final EditText edtContactName;

  @NonNull
  public final EditText edtIdentificationNumber;

  @NonNull
  public final EditText edtPhoneNum;

  @NonNull
  public final EditText edtTaxNumber;

  @NonNull
  public final EditText edtUnitName;

  @NonNull
  public final ImageView imgEnterprise;

  @NonNull
  public final ImageView imgPersonal;

  @NonNull
  public final LinearLayout linCarBuyingInfo;

  @NonNull
  public final LinearLayout linDocumentType;

  @NonNull
  public final LinearLayout linEnterprise;

  @NonNull
  public final LinearLayout linPersonal;

  @NonNull
  public final TextView tvDocumentType;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvPersonal;

  /**
   * Private, so bind is the only path to an instance and every field holds a view that was
   * actually found.
   */
  private LayoutBuyerInformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCarOwnerMobile, @NonNull EditText edtCarOwnerName,
      @NonNull EditText edtContactName, @NonNull EditText edtIdentificationNumber,
      @NonNull EditText edtPhoneNum, @NonNull EditText edtTaxNumber,
      @NonNull EditText edtUnitName, @NonNull ImageView imgEnterprise,
      @NonNull ImageView imgPersonal, @NonNull LinearLayout linCarBuyingInfo,
      @NonNull LinearLayout linDocumentType, @NonNull LinearLayout linEnterprise,
      @NonNull LinearLayout linPersonal, @NonNull TextView tvDocumentType,
      @NonNull TextView tvEnterprise, @NonNull TextView tvPersonal) {
    this.rootView = rootView;
    this.edtCarOwnerMobile = edtCarOwnerMobile;
    this.edtCarOwnerName = edtCarOwnerName;
    this.edtContactName = edtContactName;
    this.edtIdentificationNumber = edtIdentificationNumber;
    this.edtPhoneNum = edtPhoneNum;
    this.edtTaxNumber = edtTaxNumber;
    this.edtUnitName = edtUnitName;
    this.imgEnterprise = imgEnterprise;
    this.imgPersonal = imgPersonal;
    this.linCarBuyingInfo = linCarBuyingInfo;
    this.linDocumentType = linDocumentType;
    this.linEnterprise = linEnterprise;
    this.linPersonal = linPersonal;
    this.tvDocumentType = tvDocumentType;
    this.tvEnterprise = tvEnterprise;
    this.tvPersonal = tvPersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // always deferred to addView below, so the root can be bound whether or not it is attached. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_buyer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still holding the id that failed, so
    // the code after the block names the first missing view; only a run in which every lookup
    // succeeds reaches the return inside.
    missingId: {
      id = R.id.edt_car_owner_mobile;
      // findChildViewById searches the views under rootView and returns null when nothing there
      // has the id, which is what the null checks rely on.
      EditText edtCarOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtCarOwnerMobile == null) {
        break missingId;
      }

      id = R.id.edt_car_owner_name;
      EditText edtCarOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (edtCarOwnerName == null) {
        break missingId;
      }

      id = R.id.edt_contact_name;
      EditText edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.edt_identification_number;
      EditText edtIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.edt_phone_num;
      EditText edtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNum == null) {
        break missingId;
      }

      id = R.id.edt_tax_number;
      EditText edtTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtTaxNumber == null) {
        break missingId;
      }

      id = R.id.edt_unit_name;
      EditText edtUnitName = ViewBindings.findChildViewById(rootView, id);
      if (edtUnitName == null) {
        break missingId;
      }

      id = R.id.img_enterprise;
      ImageView imgEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (imgEnterprise == null) {
        break missingId;
      }

      id = R.id.img_personal;
      ImageView imgPersonal = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonal == null) {
        break missingId;
      }

      id = R.id.lin_car_buying_info;
      LinearLayout linCarBuyingInfo = ViewBindings.findChildViewById(rootView, id);
      if (linCarBuyingInfo == null) {
        break missingId;
      }

      id = R.id.lin_document_type;
      LinearLayout linDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (linDocumentType == null) {
        break missingId;
      }

      id = R.id.lin_enterprise;
      LinearLayout linEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (linEnterprise == null) {
        break missingId;
      }

      id = R.id.lin_personal;
      LinearLayout linPersonal = ViewBindings.findChildViewById(rootView, id);
      if (linPersonal == null) {
        break missingId;
      }

      id = R.id.tv_document_type;
      TextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      // The lookups run in declaration order, so when several views are missing only the earliest
      // one, for example edt_car_owner_mobile before tv_personal, appears in the exception.
      return new LayoutBuyerInformationBinding((LinearLayout) rootView, edtCarOwnerMobile,
          edtCarOwnerName, edtContactName, edtIdentificationNumber, edtPhoneNum, edtTaxNumber,
          edtUnitName, imgEnterprise, imgPersonal, linCarBuyingInfo, linDocumentType, linEnterprise,
          linPersonal, tvDocumentType, tvEnterprise, tvPersonal);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing phone field
    // reports "Missing required view with ID: <package>:id/edt_phone_num" rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
