/*
 * Runs a test-drive booking form: it shows configured banner images, asks for location permission
 * and turns location fixes into store requests, then checks the phone, SMS code and store entries
 * before building an order request. View model results arrive through observeViewModel and go to
 * the update handlers. These handlers fill currentStore, storeList and selectedStore, which the
 * store picker and submitOrder then read. Keyboard height changes come in through NavBarHelper and
 * lift the form with an animation that skips calls arriving too close together. A successful order
 * opens the success page and then resets the phone, code and policy inputs.
 */
package com.meizu.galtanor.ui.home.drive

import android.Manifest
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.meizu.galtanor.databinding.HomeFragmentTestDriveBinding
import com.meizu.galtanor.ui.home.drive.storepicker.StorePickerDialog
import com.meizu.galtanor.ui.home.tab.ViewCachedTabFragment
import com.meizu.myplusbase.net.bean.BannerPosition
import com.meizu.myplusbase.net.bean.CarModelBean
import com.meizu.myplusbase.net.bean.IndexCode
import com.meizu.myplusbase.net.bean.OrderSaveRequestBeanV2
import com.meizu.myplusbase.net.bean.OrderSendVCode
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreBean
import com.meizu.myplusbase.utils.dimenPx as dimenToPx
import com.cyderix.dreamcar.R
import location.LocationHelper
import app.banner.AesCrypto
import helper.BannerImageTarget
import app.banner.CarOrderUtils
import app.banner.RuntimeConfig
import app.banner.observeNonNull
import ui.dialog.TipsDialog
import app.util.NavBarHelper
import app.util.PermissionHelper
import app.util.SimpleTextWatcher
import app.util.ToastHelper
import app.util.navigateTo
import app.util2.KeyboardUtils
import app.util2.logError
import app.util2.logInfo
import app.util2.setGone
import app.policy.PolicyText
import app.util2.setInvisible
import app.util2.setThrottledClickListener
import app.util2.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Attached as the NavBarHelper listener in onViewCreated and detached in onDestroyView, so height
 * callbacks only arrive while the view exists.
 */
