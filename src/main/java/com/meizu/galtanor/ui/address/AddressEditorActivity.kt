/*
 * Creates or edits a shipping address. The form is filled from the routed address. In choose mode
 * with no address, it is filled from a default address loaded through the view model instead.
 * submitForm validates and encrypts the form, then sends it as an add or update request. Three
 * LiveData observers turn Loading, HideLoading, Success and DataError results into loading UI,
 * toasts, or finishing with RESULT_OK. Region picks flow from the picker dialog into addRequest's
 * ids and the region label. The keyboard height listener tracks visibility so the picker opens
 * only after the keyboard is hidden.
 */
package com.meizu.galtanor.ui.address

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.banner.AesCrypto
import app.banner.CarOrderUtils
import app.banner.observeNonNull
import app.coroutine.CoroutineDelay
import app.coroutine.CoroutineLauncher
import app.ui.dialog.ConfirmDialogBuilder
import app.ui.dialog.ConfirmDialogSettings
import app.util.KeyboardHeightHelper
import app.util.SimpleTextWatcher
import app.util.ToastHelper
import app.util.getStringRes
import app.util2.KeyboardUtils
import app.util2.hideSoftInput
import app.util2.transparentStatusBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.myplus.databinding.GaltanorActivityAddressEditorBinding
import com.meizu.galtanor.ui.address.regionpicker.RegionPickerDialog
import com.meizu.myplusbase.net.bean.AddressAddRequestBean
import com.meizu.myplusbase.net.bean.AddressBean
import com.meizu.myplusbase.net.bean.AddressUpdateRequestBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.setVisible as setVisibleIf
import com.cyderix.dreamcar.R
import router.ServiceLocator

