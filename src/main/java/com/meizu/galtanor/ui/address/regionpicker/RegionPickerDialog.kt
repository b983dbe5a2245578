/*
 * Bottom sheet that walks the user from province to city to district over a region tree fetched
 * once per instance from the address service. province, city and district hold the current picks,
 * and level says which list the adapter shows. itemsOf derives each level's rows from the tree and
 * the picks above it, and showLevel redraws the list and the header tabs from that state. Picking
 * a province or city moves one level down and clears lower picks only when the choice changed.
 * Picking a district invokes the callback with all three and dismisses.
 */
package com.meizu.galtanor.ui.address.regionpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiClient
import com.meizu.galtanor.databinding.DialogAddressRegionPickBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.meizu.myplusbase.net.bean.AddressBean
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.BizRegionBean
import com.meizu.myplusbase.net.bean.RegionProvince
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 省市区三级选择，数据来自 ug/area/tree，选到区县后回调并关闭。
 */
class RegionPickerDialog : BaseBottomSheetDialogFragment() {

    companion object {
        fun create(): RegionPickerDialog = RegionPickerDialog()
    }

    private var binding: DialogAddressRegionPickBinding? = null
    /**
     * Kept across view recreation, so a recreated view skips the fetch and redraws from the stored
     * picks.
     */
    private var regionTree: List<RegionProvince>? = null
    private var province: BizRegionBean? = null
    private var city: BizRegionBean? = null
    private var district: BizRegionBean? = null
    // 1 province, 2 city, 3 district
    private var level = 1
    private var callback: ((BizRegionBean?, BizRegionBean?, BizRegionBean?) -> Unit)? = null
    private val adapter = RegionPickerAdapter { onRegionSelected(it) }

    fun setRegionSelectedCallback(callback: (BizRegionBean?, BizRegionBean?, BizRegionBean?) -> Unit) {
        this.callback = callback
    }

    /**
     * Prefills all three picks, so the dialog opens on the district list with the saved district
     * marked.
     */
    fun setSelectedAddress(address: AddressBean) {
        province = BizRegionBean(address.provinceId, address.provinceName, 1)
        city = BizRegionBean(address.cityId, address.cityName, 2)
        district = BizRegionBean(address.regionId, address.regionName, 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogAddressRegionPickBinding.inflate(inflater, container, false)
        binding = b
        b.rvListRegion.layoutManager = LinearLayoutManager(requireContext())
        b.rvListRegion.adapter = adapter
        b.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        b.clProvince.setOnClickListener { showLevel(1) }
        // The city and district tabs respond only once the level above has a pick.
        b.clCity.setOnClickListener { if (province != null) showLevel(2) }
        b.clDistrict.setOnClickListener { if (city != null) showLevel(3) }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (regionTree != null) {
            // With a full preselection the dialog opens straight on the district level, otherwise
            // on provinces.
            showLevel(if (district != null) 3 else 1)
            return
        }
        binding?.tipsLayout?.showLoading()
        ApiClient.addressService.getRegion().enqueue(object : Callback<BaseResponse<List<RegionProvince>?>> {
            override fun onResponse(
                call: Call<BaseResponse<List<RegionProvince>?>>,
                response: Response<BaseResponse<List<RegionProvince>?>>
            ) {
                // A non-200 code and null data are both handled like a network error.
                val data = response.body()?.takeIf { it.code == 200 }?.data
                if (data == null) {
                    // Retry re-runs onViewCreated, which fetches again because regionTree is still
                    // null.
                    binding?.tipsLayout?.showNetworkError { onViewCreated(view, savedInstanceState) }
                    return
                }
                regionTree = data
                binding?.tipsLayout?.hide()
                showLevel(if (district != null) 3 else 1)
            }

            override fun onFailure(call: Call<BaseResponse<List<RegionProvince>?>>, t: Throwable) {
                binding?.tipsLayout?.showNetworkError { onViewCreated(view, savedInstanceState) }
            }
        })
    }

    private fun itemsOf(level: Int): List<BizRegionBean> {
        val tree = regionTree ?: return emptyList()
        return when (level) {
            1 -> tree.map { BizRegionBean.tranform(it) }
            // Matching is by id against the current province; if no entry matches, for example a
            // saved id missing from the tree, the level shows an empty list.
            2 -> tree.firstOrNull { it.id == province?.id }?.cityList?.map { BizRegionBean.tranform(it) }.orEmpty()
            else -> tree.firstOrNull { it.id == province?.id }?.cityList
                ?.firstOrNull { it.id == city?.id }?.districtList?.map { BizRegionBean.tranform(it) }.orEmpty()
        }
    }

    private fun showLevel(level: Int) {
        this.level = level
        val selected = when (level) {
            1 -> province
            2 -> city
            else -> district
        }
        // The adapter marks the row whose id equals this level's pick, or no row when the pick is
        // null.
        adapter.setSelectedRegion(selected?.id)
        adapter.setList(itemsOf(level))
        binding?.apply {
            tvProvince.text = province?.name.orEmpty()
            tvCity.text = city?.name.orEmpty()
            tvDistrict.text = district?.name.orEmpty()
            // Each tab stays hidden until its parent level has a pick.
            clCity.visibility = if (province != null) View.VISIBLE else View.GONE
            clDistrict.visibility = if (city != null) View.VISIBLE else View.GONE
        }
    }

    private fun onRegionSelected(item: BizRegionBean) {
        when (level) {
            1 -> {
                // Tapping the same province again keeps city and district, so going back a level
                // and re-picking does not lose the lower choices.
                if (province?.id != item.id) {
                    city = null
                    district = null
                }
                province = item
                showLevel(2)
            }
            2 -> {
                if (city?.id != item.id) district = null
                city = item
                showLevel(3)
            }
            else -> {
                district = item
                // Province and city are non-null here, because level 3 is reached only from
                // setSelectedAddress, a city pick or the district tab, which needs a city.
                callback?.invoke(province, city, district)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Late network callbacks use binding?., so once the binding is cleared they skip all UI
        // work.
        binding = null
    }
}
