/*
 * Shows and edits the owner details of a car order, as either a person or an enterprise. In
 * onCreate, ARouter injects orderSn and orderInfo, and then loadOrderInfo and initData fill the
 * form from orderInfo's ownerResponse, decrypting the stored card number and phone. initClick
 * wires the mode toggles, the card-type dialog and the submit button. validateAndSubmit reads the
 * fields and checks only those of the current mode. It then builds a PostModifyOwnerRequest with
 * the card number and phones encrypted, and submitOwner sends it through the view model, closing
 * the screen on success.
 */
package com.meizu.galtanor.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.banner.AesCrypto
import app.banner.CarOrderUtils
import app.net.callback.ResultCallback
import app.util.StatusBarHelper
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.meizu.galtanor.databinding.ActivityBuyerInfoBinding
import com.meizu.galtanor.ui.home.dialog.OptionCustomDialog
import com.meizu.myplusbase.net.bean.OptionBean
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.PostModifyOwnerRequest
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Description:车主信息
 */
@Route(path = "/order/buyer/info")
class BuyerInfoActivity :
    BaseUiComponentBindingActivity<ActivityBuyerInfoBinding>() {

    /**
     * Only selectPersonalType and selectEnterpriseType assign this, so it is always 0 or 1 and
     * picks both the visible section and the validation branch.
     */
    private var ownerMode = 0  //个人 0；企业 1
    /**
     * This is stored as a string id and replaced by initData and by the dialog choice; when it is
     * null, the dialog preselects 1.
     */
    private var cardType: String? = "1" // 证件类型：1 居民身份证，2 外籍护照，3 军官证，4 港澳居民居住证，5 台湾居民居住证

    /**
     * This is filled by ARouter injection, but loadOrderInfo then overwrites it with orderInfo's
     * orderSn, and that value goes into the request.
     */
    @JvmField
    @Autowired(name = "orderSn")
    var orderSn: String? = null

    /**
     * This is injected by ARouter and is the only source of the prefilled owner fields.
     */
    @JvmField
    @Autowired(name = "orderInfo")
    var orderInfo: OrderDetailBean? = null

    private val viewModel: OrderInfoModel by viewModels()

    /**
     * Both the radio image and its label switch the mode, so either tap gives the same state.
     */
    private fun initClick() {
        //返回上一页
        getBinding().ivIcon.setThrottledClickListener {
            finish()
        }
        //个人
        getBinding().inBuyerInformation.imgPersonal.setThrottledClickListener {
            selectPersonalType()
        }
        getBinding().inBuyerInformation.tvPersonal.setThrottledClickListener {
            selectPersonalType()
        }
        //企业
        getBinding().inBuyerInformation.imgEnterprise.setThrottledClickListener {
            selectEnterpriseType()
        }
        getBinding().inBuyerInformation.tvEnterprise.setThrottledClickListener {
            selectEnterpriseType()
        }
        getBinding().inBuyerInformation.linDocumentType.setThrottledClickListener {
            // The dialog lists these ids in the order 1, 4, 5, 2, 3, and the choice is saved by
            // optionId, so the display order does not affect the stored value.
            val mList = ArrayList<OptionBean>()
            mList.add(OptionBean("居民身份证", 1))
            mList.add(OptionBean("港澳居民居住证", 4))
            mList.add(OptionBean("台湾居民居住证", 5))
            mList.add(OptionBean("外籍护照", 2))
            mList.add(OptionBean("军官证", 3))
            showCardTypeDialog(mList)
        }
        getBinding().tvModify.setThrottledClickListener {
            validateAndSubmit()
        }
    }

    /**
     * The status-bar text is dark unless dark mode is on.
     */
    private fun loadOrderInfo() {
        StatusBarHelper.setStatusBarTextDark(this, !this.isDarkModeOn())
        orderSn = this.orderInfo?.orderSn
        initData()
    }

    /**
     * When orderInfo or ownerResponse is null, the form stays empty and ownerMode keeps its
     * default of 0.
     */
    private fun initData() {
        orderInfo?.ownerResponse?.let {
            val identificationNumber =
                it.ownerCardNo?.let { encrypted -> AesCrypto.decrypt(encrypted) }
            val mobile = it.ownerTel?.let { encrypted -> AesCrypto.decrypt(encrypted) }
            //个人信息
            getBinding().inBuyerInformation.edtCarOwnerName.setText(it.ownerName)
            getBinding().inBuyerInformation.edtCarOwnerMobile.setText(mobile)
            // This may set cardType to null when the response has no card type.
            cardType = it.ownerCardType
            getBinding().inBuyerInformation.tvDocumentType.setText(
                CarOrderUtils.instance.getOwnerCardTypeName(it.ownerCardType)
            )
            getBinding().inBuyerInformation.edtIdentificationNumber.setText(identificationNumber)
            //企业信息
            getBinding().inBuyerInformation.edtUnitName.setText(it.enterpriseName)
            getBinding().inBuyerInformation.edtTaxNumber.setText(it.enterpriseCode)
            // The same owner name and decrypted mobile fill both the personal fields and the
            // enterprise contact fields, so switching modes keeps them.
            getBinding().inBuyerInformation.edtContactName.setText(it.ownerName)
            getBinding().inBuyerInformation.edtPhoneNum.setText(mobile)
            // For an ownerType other than "0" or "1", neither select method runs and ownerMode
            // stays 0.
            if (it.ownerType == "0") {
                selectPersonalType()
            } else if (it.ownerType == "1") {
                selectEnterpriseType()
            }
        }
    }

    //选择个人
    private fun selectPersonalType() {
        ownerMode = 0
        //个人
        getBinding().inBuyerInformation.imgPersonal.setImageResource(R.mipmap.icon_check_sel)
        getBinding().inBuyerInformation.imgEnterprise.setImageResource(R.mipmap.icon_check_nor)
        getBinding().inBuyerInformation.linPersonal.setVisible()
        getBinding().inBuyerInformation.linEnterprise.setGone()
    }

    //选择企业
    private fun selectEnterpriseType() {
        ownerMode = 1
        //企业
        getBinding().inBuyerInformation.imgPersonal.setImageResource(R.mipmap.icon_check_nor)
        getBinding().inBuyerInformation.imgEnterprise.setImageResource(R.mipmap.icon_check_sel)
        getBinding().inBuyerInformation.linPersonal.setGone()
        getBinding().inBuyerInformation.linEnterprise.setVisible()
    }

    /**
     * Fields are trimmed before checking, and each check shows its message and returns at the
     * first failure. For example, a personal owner with a valid name but an empty mobile gets
     * car_owner_mobile_not_filled, and the ID number is never checked.
     */
    private fun validateAndSubmit() {
        val ownerName = getBinding().inBuyerInformation.edtCarOwnerName.text.toString().trim()
        val ownerMobile = getBinding().inBuyerInformation.edtCarOwnerMobile.text.toString().trim()
        val idCard = getBinding().inBuyerInformation.edtIdentificationNumber.text.toString().trim()
        val enterpriseName = getBinding().inBuyerInformation.edtUnitName.text.toString().trim()
        val enterpriseCode = getBinding().inBuyerInformation.edtTaxNumber.text.toString().trim()
        val contactName = getBinding().inBuyerInformation.edtContactName.text.toString().trim()
        val contactMobile = getBinding().inBuyerInformation.edtPhoneNum.text.toString().trim()
        //个人
        if (ownerMode == 0) {
            if (ownerName.isEmpty()) {
                showMessageRes(R.string.car_owner_name_not_filled)
                return
            }
            if (!CarOrderUtils.instance.isChineseName(ownerName)) {
                showMessageRes(R.string.please_enter_the_correct_name)
                return
            }
            // The length limit runs after the name check, so a name that fails isChineseName
            // reports that error even when it is over 15 characters.
            if (ownerName.length > 15) {
                showMessageRes(R.string.the_name_cannot_exceed)
                return
            }
            if (ownerMobile.isEmpty()) {
                showMessageRes(R.string.car_owner_mobile_not_filled)
                return
            }
            if (!CarOrderUtils.instance.isPhoneNumber(ownerMobile)) {
                showMessageRes(R.string.please_enter_the_correct_mobile)
                return
            }
            if (idCard.isEmpty()) {
                showMessageRes(R.string.id_number_not_filled)
                return
            }
            // Card type "1" uses only the alphanumeric check. Any other type needs 8 to 18
            // characters, so a 7-character passport number is rejected and an 18-character one
            // passes.
            if (cardType == "1") {
                if (!CarOrderUtils.instance.isAlphanumeric(idCard)) {
                    showMessageRes(R.string.please_enter_the_correct_idcard)
                    return
                }
            } else if (idCard.length < 8 || idCard.length > 18) {
                showMessageRes(R.string.please_enter_the_correct_idcard)
                return
            }
        }
        //企业
        if (ownerMode == 1) {
            if (enterpriseName.isEmpty()) {
                showMessageRes(R.string.unit_name_not_filled)
                return
            }
            if (enterpriseName.length > 50) {
                showMessageRes(R.string.the_company_name_cannot_exceed)
                return
            }
            if (enterpriseCode.isEmpty()) {
                showMessageRes(R.string.tax_number_not_filled)
                return
            }
            // This uses the same 8-to-18 length bound as non-"1" card numbers.
            if (enterpriseCode.length < 8 || enterpriseCode.length > 18) {
                showMessageRes(R.string.please_enter_taxpayer_identification_number)
                return
            }
            if (contactName.isEmpty()) {
                showMessageRes(R.string.contact_name_not_filled)
                return
            }
            if (!CarOrderUtils.instance.isChineseName(contactName)) {
                showMessageRes(R.string.please_enter_the_correct_name)
                return
            }
            if (contactName.length > 15) {
                showMessageRes(R.string.the_name_cannot_exceed)
                return
            }
            if (contactMobile.isEmpty()) {
                showMessageRes(R.string.phone_number_not_filled)
                return
            }
            if (!CarOrderUtils.instance.isPhoneNumber(contactMobile)) {
                showMessageRes(R.string.please_enter_the_correct_mobile)
                return
            }
        }
        // Since ownerMode is only ever 0 or 1, one of the branches below always assigns this.
        var request: PostModifyOwnerRequest? = null
        if (ownerMode == 0) {
            // Enterprise fields are sent as null, and the card number and mobile are encrypted
            // with AesCrypto before sending.
            request = PostModifyOwnerRequest(
                enterpriseCode = null,
                enterpriseName = null,
                orderSn = orderSn,
                ownerType = ownerMode.toString(),
                ownerCardNo = AesCrypto.encrypt(idCard),
                ownerCardType = cardType,
                ownerName = ownerName,
                ownerTel = AesCrypto.encrypt(ownerMobile)
            )
        } else if (ownerMode == 1) {
            // The contact name and phone go into the owner fields, and card number and type are
            // sent as null.
            request = PostModifyOwnerRequest(
                enterpriseCode = enterpriseCode,
                enterpriseName = enterpriseName,
                orderSn = orderSn,
                ownerType = ownerMode.toString(),
                ownerCardNo = null,
                ownerCardType = null,
                ownerName = contactName,
                ownerTel = AesCrypto.encrypt(contactMobile)
            )
        }
        submitOwner(request)
    }

    /**
     * The callback closes the screen only on success, so the user can correct the input and submit
     * again after a failure.
     */
    private fun submitOwner(info: PostModifyOwnerRequest?) {
        viewModel.modifyOwner(info, object : ResultCallback<String> {
            override fun onSuccess(result: String?) {
                finish()
            }

            override fun onFailure(msg: String?) {
                // For a personal owner with card type "1", the fixed please_enter_id_name message
                // replaces the server message; otherwise a non-null msg is shown as a toast.
                if (cardType == "1" && ownerMode == 0) {
                    showMessageRes(R.string.please_enter_id_name)
                } else {
                    msg?.let {
                        showToast(it)
                    }
                }
            }
        })
    }

    private fun showCardTypeDialog(mList: List<OptionBean>) {
        val dialog = OptionCustomDialog(this)
        dialog.setTitle("证件类型", 0)
        // The dialog preselects the current card type's id, or 1 when none is set.
        dialog.setOptions(this, mList, cardType?.toInt() ?: 1)
        dialog.setItemClickListener(object : OptionCustomDialog.ItemClickListener {
            override fun onSelect(item: OptionBean) {
                getBinding().inBuyerInformation.tvDocumentType.setText(item.optionName)
                // Only the id is kept, and validation and the request read it later.
                cardType = item.optionId.toString()
            }
        })
        dialog.show()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityBuyerInfoBinding =
        ActivityBuyerInfoBinding.inflate(inflater)

    /**
     * Injection must run before loadOrderInfo, because it reads orderInfo; the clicks are wired
     * after the form is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        loadOrderInfo()
        initClick()
    }
}
