/*
 * A bottom sheet dialog that lets the user pick a sale store and then a delivery store from one
 * shared list adapter, and passes both to a callback. Callers pass initial stores and location
 * through setSelection before showing it, and onViewCreated reads those fields. Step 1 asks the
 * activity-scoped StoreViewModel for sale stores and step 2 asks it for delivery stores. Both
 * results come back through the observers set in observeData and fill the same adapter. An area
 * picker writes the chosen province and city into whichever step is active and reloads that step's
 * list.
 */
package com.meizu.galtanor.ui.order.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meizu.galtanor.databinding.DialogOptionStorePickerBinding
import com.meizu.galtanor.ui.order.StoreViewModel
import com.meizu.galtanor.ui.order.provider.StoreLocationAdapter
import com.meizu.galtanor.utils.SpacesItemDecoration
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment2
import com.meizu.myplusbase.net.bean.RegionBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreBean
import com.meizu.myplusbase.utils.dimenPx as dimenToPx
import com.meizu.myplusbase.utils.setVisible as showIf
import com.cyderix.dreamcar.R
import app.banner.CustomerServiceHelper
import app.banner.RuntimeConfig
import app.banner.observeNonNull
import app.util.ToastHelper
import app.util.getStringRes
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.util2.showToastResource
import kotlinx.coroutines.launch

class StoreOptionDialog : BaseBottomSheetDialogFragment2() {
    private lateinit var binding: DialogOptionStorePickerBinding

    //选中的门店
    private var selectedStore: StoreBean? = null

    //交付门店
    private var deliverStore: StoreBean? = null

    /**
     * Set only through setSelection and passed unchanged to both store queries.
     */
    private var longitude: String? = null
    private var latitude: String? = null
    /**
     * Region pairs prefilled into the area picker, built with 1 for the province and 2 for the
     * city. updateStoreList and updateDeliverStoreList overwrite them from the first result, so
     * they can drift from the id fields below.
     */
    private var storeProvince: RegionBean? = null
    private var storeCity: RegionBean? = null
    private var deliverProvince: RegionBean? = null
    private var deliverCity: RegionBean? = null

    /**
     * Province and city filters sent with the queries. They stay null until the area picker
     * confirms, or until the entrance 1 path copies them from the initial stores.
     */
    private var storeProvinceId: Int? = null
    private var storeCityId: Int? = null
    /**
     * Besides the picker, these are also seeded from the first sale-store result when no sale
     * store was preselected.
     */
    private var deliverProvinceId: Int? = null
    private var deliverCityId: Int? = null

    private val viewModel: StoreViewModel by activityViewModels()
    /**
     * The adapter is lazy so that itemClickListener, declared further down, is already initialized
     * when initViews first touches it. An eager initializer would run before that property is
     * assigned.
     */
    private val adapter: StoreLocationAdapter by lazy { StoreLocationAdapter(itemClickListener) }
    /**
     * Starts as a no-op, so confirming without a setConfirmCallback call just dismisses the
     * dialog.
     */
    private var confirmCallback: (StoreBean, StoreBean) -> Unit = { _, _ -> }
    private var placeholderText: String? = "请选择"
    private var selectionStep: Int? = 1//1 = store list selection,2 = deliver list selection
    /**
     * Only 1 opens straight into the delivery step with both cities recorded. setSelection
     * defaults this to null, which takes the step 1 path.
     */
    private var entrance: Int? = 0
    private var areaDialog = AreaOptionDialog.newInstance()
    companion object Factory {
        val TAG: String = StoreOptionDialog::class.java.simpleName

        fun newInstance() = StoreOptionDialog()
    }

    /**
     * Routes adapter item taps to onStoreItemSelected, which decides by selectionStep what the tap
     * means.
     */
    private val itemClickListener: StoreLocationAdapter.OnStoreClickListener =
        object : StoreLocationAdapter.OnStoreClickListener {
            override fun onStoreSelected(item: StoreBean) = onStoreItemSelected(item)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOptionStorePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // 确保设置bottom sheet行为在视图完全创建后执行
        requireView().post {
            setupBottomSheet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps are ignored, and setupBottomSheet also blocks dragging and hiding, so only
        // the close icon or confirm can close the sheet.
        dialog?.setCanceledOnTouchOutside(false)
        val layoutParams = binding.root.layoutParams
        // The root is 80% of screen height, for example a 2400 px screen gives 1920 px.
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.8f).toInt()
        binding.root.layoutParams = layoutParams
        // Observers are registered before initViews, because initViews already starts the first
        // query.
        observeData()
        initViews()
        bindListeners()
    }

