/*
 * Bottom sheet that leads the user from a province list to a city list and returns both picks.
 * showLevel records the current level, refreshes the two header labels and asks the
 * activity-scoped StoreViewModel for the regions under a parent id: 0 for provinces, the province
 * id for cities. The observer in onViewCreated then fills the shared adapter. onAreaPicked moves
 * from province to city, and on a city it calls the confirm listener and closes. setSelectedRegion
 * has to be called before the view is created, because onViewCreated reads it to choose the
 * starting level.
 */
package com.meizu.galtanor.ui.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.observeNonNull
import com.meizu.galtanor.databinding.DialogOptionAreaPickerBinding
import com.meizu.galtanor.ui.home.drive.storepicker.StoreAreaAdapter
import com.meizu.galtanor.ui.order.StoreViewModel
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment2
import com.meizu.myplusbase.net.bean.RegionBean
import com.meizu.myplusbase.net.bean.Resource

/**
 * 门店所在省市选择：先选省，再选市，选到市后回调并关闭。
 */
class AreaOptionDialog : BaseBottomSheetDialogFragment2() {

    companion object {
        fun newInstance() = AreaOptionDialog()
    }

    /**
     * Scoped to the host activity, so the region list comes from the same view model instance that
     * the activity holds.
     */
    private val viewModel: StoreViewModel by activityViewModels()
    private var binding: DialogOptionAreaPickerBinding? = null
    private var province: RegionBean? = null
    private var city: RegionBean? = null
    // 1 province, 2 city
    private var level = 1
    private var confirmListener: (RegionBean?, RegionBean?) -> Unit = { _, _ -> }
    /**
     * The adapter is built along with the fragment and only attached in onCreateView, so it
     * outlives any one view.
     */
    private val adapter = StoreAreaAdapter(object : StoreAreaAdapter.OnAreaSelectListener {
        override fun onAreaSelected(area: RegionBean) = onAreaPicked(area)
    })

    fun setOnConfirmListener(listener: (RegionBean?, RegionBean?) -> Unit) {
        confirmListener = listener
    }

    fun setSelectedRegion(province: RegionBean?, city: RegionBean?) {
        this.province = province
        this.city = city
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogOptionAreaPickerBinding.inflate(inflater, container, false)
        binding = b
        b.rvListArea.layoutManager = LinearLayoutManager(requireContext())
        b.rvListArea.adapter = adapter
        b.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        b.clProvince.setOnClickListener { showLevel(1) }
        b.clCity.setOnClickListener { if (province?.id != null) showLevel(2) }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.observeNonNull(viewModel.getRegionList()) { resource ->
            when (resource) {
                is Resource.Loading -> binding?.tipsLayout?.showLoading()
                is Resource.Success -> {
                    binding?.tipsLayout?.hide()
                    // Marks the row that matches the stored pick for the current level; for
                    // example, at level 2 with a preset city, that city's id is highlighted in the
                    // new list.
                    adapter.updateSelection(if (level == 1) province?.id else city?.id)
                    adapter.setList(resource.data)
                }
                is Resource.DataError -> binding?.tipsLayout?.showNetworkError { showLevel(level) }
                else -> {}
            }
        }
        // A preset province opens straight on its cities; otherwise the sheet starts with the
        // province list.
        showLevel(if (province?.id != null) 2 else 1)
    }

    private fun showLevel(level: Int) {
        this.level = level
        binding?.apply {
            tvProvince.text = province?.name.orEmpty()
            tvCity.text = city?.name.orEmpty()
            clCity.visibility = if (province?.id != null) View.VISIBLE else View.GONE
        }
        // Clears the old highlight while the next list loads, so a province row does not stay
        // marked in the city list.
        adapter.clearSelection()
        viewModel.loadRegions(if (level == 1) 0 else province?.id ?: 0)
    }

    private fun onAreaPicked(area: RegionBean) {
        if (level == 1) {
            // Choosing a different province drops the old city, since that city belongs to the
            // previous province; choosing the same province keeps it.
            if (province?.id != area.id) city = null
            province = area
            showLevel(2)
        } else {
            city = area
            // Both picks go out together; the province is either the one chosen on the first level
            // or the one preset through setSelectedRegion.
            confirmListener(province, city)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With binding null, the observer and showLevel skip their view updates after the view is
        // gone.
        binding = null
    }
}
