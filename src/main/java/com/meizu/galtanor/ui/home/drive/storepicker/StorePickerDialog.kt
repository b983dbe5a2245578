/*
 * Bottom sheet for picking a test-drive store. The host passes a store list through updateStores,
 * and when that list is empty the sheet starts by loading provinces. Area rows drive a two-step
 * choice of a province and then a city, each loading the next list through the dialog's own
 * TestDriveViewModel, whose store results replace the shown stores. Picking a store reports it
 * through onStorePicked and dismisses the sheet.
 */
package com.meizu.galtanor.ui.home.drive.storepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.banner.RuntimeConfig
import app.banner.observeNonNull
import com.meizu.galtanor.ui.home.drive.TestDriveViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.meizu.galtanor.databinding.DialogTestDriveStorePickerBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.meizu.myplusbase.net.bean.RegionBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreBean

/**
 * 试驾门店选择：列出附近门店，选中一家即回调并关闭。没有附近门店（未定位）时，或点省、市行时，先选省、市，再列出该市门店。
 */
class StorePickerDialog : BaseBottomSheetDialogFragment() {

    /**
     * Null outside the view's lifetime; every use goes through ?., so updates that arrive without
     * a view are only stored.
     */
    private var binding: DialogTestDriveStorePickerBinding? = null
    private var stores: MutableList<StoreBean>? = null
    private var currentStore: StoreBean? = null
    private var onStorePicked: ((StoreBean) -> Unit)? = null
    private val viewModel: TestDriveViewModel by viewModels()
    /**
     * The province chosen in this sheet; while it is null, the next area pick is read as a
     * province.
     */
    private var province: RegionBean? = null

    private val areaAdapter = StoreAreaAdapter(object : StoreAreaAdapter.OnAreaSelectListener {
        override fun onAreaSelected(area: RegionBean) {
            // A level-1 area always restarts the choice as a province: it clears the city and
            // loads that province's cities, using 0 when the id is null.
            if (province == null || area.level == 1) {
                province = area
                binding?.tvProvince?.text = area.name
                binding?.tvCity?.text = null
                viewModel.loadRegions(area.id ?: 0)
            } else {
                binding?.tvCity?.text = area.name
                // Any other pick is a city, so the stores for the chosen province and that city
                // are requested.
                viewModel.loadNearbyStores(modelCode = RuntimeConfig.config.firstValue, provinceId = province?.id, cityId = area.id)
            }
        }
    })

    private val storeAdapter = StoreAddressAdapter(object : StoreAddressAdapter.OnStoreSelectListener {
        override fun onStoreSelected(store: StoreBean) {
            currentStore = store
            // The callback runs before the sheet closes.
            onStorePicked?.invoke(store)
            dismissAllowingStateLoss()
        }
    })

    companion object {
        fun newInstance() = StorePickerDialog()
    }

    fun setOnStorePicked(callback: (StoreBean) -> Unit) {
        onStorePicked = callback
    }

    /**
     * The coordinates are those the list was loaded with; the distances come with the stores.
     */
    fun updateStores(list: MutableList<StoreBean>?, current: StoreBean?, longitude: String?, latitude: String?) {
        stores = list
        currentStore = current
        // Before the view exists the data is only kept, and onCreateView shows it later.
        if (binding != null) showStores()
    }

    fun show(manager: FragmentManager) {
        // Ignores the call when the sheet is already added, so it cannot be added twice.
        if (!isAdded) showSafely(manager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogTestDriveStorePickerBinding.inflate(inflater, container, false)
        binding = b
        b.rvListStore.layoutManager = LinearLayoutManager(requireContext())
        b.rvListStore.adapter = storeAdapter
        b.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        b.rvListArea.layoutManager = LinearLayoutManager(requireContext())
        b.rvListArea.adapter = areaAdapter
        // Province starts the region choice over; City lists the cities of the chosen province, or
        // of the listed stores' province when none was chosen.
        b.clProvince.setOnClickListener {
            province = null
            viewModel.loadRegions(0)
        }
        b.clCity.setOnClickListener {
            // With no chosen province and no stores there is no province id, so the tap does
            // nothing.
            val id = province?.id ?: stores?.firstOrNull()?.provinceId ?: return@setOnClickListener
            // Makes province non-null from the first store, so that the next non-level-1 pick is
            // read as a city and loads its stores.
            if (province == null) province = RegionBean(1, stores?.firstOrNull()?.provinceName, id)
            viewModel.loadRegions(id)
        }
        showStores()
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.observeNonNull(viewModel.regionResult) {
            // Any non-success result is ignored, leaving the area list as it was.
            if (it is Resource.Success) areaAdapter.setList(it.data)
        }
        viewLifecycleOwner.observeNonNull(viewModel.storeResult) {
            if (it is Resource.Success) {
                // A null data list becomes null stores, which shows the empty tip.
                stores = it.data?.toMutableList()
                showStores()
            }
        }
        // With no stores to show, the sheet starts at the province list.
        if (stores.isNullOrEmpty()) {
            province = null
            viewModel.loadRegions(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view.
        binding = null
    }

    /** With no province chosen, Province and City name the listed stores' region; Store names the marked one. */
    private fun showStores() {
        if (province == null) {
            binding?.tvProvince?.text = stores?.firstOrNull()?.provinceName
            binding?.tvCity?.text = stores?.firstOrNull()?.cityName
        }
        // The store name is cleared when the marked store is not in the list.
        binding?.tvStore?.text = stores?.firstOrNull { it.storeCode == currentStore?.storeCode }?.storeName
        storeAdapter.updateSelection(currentStore?.storeCode)
        storeAdapter.setList(stores)
        // An empty or null list shows the empty tip; otherwise the tip layout is hidden.
        if (stores.isNullOrEmpty()) binding?.tipsLayout?.showEmptyContent() else binding?.tipsLayout?.hide()
    }
}
