/*
 * Shows stores for the user to pick from and highlights the row whose store code matches the
 * selection. A tap records that code, rebinds every row, then notifies the optional listener.
 * clearSelection forgets the selection and empties the list. setSelectedStoreCode alone does not
 * redraw, so callers must refresh the rows themselves.
 */
package com.meizu.galtanor.ui.order.provider

import android.annotation.SuppressLint
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.StoreBean
import com.cyderix.dreamcar.R
import java.math.BigDecimal
import java.math.RoundingMode
import app.util.getStringRes
import app.util2.setGone
import app.util2.setVisible

class StoreLocationAdapter(
    private val clickListener: OnStoreClickListener? = null
) : BaseQuickAdapter<StoreBean, BaseViewHolder>(R.layout.item_store_location) {

    private var selectedStoreCode: String? = null

    fun clearSelection() {
        selectedStoreCode = null
        setList(null)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: StoreBean) {
        val linStoreLayout = holder.getView<LinearLayout>(R.id.lin_store_layout)
        val tvStoreName = holder.getView<TextView>(R.id.tv_store_name)
        val tvStoreAddress = holder.getView<TextView>(R.id.tv_store_address)
        val tvBusinessHours = holder.getView<TextView>(R.id.tv_business_hours)
        tvStoreName.text = item.storeName
        val distance = calculateDistance(item.distance)
        // The distance appears only when it is above zero; a missing, unparsable or zero value
        // shows just the address. With 1234 meters the text is 1.3KM丨 followed by the address.
        val addressText = if (distance > BigDecimal(0)) {
            "%sKM丨%s".format(distance.toString(), item.storeAddress)
        } else {
            item.storeAddress
        }

        tvStoreAddress.text = addressText
        val timeString = when {
            // Hours need both an open and a close time; if either is missing the view is hidden,
            // although its text is still set.
            !item.openTime.isNullOrEmpty() && !item.closeTime.isNullOrEmpty() -> {
                setVisible(tvBusinessHours)
                "${item.openTime}-${item.closeTime}"
            }
            else -> {
                setGone(tvBusinessHours)
                "${item.openTime}${item.closeTime}"
            }
        }
        tvBusinessHours.text = "${getStringRes(R.string.business_hours)} $timeString"
        // Both branches set a background, so a recycled row never keeps an earlier highlight.
        if (item.storeCode == selectedStoreCode) {
            linStoreLayout.setBackgroundResource(R.drawable.shape_line_blue_bg2)
        }else {
            linStoreLayout.setBackgroundResource(R.drawable.shape_grey_bg4)
        }

        holder.itemView.setOnClickListener { onStoreClick(item) }
    }

    // Converts meters to kilometers, rounded up to one decimal place
    fun calculateDistance(meters: String?): BigDecimal {
        // CEILING rounds up at one decimal, so 1201 meters gives 1.3 and 1200 gives 1.2; text that
        // is not a number gives zero.
        return if (meters != null && meters.toDoubleOrNull() != null) {
            BigDecimal(meters.toDouble()).divide(
                BigDecimal(1000),
                1,
                RoundingMode.CEILING
            )
        } else {
            BigDecimal(0)
        }
    }

    fun setSelectedStoreCode(id: String?) {
        this.selectedStoreCode = id
    }

    private fun onStoreClick(item: StoreBean) {
        setSelectedStoreCode(item.storeCode)
        // Without this full refresh, the row highlighted before would keep its blue background.
        notifyDataSetChanged()
        clickListener?.onStoreSelected(item)
    }

    interface OnStoreClickListener {
        fun onStoreSelected(item: StoreBean)
    }
}
