/*
 * Shows a list of BizRegionBean rows and keeps one row highlighted by remembering a single region
 * id. Each bind compares the row's id with selectedId to set the name's selected state and the
 * check icon. A tap stores that id, rebinds every row, and then notifies the optional listener.
 */
package com.meizu.galtanor.ui.address.regionpicker

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.BizRegionBean
import com.cyderix.dreamcar.R

class RegionPickerAdapter(
    private val listener: RegionSelectListener? = null
) : BaseQuickAdapter<BizRegionBean, BaseViewHolder>(
    R.layout.item_store_area, null
) {
    /**
     * Null means no row is highlighted. Rows are matched by equality with item.id.
     */
    private var selectedId: Int? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: BizRegionBean) {
        val areaNameView = holder.getView<TextView>(R.id.tv_area_name)
        areaNameView.text = item.name
        when (item.id) {
            selectedId -> {
                areaNameView.isSelected = true
                holder.setVisible(R.id.iv_area_selected, true)
            }

            else -> {
                areaNameView.isSelected = false
                holder.setVisible(R.id.iv_area_selected, false)
            }
        }

        // The click listener is set again on every bind, so it always captures the item currently
        // shown in this recycled holder.
        holder.itemView.setOnClickListener { view -> handleItemClick(item, view) }
    }

    private fun handleItemClick(item: BizRegionBean, view: View) {
        setSelectedRegion(item.id)
        notifyDataSetChanged()
        listener?.onRegionSelected(item)
    }

    /**
     * This only stores the id. A caller outside the click path must refresh the adapter itself for
     * the rows to redraw.
     */
    fun setSelectedRegion(id: Int?) {
        selectedId = id
    }

    fun interface RegionSelectListener {
        fun onRegionSelected(item: BizRegionBean)
    }
}