class HomeTestDriveFragment : ViewCachedTabFragment<HomeFragmentTestDriveBinding>(),
    NavBarHelper.Listener {

    /**
     * Stays null until setupLocation creates it; onDestroyView calls destroy on it.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Lazy, so the same dialog instance is reused each time the store row is tapped; its pick
     * callback is set once in setupViews.
     */
    private val storePicker by lazy {
        StorePickerDialog.newInstance()
    }
    private val viewModel: TestDriveViewModel by viewModels()
    /**
     * One request object is reused for every submission; storeCode, phone, driveModelCode, source
     * and vCode are overwritten each time submitOrder passes its checks.
     */
    private val orderRequest = OrderSaveRequestBeanV2()

    /**
     * First store of the latest list result; handed to the picker as the current store and cleared
     * only when showStore gets null.
     */
    private var currentStore: StoreBean? = null
    /**
     * Store list given to the picker: the full list result, or a one-item list after a
     * nearby-store result.
     */
    private var storeList: MutableList<StoreBean>? = null
    /**
     * Store shown in etStore and used for the order's storeCode and the success page's phone; set
     * by showStore, including picker choices.
     */
    private var selectedStore: StoreBean? = null
    /**
     * Longitude and latitude stay null until a fix passes the checks in onLocationChanged.
     */
    private var longitude: String? = null
    private var latitude: String? = null
    /**
     * Time of the last started offset animation, read by the 100 ms gate in updateContentOffset.
     */
    private var lastOffsetTime = 0L
    /**
     * Set from each nav bar height; requestStores uses it to hide the keyboard before opening the
     * picker.
     */
    private var isKeyboardVisible = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeFragmentTestDriveBinding {
        return HomeFragmentTestDriveBinding.inflate(inflater)
    }

    override fun setupViews() {
        // Uses the configured TEST_HOME_BG banner image when one exists, otherwise the bundled
        // drawable.
        val drivingUiBannerBean =
            CarOrderUtils.getBannerSourceByPosition(BannerPosition.TEST_HOME_BG.value)
        if (drivingUiBannerBean != null) {
            Glide.with(this)
                .asBitmap()
                .load(drivingUiBannerBean.imageUrl)
                .into(BannerImageTarget(binding?.imgBg))
        } else {
            Glide.with(this)
                .asBitmap()
                .load(R.drawable.bg_test_drive_model)
                .into(BannerImageTarget(binding?.imgBg))
        }
        // Picked stores go through showStore, so selectedStore and the store field change
        // together.
        storePicker.setOnStorePicked { showStore(it) }
    }

    override fun bindViews(binding: HomeFragmentTestDriveBinding, savedState: Bundle?) {
        // Observers are registered before initPage starts the loads whose results they handle.
        observeViewModel()
        setupPolicyAndLogo(binding)
        bindClickListeners(binding)
        initPage()
    }

    private fun initPage() {
        setupLocation()
        // The car model load does not wait for the location request above.
        viewModel.loadCarModels()
    }

    private fun bindClickListeners(binding: HomeFragmentTestDriveBinding) {
        with(binding) {
            rlDriveStore.setThrottledClickListener {
                requestStores()
            }
            // On each edit the clear icon follows whether the field has text, and the SMS area may
            // be revealed; this watcher never hides that area.
            etDriveTestPhoneNum.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (etDriveTestPhoneNum.editableText.length >= 1) {
                        ivCleanPhone.setVisible()
                    } else {
                        ivCleanPhone.setInvisible()
                    }
                    showSmsVerifyArea()
                }
            })

            ivCleanPhone.setThrottledClickListener { etDriveTestPhoneNum.text?.clear() }
            etVCode.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (etVCode.editableText.length >= 1) {
                        ivCleanSmsCode.setVisible()
                    } else {
                        ivCleanSmsCode.setInvisible()
                    }
                }
            })
            // An invalid phone is ignored without a message; a valid one is encrypted before the
            // code request is sent.
            ctvSmsCode.setThrottledClickListener {
                val phone = etDriveTestPhoneNum.text.toString()
                if (CarOrderUtils.isPhoneNumber(phone)) {
                    viewModel.sendVCode(OrderSendVCode(AesCrypto.encrypt(phone)))
                }
            }
            ivCleanSmsCode.setThrottledClickListener { etVCode.text?.clear() }
            btnOrder.setThrottledClickListener { submitOrder() }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavBarHelper.attach(requireActivity(), this);
    }

    override fun onNavBarHeightChanged(height: Int) {
        // Worked example: a height of 900 px, a nav bar dimension of 120 px and convert_24px of 24
        // px give an offset of 804; any negative result is clamped to 0.
        isKeyboardVisible = KeyboardUtils.isKeyboardOpen(height)
        val offset =
            height - dimenToPx(R.dimen.galtanor_home_navigation_bar_height) + dimenToPx(R.dimen.convert_24px)
        updateContentOffset(if (offset >= 0) offset else 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        locationHelper?.destroy()
        activity?.let { NavBarHelper.detach(it.window) }
    }

    override fun onStop() {
        super.onStop()
        // Stops the SMS countdown when the fragment stops, so it does not keep running in the
        // background.
        lifecycleScope.launch {
            binding?.ctvSmsCode?.stopCountdown()
        }
    }

    private fun setupLocation() {
        // The observer is bound to the view lifecycle and is registered before permissions are
        // requested, so any fix that follows reaches onLocationChanged.
        locationHelper = LocationHelper().apply {
            getState().observe(viewLifecycleOwner, ::onLocationChanged)
        }
        PermissionHelper.request(
            requireActivity(), arrayListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { allGranted, grantedList, deniedList ->
            onLocationPermissionResult(
                allGranted = allGranted,
                grantedList = grantedList,
                deniedList = deniedList
            )
        }
    }

    private fun onLocationChanged(result: LocationHelper.LocationResult) {
        logInfo(this, "HomeTestDriveFragment", "location, ${result.status}, ${result.location}")
        // Only results with status 3 and a location whose errorCode is 0 are used; all other
        // results are just logged.
        if (result.status == 3) {
            val aMapLocation = result.location
            if (aMapLocation != null && aMapLocation.errorCode == 0) {
                latitude = aMapLocation.latitude.toString()
                longitude = aMapLocation.longitude.toString()
                // Each accepted fix triggers a new nearby-store request for the configured model
                // code.
                viewModel.loadNearbyStores(
                    longitude,
                    latitude,
                    modelCode = RuntimeConfig.config.firstValue
                )
            }
        }
    }

    private fun onLocationPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        logInfo(this, "HomeTestDriveFragment", "location, grantedList:$grantedList")
        // Location starts if either permission is granted, so coarse location alone is enough.
        if (grantedList.isNotEmpty()) {
            locationHelper?.startLocation()
        }
    }

    private fun updateContentOffset(offset: Int) {
        val currentTime = System.currentTimeMillis()
        // Calls within 100 ms of the last started animation are dropped and not replayed, so the
        // offset stays at the earlier animated value.
        if (currentTime - lastOffsetTime < 100) { // Debounce time in milliseconds
            logInfo(this, "HomeTestDriveFragment", "offsetContentWhenFocusChange debounce")
            return
        }

        (binding?.clTestDrive)?.let { view ->
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200 // Animation duration in milliseconds
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    val fraction = animation.animatedValue as Float
                    val newOffset = (offset * fraction).toInt()

                    // Shift the content up by the animated offset
                    (view.layoutParams as FrameLayout.LayoutParams).apply {
                        bottomMargin = newOffset
                        topMargin = -newOffset
                        view.layoutParams = this
                    }
                }
                start()
            }
            // The timestamp only moves when the binding exists and an animation was started.
            lastOffsetTime = System.currentTimeMillis() // Update the last adjust time
        }
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.carModelResult, ::updateCarModel)
        observeNonNull(viewModel.storeResult, ::updateStoreList)
        observeNonNull(viewModel.storeSearchResult, ::updateStoreNearby)
        observeNonNull(viewModel.saveOrderResult, ::updateOrder)
        observeNonNull(viewModel.sendVCodeResult, ::updateVCode)
    }

    private fun showPrivacyDialog(agreeAction: () -> Unit) {
        // Without an attached context no dialog is shown and agreeAction never runs.
        val context = context ?: return;
        val dialog = TipsDialog(context)
        dialog.setBackgroundColor(resources.getColor(R.color.transparent60))
        // Tapping outside cannot dismiss the dialog; only the two buttons close it.
        dialog.setOutsideCancelable(false)
        dialog.setTitle(getString(R.string.test_drive_dialog_privacy_title), 0)
        dialog.setMessageLinks(PolicyText.buildTermsText(dialog.context, R.string.test_drive_privacy_tip))
        dialog.setButtonTexts(getString(R.string.deny), getString(R.string.agree))
        dialog.setListener(object : TipsDialog.ConfirmListener {
            override fun onConfirm() {
                // The dialog is dismissed before agreeAction runs, because that action may call
                // submitOrder again.
                dialog.dismiss();
                agreeAction.invoke()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun showSmsVerifyArea() {
        // Only reveals the SMS area for a valid phone; clearInputAfterDelay is what hides it
        // again.
        val phone = binding?.etDriveTestPhoneNum?.text.toString()
        if (CarOrderUtils.isPhoneNumber(phone)) {
            binding?.clSmsVerifyCode?.setVisible()
        }
    }

    private fun setupPolicyAndLogo(binding: HomeFragmentTestDriveBinding) {
        context?.let {  ctx ->
            binding.tvTestDrivePolicyStatement.movementMethod = LinkMovementMethod.getInstance()
            binding.tvTestDrivePolicyStatement.highlightColor =
                ContextCompat.getColor(ctx, R.color.transparent)
            binding.tvTestDrivePolicyStatement.text =
                PolicyText.buildTermsText(ctx, R.string.test_drive_privacy_tip)
        }

        val logoBannerBean =
            CarOrderUtils.getBannerSourceByPosition(BannerPosition.TEST_HOME_LOGO.value)
        // A configured logo banner replaces the three text views with the logo image; without one,
        // the texts show and the image is gone.
        if (logoBannerBean != null) {
            binding.tvDriveModel.setGone()
            binding.tvWorldFirst.setGone()
            binding.tvWorldSecond.setGone()
            binding.imgLogo.setVisible()
            Glide.with(this)
                .asBitmap()
                .load(logoBannerBean.imageUrl)
                .into(binding.imgLogo)
        } else {
            binding.tvDriveModel.setVisible()
            binding.tvWorldFirst.setVisible()
            binding.tvWorldSecond.setVisible()
            binding.imgLogo.setGone()
        }
        val text = CarOrderUtils.getTextInfoByCode(IndexCode.SMALL_ORDER_MINIFONT.value)
        // Leaves the layout's own story text in place when no text is configured.
        if (text != null) {
            binding.tvModelStory.text = text.text
        }
    }


    private fun updateCarModel(result: Resource<List<CarModelBean>>) {
        when (result) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                var carModelName: String
                result.data?.toMutableList().apply {
                    carModelName = if (this?.isNotEmpty() == true) {
                        // Brand and series names are joined with no separator; an empty or null
                        // list falls back to the default model name.
                        this.first().brandName + this.first().seriesName
                    } else {
                        getString(R.string.drive_model_name)
                    }
                }
                binding?.tvModelName?.text = carModelName
            }

            is Resource.DataError -> {
            }

            is Resource.HideLoading -> {
            }
        }
    }

    private fun updateStoreList(result: Resource<List<StoreBean>>) {
        when (result) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                val list = result.data?.toMutableList()
                // When the store list comes back empty, the nearest store is asked for with the
                // current coordinates; longitude and latitude stay null until a location fix arrives.
                if (list.isNullOrEmpty()) {
                    viewModel.loadStoresByModel(
                        longitude,
                        latitude,
                        modelCode = RuntimeConfig.config.firstValue
                    )
                } else {
                    // A non-empty result makes its first store current and shown, and keeps the
                    // whole list for the picker.
                    currentStore = list.first()
                    storeList = list
                    showStore(currentStore)
                }
            }

            is Resource.DataError -> {
            }

            is Resource.HideLoading -> {
            }
        }
    }

    private fun updateStoreNearby(result: Resource<List<StoreBean>>) {
        when (result) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                val list = result.data?.toMutableList()
                // An empty nearby result changes nothing, leaving any store already shown in
                // place.
                if (!list.isNullOrEmpty()) {
                    currentStore = list.first()
                    // The list handed to the picker shrinks to just the nearest store, which is
                    // also shown and announced with a toast.
                    storeList = mutableListOf(currentStore!!)
                    showStore(currentStore)
                    showMessageRes(R.string.toast_store_nearby)
                }
            }

            is Resource.DataError -> {
            }

            is Resource.HideLoading -> {
            }
        }
    }

    private fun showStore(store: StoreBean?) {
        if (store != null) {
            selectedStore = store
            binding?.etStore?.setText(store.storeName)
        } else {
            // A null store clears currentStore, selectedStore and the text field together, so
            // submitOrder's empty-field check then blocks the order.
            currentStore = null
            selectedStore = store
            binding?.etStore?.setText("")
        }
    }

    private fun updateOrder(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                // Success with data opens the success page and passes on the selected store's
                // phone; success without data only shows the failure toast.
                if (result.data != null) {
                    navigateTo(
                        "/testdrive/order_success"
                    ) {
                        withString("store_tel", selectedStore?.storeTel)
                    }
                    clearInputAfterDelay()
                } else {
                    ToastHelper.postToastRes(R.string.test_drive_toast_order_failed)
                }
            }

            is Resource.DataError -> {
                logError(
                    this, "HomeTestDriveFragment", "saveOrder, code: ${result.code}, msg: ${result.message}"
                )
                // Shows the server message if there is one, otherwise the generic failure text.
                if (result.message != null) {
                    ToastHelper.postToast(result.message!!)
                } else {
                    ToastHelper.postToastRes(R.string.test_drive_toast_order_failed)
                }
            }

            is Resource.HideLoading -> {
            }
        }
    }

    private fun updateVCode(it: Resource<Boolean>) {
        when (it) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                // The countdown starts only after the code request succeeds; an error shows the
                // server message if there is one and otherwise shows nothing.
                binding?.ctvSmsCode?.startCountdown()
            }

            is Resource.DataError -> {
                logError(
                    this, "HomeTestDriveFragment", "VCode, code: ${it.code}, msg: ${it.message}"
                )
                if (it.message != null) {
                    ToastHelper.postToast(it.message!!)
                }
            }

            is Resource.HideLoading -> {}
        }
    }

    private fun requestStores() {
        // When the keyboard is open it is hidden first, and the 200 ms wait lets it close before
        // the picker appears.
        lifecycleScope.launch {
            if (isKeyboardVisible) {
                binding?.etDriveTestPhoneNum?.let { KeyboardUtils.hideKeyboard(requireActivity(), it) }
                delay(200)
            }
            storePicker.updateStores(
                storeList,
                currentStore,
                longitude,
                latitude
            )
            storePicker.show(
                getHostFragmentManager()
            )
        }
    }

    private fun submitOrder() {
        // Checks run in order: policy box, store field, phone, then code; the first failure shows
        // a toast or the privacy dialog and stops.
        if (binding?.cbTestDrivePolicy?.isChecked == false) {
            showPrivacyDialog {
                binding?.cbTestDrivePolicy?.isChecked = true
                // After agreeing, the box is checked and submission starts over, so the remaining
                // checks still apply.
                submitOrder()
            }
            return
        }
        // Checks the visible store text rather than selectedStore, so a store shown in the field
        // counts as chosen.
        if (binding?.etStore?.text.isNullOrEmpty()) {
            ToastHelper.postToastRes(R.string.please_select_store)
            return
        }
        orderRequest.storeCode = selectedStore?.storeCode

        val phone = binding?.etDriveTestPhoneNum?.text.toString()
        if (phone.isEmpty() || !CarOrderUtils.isPhoneNumber(phone)) {
            ToastHelper.postToastRes(R.string.please_enter_the_correct_mobile)
            return
        }
        val vCode = binding?.etVCode?.text.toString()
        // The code must be exactly six characters; any content is accepted at that length.
        if (vCode.isEmpty() || vCode.length != 6) {
            ToastHelper.postToastRes(R.string.tips_please_input_code)
            return
        }

        // The phone is encrypted here, as it is for the code request, while the code itself is
        // sent as typed.
        orderRequest.phone = AesCrypto.encrypt(phone)
        orderRequest.driveModelCode = RuntimeConfig.config.firstValue
        orderRequest.source = "TEST_DRIVER_ANDROID_APP"
        orderRequest.vCode = vCode
        viewModel.saveOrder(orderRequest)
    }

    override fun onLazyLoad() {}

    private fun clearInputAfterDelay() {
        lifecycleScope.launch {
            // After the short delay the phone, code, countdown, SMS area and policy box are reset;
            // the selected store is kept.
            delay(100)
            binding?.etDriveTestPhoneNum?.text?.clear()
            binding?.etVCode?.text?.clear()
            binding?.ctvSmsCode?.stopCountdown()
            binding?.clSmsVerifyCode?.setGone()
            binding?.cbTestDrivePolicy?.isChecked = false
        }
    }

    companion object
}
