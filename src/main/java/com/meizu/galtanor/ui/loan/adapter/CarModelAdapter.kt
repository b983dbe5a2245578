/*
 * Binds each VehicleListBean into a car model row and keeps a single selection, stored as a
 * carModelCode. Tapping a row stores that code, redraws every row so the old highlight clears and
 * the new one shows, and then calls the optional listener. Callers can preset the highlight with
 * setSelectedModelCode before rows bind.
 */
package com.meizu.galtanor.ui.loan.adapter

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.VehicleListBean
import com.cyderix.dreamcar.R
import app.util.AmountFormatter

class CarModelAdapter(private val listener: ModelSelectListener? = null) :
    BaseQuickAdapter<VehicleListBean, BaseViewHolder>(R.layout.item_loan_car_model) {

    /**
     * Compared with each item's carModelCode; while it is null, a row whose carModelCode is also
     * null counts as selected.
     */
    private var selectedModelCode: String? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: VehicleListBean) {
        val clContainer = holder.getView<ConstraintLayout>(R.id.cl_container)
        // Both branches set a background on every bind, because recycled views would otherwise
        // keep the previous row's highlight.
        if (item.carModelCode == selectedModelCode) {
            clContainer.setBackgroundResource(R.drawable.shape_line_blue_bg3)
        } else {
            clContainer.setBackgroundResource(R.drawable.shape_grey_bg4)
        }
        holder.setText(R.id.tv_model_name, item.carModel)
        holder.setText(R.id.tv_model_desc, item.description)
        // With a null base price the price text is cleared, so a recycled view does not keep the
        // previous row's price.
        item.basePrice?.let {
            holder.setText(R.id.tv_price, AmountFormatter.formatBasePrice(it))
        } ?: holder.setText(R.id.tv_price, "")
        holder.itemView.setOnClickListener {
            this.setSelectedModelCode(item.carModelCode)
            // A full refresh is needed because the position of the previously selected row is not
            // kept, so it cannot be redrawn alone.
            notifyDataSetChanged()
            listener?.onModelSelected(item)
        }
    }

    /**
     * Only stores the code; a caller changing it outside a tap must refresh the list itself.
     */
    fun setSelectedModelCode(model: String?) {
        this.selectedModelCode = model
    }

    interface ModelSelectListener {
        fun onModelSelected(item: VehicleListBean)
    }
}
