/*
 * Shows a list of regions by name and marks one as selected by its id. A row click records that
 * id, rebinds all rows so only the matching one shows the selected state and icon, and then
 * reports the region to the optional listener. updateSelection can also set the id from outside
 * without a rebind.
 */
package com.meizu.galtanor.ui.home.drive.storepicker

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.RegionBean
import com.cyderix.dreamcar.R

/**
 * 区域适配器
 */
class StoreAreaAdapter(private val listener: OnAreaSelectListener? = null) : BaseQuickAdapter<RegionBean, BaseViewHolder>(R.layout.item_store_area) {

    private var selectedAreaId: Int? = null

    interface OnAreaSelectListener {
        fun onAreaSelected(area: RegionBean)
    }

    /** 清空列表数据 */
    fun clearSelection() {
        selectedAreaId = null
        // The selection is reset first so no row keeps a highlight after setList runs.
        setList(null)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: RegionBean) {
        val tvAreaName = helper.getView<TextView>(R.id.tv_area_name)
        tvAreaName.text = item.name

        // 设置选中的那个
        if (item.id == selectedAreaId) {
            tvAreaName.isSelected = true
            helper.setVisible(R.id.iv_area_selected, true)
        } else {
            tvAreaName.isSelected = false
            helper.setVisible(R.id.iv_area_selected, false)
        }

        // updateSelection alone only changes the stored id; notifyDataSetChanged is what makes the
        // previously selected row drop its highlight.
        helper.itemView.setOnClickListener {
            updateSelection(item.id)
            notifyDataSetChanged() // 更新 UI
            listener?.onAreaSelected(item) // 回调
        }
    }

    fun updateSelection(id: Int?) {
        selectedAreaId = id
    }

}
