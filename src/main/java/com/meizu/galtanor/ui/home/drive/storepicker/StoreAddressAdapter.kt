/*
 * Shows a list of stores, each with its name and, when a positive distance is known, the distance
 * in kilometres before the address. One store can be marked selected by its store code. A row
 * click stores that code, rebinds every row so the old highlight clears, and then passes the
 * clicked store to the optional listener. clearSelection empties both the selection and the list.
 */
package com.meizu.galtanor.ui.home.drive.storepicker

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.StoreBean
import com.cyderix.dreamcar.R
import java.math.BigDecimal

/**
 * 店铺适配器
 */
class StoreAddressAdapter(private val listener: OnStoreSelectListener? = null) : BaseQuickAdapter<StoreBean, BaseViewHolder>(R.layout.item_store_address) {

    /**
     * Store code of the highlighted row; null means no row is highlighted.
     */
    private var selectedStoreCode: String? = null

    interface OnStoreSelectListener {
        fun onStoreSelected(store: StoreBean)
    }

    /** 清空列表数据 */
    fun clearSelection() {
        selectedStoreCode = null
        // Clears the selection before setList so no stale highlight remains when rows are rebound.
        setList(null)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: StoreBean) {
        val tvStoreName = helper.getView<TextView>(R.id.tv_store_name)
        val tvStoreAddress = helper.getView<TextView>(R.id.tv_store_address)

        tvStoreName.text = item.storeName
        // Zero or negative results, including input that does not parse, show the address alone;
        // 1234 metres shows "1.3KM丨" followed by the address.
        toKilometers(item.distance).let { distanceKm ->
            tvStoreAddress.text = if (distanceKm.compareTo(BigDecimal(0)) > 0) {
                String.format("%sKM丨%s", distanceKm.toString(), item.storeAddress)
            } else {
                item.storeAddress
            }
        }

        // 设置选中的那个
        if (item.storeCode == selectedStoreCode) {
            tvStoreName.isSelected = true
            helper.setVisible(R.id.iv_store_selected, true)
        } else {
            tvStoreName.isSelected = false
            helper.setVisible(R.id.iv_store_selected, false)
        }

        helper.itemView.setOnClickListener {
            updateSelection(item.storeCode)
            notifyDataSetChanged() // 更新 UI
            listener?.onStoreSelected(item) // 回调
        }
    }

    /** 米转换为公里，保留一位小数并向上取整 */
    private fun toKilometers(meters: String?): BigDecimal {
        return if (meters != null && meters.toDoubleOrNull() != null) {
            // CEILING to one decimal rounds up: 1201 m is 1.201 km and becomes 1.3, while 1200 m
            // stays 1.2.
            BigDecimal(meters.toDouble()).divide(BigDecimal(1000), 1, java.math.RoundingMode.CEILING)
        } else {
            BigDecimal(0)
        }
    }

    fun updateSelection(storeCode: String?) {
        selectedStoreCode = storeCode
    }

}