    private fun setupBottomSheet() {
        // 通过 parent 获取 bottom sheet 的容器视图
        val bottomSheetView = requireView().parent as View
        val coordinatorParams = bottomSheetView.layoutParams as CoordinatorLayout.LayoutParams
        val bottomSheetBehavior: BottomSheetBehavior<*> = coordinatorParams.behavior as BottomSheetBehavior<*>
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun observeData() {
        // Each observer receives a Resource, and both handlers write into the one shared adapter.
        observeNonNull(viewModel.getSellStoreList(), ::updateStoreList)
        observeNonNull(viewModel.getStoreList(), ::updateDeliverStoreList)
    }

    private fun initViews() {
        binding.rvListStore.adapter = adapter
        // Both lists share the adapter, and setSelectorVisibility keeps only one of them visible
        // at a time.
        binding.rvListDelivery.adapter = adapter

        // Copying the ids here makes the delivery query filter by the delivery store's city.
        // switchToDeliverMode clears the highlight, and updateDeliverStoreList puts it back from
        // deliverStore when the list arrives.
        if (entrance == 1) {//需要记录起点和终点城市
            selectedStore?.let {
                storeProvinceId = it.provinceId
                storeCityId = it.cityId
                storeProvince = RegionBean(1, it.provinceName, it.provinceId)
                storeCity = RegionBean(2, it.cityName, it.cityId)
                binding.tvSelectText.text = it.cityName
            }
            deliverStore?.let {
                adapter.setSelectedStoreCode(it.storeCode)
                deliverProvinceId = it.provinceId
                deliverCityId = it.cityId
                deliverProvince = RegionBean(1, it.provinceName, it.provinceId)
                deliverCity = RegionBean(2, it.cityName, it.cityId)
                binding.tvSelectText2.text = it.cityName
            }
            switchToDeliverMode()
        } else {
            // With a preselected sale store, the store is highlighted and its city shown, but the
            // id filters stay as they are before the sale list is queried.
            if (selectedStore != null) {
                selectedStore?.let {
                    adapter.setSelectedStoreCode(it.storeCode)
                    storeProvince = RegionBean(1, it.provinceName, it.provinceId)
                    storeCity = RegionBean(2, it.cityName, it.cityId)
                    binding.tvSelectText.text = it.cityName
                }
                selectionStep = 1
                setTitleColor(R.color.white30)
                setSelectorVisibility(false)
                queryStores()
            } else {
                selectionStep = 1
                queryStores()
            }
        }
    }

    /**
     * Must be called before the view is created, because initViews reads these fields only once.
     */
    fun setSelection(
        storeSelected: StoreBean?,
        deliverStoreSelected: StoreBean?,
        lng: String? = null,
        lat: String? = null,
        entrance: Int? = null
    ) {
        this.selectedStore = storeSelected
        this.deliverStore = deliverStoreSelected
        this.longitude = lng
        this.latitude = lat
        this.entrance = entrance
    }


    private fun bindListeners() = with(binding) {
        rvListStore.addItemDecoration(SpacesItemDecoration(dimenToPx(R.dimen.convert_18px)))
        rvListDelivery.addItemDecoration(SpacesItemDecoration(dimenToPx(R.dimen.convert_18px)))
        ivClose.setThrottledClickListener { dismissDialog() }
        tvSelectText.setOnClickListener(::onStoreSelectClick)
        tvSelectText2.setOnClickListener(::onDeliverSelectClick)
        tvTitle1.setOnClickListener(::onTitle1Click)
        tvTitle.setOnClickListener(::onTitleClick)
        linReload.setOnClickListener(::onReloadClick)
        tvConfirm.setOnClickListener(::onConfirmClick)
        if (areaDialog ==null) {
            areaDialog = AreaOptionDialog.newInstance()
        }
        // One listener serves both steps, so selectionStep at confirm time decides which filters
        // and label change. A null province or city becomes a null id and label.
        areaDialog.setOnConfirmListener { province, city ->
            if (selectionStep == 1) {
                storeProvinceId = province?.id
                storeCityId = city?.id
                binding.tvSelectText.text = city?.name
                storeProvince = RegionBean(1, province?.name, province?.id)
                storeCity = RegionBean(2, city?.name, city?.id)
                queryStores()
            } else if (selectionStep == 2) {
                deliverProvinceId = province?.id
                deliverCityId = city?.id
                binding.tvSelectText2.text = city?.name
                deliverProvince = RegionBean(1, province?.name, province?.id)
                deliverCity = RegionBean(2, city?.name, city?.id)
                queryDeliverStores()
            }
        }
    }

    private fun dismissDialog() {
        // The adapter highlight is cleared unless both stores were chosen. Closing never invokes
        // the callback.
        if (selectedStore == null || deliverStore == null) {
            adapter.clearSelection()
        }
        dismissAllowingStateLoss()
    }

    /**
     * Loading is ignored, HideLoading hides the tips and failure views, and DataError leaves the
     * UI unchanged.
     */
    private fun updateStoreList(result: Resource<List<StoreBean>>) {
        if (result is Resource.Loading) return
        if (result is Resource.HideLoading) {
            binding.tipsLayout.hide()
            binding.linSeekFailed.setGone()
            return
        } else if (result is Resource.DataError) {
            return
        }
        if (result is Resource.Success) {
            val list = result.data?.toMutableList()
            // An empty or null list shows the failure layout when CustomerServiceHelper reports
            // unavailable. Otherwise it shows the empty state and keeps the last known city, or
            // the placeholder, as the label.
            if (list.isNullOrEmpty()) {
                if (!CustomerServiceHelper.isAvailable(context)) {
                    binding.linSeekFailed.setVisible()
                } else {
                    binding.tipsLayout.showEmptyContent(
                        getStringRes(R.string.test_drive_toast_no_stores),
                        R.drawable.galtanor_state_no_store
                    )
                    if (storeCity != null) {
                        binding.tvSelectText.text = storeCity?.name.toString()
                    } else {
                        binding.tvSelectText.text = placeholderText
                    }
                }
            } else {
                binding.linSeekFailed.setGone()
                binding.tipsLayout.hide()
                // Clearing before re-applying the code means only the current sale store stays
                // highlighted in the new list.
                adapter.clearSelection()
                adapter.setList(list)
                selectedStore?.let {
                    adapter.setSelectedStoreCode(it.storeCode)
                }
                // The label and picker prefill follow the first returned store. If store 0 is in
                // city X, the picker next opens on X.
                storeProvince = RegionBean(1, list[0].provinceName, list[0].provinceId)
                storeCity = RegionBean(2, list[0].cityName, list[0].cityId)
                binding.tvSelectText.text = list[0].cityName
                // With no preselected sale store, the delivery filters take the same city as the
                // first sale store, so the step 2 query starts in that city.
                if (selectedStore == null) {//如果默认不选择商店
                    deliverProvinceId = list[0].provinceId
                    deliverCityId = list[0].cityId
                    deliverProvince = RegionBean(1, list[0].provinceName, list[0].provinceId)
                    deliverCity = RegionBean(2, list[0].cityName, list[0].cityId)
                    binding.tvSelectText2.text = list[0].cityName
                }
            }
        }
    }

    /**
     * Mirrors updateStoreList for the delivery step, but it never changes the delivery id filters.
     */
    private fun updateDeliverStoreList(result: Resource<List<StoreBean>>) {
        if (result is Resource.Loading) return
        if (result is Resource.HideLoading) {
            binding.tipsLayout.hide()
            binding.linSeekFailed.setGone()
            return
        } else if (result is Resource.DataError) {
            return
        }
        if (result is Resource.Success) {
            val list = result.data?.toMutableList()
            if (list.isNullOrEmpty()) {
                if (!CustomerServiceHelper.isAvailable(context)) {
                    binding.linSeekFailed.setVisible()
                } else {
                    binding.tipsLayout.showEmptyContent(
                        getStringRes(R.string.test_drive_toast_no_stores),
                        R.drawable.galtanor_state_no_store
                    )
                    if (deliverCity != null) {
                        binding.tvSelectText2.text = deliverCity?.name.toString()
                    } else {
                        binding.tvSelectText2.text = placeholderText
                    }
                }
            } else {
                binding.linSeekFailed.setGone()
                binding.tipsLayout.hide()
                adapter.clearSelection()
                adapter.setList(list)
                deliverStore?.let {
                    adapter.setSelectedStoreCode(it.storeCode)
                }
                deliverProvince = RegionBean(1, list[0].provinceName, list[0].provinceId)
                deliverCity = RegionBean(2, list[0].cityName, list[0].cityId)
                binding.tvSelectText2.text = list[0].cityName
            }
        }
    }

    /**
     * A tap in step 1 records the sale store and moves straight to step 2. A tap in step 2 records
     * the delivery store and gives confirm its enabled look.
     */
    private fun onStoreItemSelected(item: StoreBean) {
        if (selectionStep == 1) {
            selectedStore = item
            switchToDeliverMode()
        } else if (selectionStep == 2) {
            deliverStore = item
            binding.tvConfirm.setTextColor(Color.parseColor("#ffffff"))
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_blue_radius_2)
        }
    }


