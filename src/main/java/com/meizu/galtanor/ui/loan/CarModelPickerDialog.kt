/*
 * Bottom sheet that lists vehicle models from the activity-scoped LoanViewModel and writes the
 * tapped one back into its selectedVehicle. Because the view model is shared with the activity,
 * the calculator page sees the choice. onViewCreated observes vehicleSeriesLiveData with the view
 * lifecycle and then requests the list. Each success re-marks the current selection before it
 * replaces the adapter's rows.
 */
package com.meizu.galtanor.ui.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.observeNonNull
import app.util2.setThrottledClickListener
import com.meizu.galtanor.databinding.DialogCarModelPickerBinding
import com.meizu.galtanor.ui.loan.adapter.CarModelAdapter
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.VehicleListBean

/**
 * 车型选择底部弹窗：列出车型，选中一个即交给计算器页（selectedVehicle）并关闭。
 */
class CarModelPickerDialog : BaseBottomSheetDialogFragment() {

    private val viewModel by activityViewModels<LoanViewModel>()
    private var binding: DialogCarModelPickerBinding? = null

    /**
     * The adapter is created with the fragment, not the view; a selection writes the model, then
     * closes with dismissAllowingStateLoss, which does not throw if state was already saved.
     */
    private val adapter = CarModelAdapter(object : CarModelAdapter.ModelSelectListener {
        override fun onModelSelected(item: VehicleListBean) {
            viewModel.selectedVehicle.value = item
            dismissAllowingStateLoss()
        }
    })

    companion object {
        fun newInstance() = CarModelPickerDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogCarModelPickerBinding.inflate(inflater, container, false)
        binding = b
        b.rvListVersions.layoutManager = LinearLayoutManager(requireContext())
        b.rvListVersions.adapter = adapter
        b.ivClose.setThrottledClickListener { dismissAllowingStateLoss() }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.observeNonNull(viewModel.vehicleSeriesLiveData) {
            if (it is Resource.Success) {
                // The highlight prefers a model picked earlier and falls back to the loan car's
                // model code, so reopening the picker marks the latest choice.
                adapter.setSelectedModelCode(viewModel.selectedVehicle.value?.carModelCode ?: viewModel.loanCar.modelCode)
                adapter.setList(it.data)
            }
        }
        // Empty codes list every model.
        viewModel.loadVehicleSeries("", "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding of a destroyed view is not held while the fragment object lives
        // on.
        binding = null
    }
}