@Route(path = "/address/address_editor")
class AddressEditorActivity : BaseUiComponentBindingActivity<GaltanorActivityAddressEditorBinding>(),
    KeyboardHeightHelper.OnKeyboardHeightListener {

    /**
     * Set from the intent extra "address" by the inject call in onCreate; null means add mode,
     * non-null means edit mode, which also shows the delete button and takes the update path in
     * submitForm.
     */
    @JvmField
    @Autowired(name = "address")
    var address: AddressBean? = null

    /**
     * Read from "choose_mode"; it only matters when address is null, where it makes
     * bindAddressToForm request the default address.
     */
    @JvmField
    @Autowired(name = "choose_mode")
    var chooseMode = false

    /**
     * Updated by onKeyboardHeightChanged and read by showRegionPicker to decide whether to hide
     * the keyboard and wait first.
     */
    private var keyboardVisible = false

    private val viewModel by viewModels<AddressViewModel>()
    private val regionPickerLazy = lazy {
        RegionPickerDialog.create()
    }

    private val regionPicker by regionPickerLazy

    /**
     * Accumulates form values and region ids across submits; fields set before a failed check stay
     * set until the next submit overwrites them.
     */
    private val addRequest = AddressAddRequestBean()
    /**
     * Receives the default address in updateForm and, on an edit-mode submit, the original id and
     * addRequest's values.
     */
    private val updateRequest = AddressUpdateRequestBean()

    override fun inflateBinding(inflater: LayoutInflater) =
        GaltanorActivityAddressEditorBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBar()
        super.onCreate(savedInstanceState)
        // Injection must precede the steps below because they read address and chooseMode;
        // observers are registered before bindAddressToForm so a default-address result reaches
        // updateForm.
        ServiceLocator.getInstance().inject(this)
        observeViewModel()
        setupHeader()
        bindAddressToForm()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupHeader so keyboard callbacks stop once the activity
        // is destroyed.
        KeyboardHeightHelper.unregister(window)
    }

    private fun bindAddressToForm() {
        val addr = address
        if (addr == null) {
            if (chooseMode) {
                viewModel.loadDefaultAddress()
            }
        } else {
            binding.etPhone.setText(addr.unMaskPhone)
            binding.etReceiver.setText(addr.recipient)
            binding.etAddressDesc.setText(addr.detail)
            binding.scDefault.isChecked = addr.defaultFlag == 1
            // A status of 0 leaves the region ids null and the label untouched, so submitForm asks
            // for a region until one is picked; any other status copies the three ids and shows
            // "province city region".
            if (addr.status != 0) {
                addRequest.provinceId = addr.provinceId
                addRequest.cityId = addr.cityId
                addRequest.regionId = addr.regionId
                binding.tvRegion.text = String.format(
                    "%s %s %s",
                    addr.provinceName, addr.cityName, addr.regionName
                )
                binding.tvRegion.setTextColor(resources.getColor(R.color.white90))
                regionPicker.setSelectedAddress(addr)
            }
        }
    }

    private fun setupHeader() {
        binding.tvTitle.text = if (address == null) getStringRes(R.string.address_add_title)
        else getStringRes(R.string.address_editor_title)
        binding.tvSave.isSelected = true
        // Delete only appears in edit mode, which is what the click handler below relies on when
        // it dereferences address with !!.
        binding.tvDelete.setVisibleIf(address != null)
        KeyboardHeightHelper.register(this, this)
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.defaultAddressLiveData, ::updateForm)
        observeNonNull(viewModel.deleteLiveData, ::retDelete)
        observeNonNull(viewModel.operationLiveData, ::retEditor)
    }

    /**
     * Success toasts, returns RESULT_OK and finishes; Loading shows a snackbar, HideLoading
     * dismisses it, and any other state is ignored.
     */
    private fun retDelete(result: Resource<Any>) {
        when (result) {
            is Resource.Success -> {
                ToastHelper.postToast(getStringRes(R.string.address_editor_delete_success))
                setResult(RESULT_OK)
                finish()
            }

            is Resource.DataError -> {
                result.message?.let { showToast(it) }
            }

            is Resource.Loading -> {
                showSnackbar(getStringRes(R.string.address_editor_delete_loading))
            }

            is Resource.HideLoading -> {
                dismissLoading()
            }

            else -> {
            }
        }
    }

    /**
     * Handles add and update results like retDelete, except that success finishes without a toast.
     */
    private fun retEditor(result: Resource<Any>) {
        when (result) {
            is Resource.Success -> {
                setResult(RESULT_OK)
                finish()
            }

            is Resource.DataError -> {
                result.message?.let { showToast(it) }
            }

            is Resource.Loading -> {
                showSnackbar("请稍候")
            }

            is Resource.HideLoading -> {
                dismissLoading()
            }

            else -> {
            }
        }
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvDelete.setOnClickListener {
            ConfirmDialogBuilder.create()
                .applySettings(ConfirmDialogSettings.deleteAddressSettings)
                .setPositiveCallback {
                    viewModel.deleteAddress(address!!.id)
                }.show(this)
        }
        binding.ivRegionArrow.setOnClickListener { showRegionPicker() }
        binding.tvRegion.setOnClickListener { showRegionPicker() }
        // Replaces the region ids with the picked ones, where a null part stays null and keeps
        // submit blocked on the region check, and shows the names in the label.
        regionPicker.setRegionSelectedCallback { province, city, region ->
            addRequest.provinceId = province?.id
            addRequest.cityId = city?.id
            addRequest.regionId = region?.id
            binding.tvRegion.text = String.format("%s %s %s", province?.name, city?.name, region?.name)
            binding.tvRegion.setTextColor(resources.getColor(R.color.white90))
        }
        binding.tvSave.setOnClickListener { submitForm() }

        //收货人最多15个字符
        binding.etReceiver.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Only warns once the text reaches 15 characters; input is not truncated, and
                // submitForm is what rejects names longer than 15.
                if (binding.etReceiver.editableText.length >= 15) {
                    ToastHelper.postToastRes(R.string.the_name_cannot_exceed)
                }
            }
        })
    }

    /**
     * Fills the form from the loaded default address and stores that address in updateRequest;
     * Loading and HideLoading toggle the tips layout.
     */
    private fun updateForm(result: Resource<AddressBean>) {
        when (result) {
            is Resource.Loading -> {
                binding.tipsLayout.showLoading()
            }

            is Resource.HideLoading -> {
                binding.tipsLayout.hide()
            }

            is Resource.Success -> {
                val addreessCopy: AddressBean? = result.data
                addreessCopy?.apply {
                    binding.etPhone.setText(unMaskPhone)
                    binding.etReceiver.setText(recipient)
                    binding.etAddressDesc.setText(detail)
                    binding.tvRegion.text =
                        String.format("%s %s %s", provinceName, cityName, regionName)
                    binding.scDefault.isChecked = defaultFlag == 1
                    regionPicker.setSelectedAddress(addreessCopy)
                    updateRequest.setAddress(addreessCopy)
                }
            }

            else -> {
            }
        }
    }

    private fun showRegionPicker() {
        CoroutineLauncher.launch(lifecycleScope) {
            // 键盘弹出时先收起键盘，稍后再显示选择器
            if (keyboardVisible) {
                window.decorView.hideSoftInput()
                CoroutineDelay.delay(200)
            }
            regionPicker.showSafely(this@AddressEditorActivity.supportFragmentManager)
        }
    }

    /**
     * Checks fields in order and stops at the first failure with a toast, so one error shows per
     * tap; the receiver is trimmed, the phone is not.
     */
    private fun submitForm() {
        // 收货人
        val receiver = binding.etReceiver.text.toString().trim()
        if (receiver.isEmpty()) {
            ToastHelper.postToast(getStringRes(R.string.address_save_receiver_is_empty))
            return
        }
        if (!CarOrderUtils.isChineseName(receiver)) {
            ToastHelper.postToast(getStringRes(R.string.please_enter_the_correct_name))
            return
        }
        // Runs after the name check, so a valid 16-character name gets the too-long toast.
        if (receiver.length > 15) {
            ToastHelper.postToastRes(R.string.the_name_cannot_exceed)
            return
        }
        addRequest.recipient = receiver
        // 手机号码
        val tel = binding.etPhone.text.toString()
        if (tel.isEmpty()) {
            ToastHelper.postToast(getStringRes(R.string.address_save_tel_is_empty))
            return
        }
        if (!CarOrderUtils.isPhoneNumber(tel)) {
            ToastHelper.postToastRes(R.string.please_enter_the_correct_mobile)
            return
        }
        // Phone and detail are stored encrypted with AesCrypto; the recipient is stored as typed.
        addRequest.phone = AesCrypto.encrypt(tel)
        // 省份
        if (addRequest.regionId == null) {
            ToastHelper.postToast(getStringRes(R.string.address_save_region_is_empty))
            return
        }
        // 详细地址
        val detail = binding.etAddressDesc.text.toString()
        // Blank means empty or whitespace only; the 30-character limit below counts the untrimmed
        // text, so 28 letters plus three trailing spaces (31) is rejected.
        if (detail.isBlank()) {
            ToastHelper.postToast(getStringRes(R.string.address_save_address_is_empty))
            return
        }
        if (detail.length > 30) {
            ToastHelper.postToastRes(R.string.tips_address_text_limit)
            return
        }
        addRequest.detail = AesCrypto.encrypt(detail)
        // default
        addRequest.defaultFlag = if (binding.scDefault.isChecked) 1 else 0
        // 发起新增或更新地址的请求
        if (address != null) {
            // Edit mode sends the original id with addRequest's values copied in via setRequest;
            // add mode sends addRequest itself.
            updateRequest.id = address!!.id
            updateRequest.setRequest(addRequest)
            viewModel.updateAddress(updateRequest)
        } else {
            viewModel.addAddress(addRequest)
        }
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int) {
        // Visibility follows the threshold in KeyboardUtils.isKeyboardOpen; showRegionPicker reads
        // the result.
        keyboardVisible = KeyboardUtils.isKeyboardOpen(keyboardHeight)
    }
}