    /**
     * true shows the delivery selector and list container and hides the sale ones, and false does
     * the reverse.
     */
    private fun setSelectorVisibility(isDeliveryMode: Boolean) {
        binding.tvSelectText.showIf(!isDeliveryMode)
        binding.rvListStore.showIf(!isDeliveryMode)
        binding.tvSelectText2.showIf(isDeliveryMode)
        binding.relListDelivery.showIf(isDeliveryMode)
    }

    /**
     * Confirm is only restyled here: it looks grey while deliverStore is null but stays clickable,
     * and onConfirmClick does the real check. The delivery list is requeried on every switch.
     */
    private fun switchToDeliverMode() {
        selectionStep = 2
        setTitleColor(R.color.white90)
        setSelectorVisibility(true)
        adapter.clearSelection()
        if (deliverStore == null) {
            binding.tvConfirm.setTextColor(Color.parseColor("#22ffffff"))
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_grey_radius_2)
        } else {
            binding.tvConfirm.setTextColor(Color.parseColor("#ffffff"))
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_blue_radius_2)
        }
        queryDeliverStores()
    }

    private fun onStoreSelectClick(view: View) {
        showAreaPicker(storeProvince, storeCity)
    }

    private fun onDeliverSelectClick(view: View) {
        showAreaPicker(deliverProvince, deliverCity)
    }

    /**
     * Returning to step 1 keeps both chosen stores and only clears the visible highlight before
     * reloading sale stores.
     */
    private fun onTitle1Click(view: View) {
        selectionStep = 1
        setTitleColor(R.color.white30)
        setSelectorVisibility(false)
        adapter.clearSelection()
        queryStores()
    }

    private fun onTitleClick(view: View) {
        switchToDeliverMode()
    }

    /**
     * The reload link only posts a toast and does not retry any query.
     */
    private fun onReloadClick(view: View) {
        ToastHelper.postToastRes(R.string.application_did_not_obtain_location_permission)
    }

    /**
     * Each missing store gets its own toast and stops the confirm. Only when both are set does the
     * callback run, and then the dialog closes.
     */
    private fun onConfirmClick(view: View) {
        if (selectedStore == null) {
            activity?.showToastResource(R.string.please_select_sale_store)
            return
        }
        if (deliverStore == null) {
            activity?.showToastResource(R.string.please_select_delivery_store)
            return
        }
        confirmCallback(selectedStore!!, deliverStore!!)
        dismissAllowingStateLoss()
    }

    /**
     * 请勿设置多个
     */
    fun setConfirmCallback(callBack: (StoreBean, StoreBean) -> Unit) {
        // A single slot, so a second call replaces the first callback.
        confirmCallback = callBack
    }

    //加载门店信息
    private fun queryStores() {
        // Only the location, model code and the sale-step province and city ids are sent; the other
        // parameters keep their defaults.
        viewModel.loadSellStores(
            longitude,
            latitude,
            modelCode = RuntimeConfig.config.firstValue,
            provinceId = storeProvinceId,
            cityId = storeCityId
        )
    }

    //加载交付门店信息
    private fun queryDeliverStores() {
        // The same parameters as queryStores, but it uses the delivery filters and the ViewModel's
        // loadStores.
        viewModel.loadStores(
            longitude,
            latitude,
            modelCode = RuntimeConfig.config.firstValue,
            provinceId = deliverProvinceId,
            cityId = deliverCityId
        )
    }

    /**
     * Used as the selector label when a query returns no stores and no city is known yet.
     */
    fun setPlaceholderText(locateCity: String?) {
        this.placeholderText = locateCity
    }

    private fun setTitleColor(colorRes: Int) {
        // tvTitle is the delivery tab, so it gets white90 in step 2 and white30 otherwise.
        binding.tvTitle.setTextColor(resources.getColor(colorRes))
    }

    private fun showAreaPicker(province: RegionBean?, city: RegionBean?) {
        // Runs in lifecycleScope so it is dropped once this fragment is destroyed. The picker is
        // prefilled and then shown as a child of this dialog.
        lifecycleScope.launch {
            areaDialog.setSelectedRegion(province, city)
            areaDialog.showSafely(childFragmentManager)
        }
    }

}
