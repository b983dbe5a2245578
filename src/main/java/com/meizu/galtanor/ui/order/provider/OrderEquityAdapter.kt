/*
 * Renders order activities as rows, each with its name and a nested list of its equities. Every
 * bind gives the inner RecyclerView a new layout manager and a new OrderEquityInfo adapter built
 * from that activity's list, so a recycled row never keeps another activity's entries. Tapping the
 * name forwards the activity to the listener last set.
 */
package com.meizu.galtanor.ui.order.provider

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.OrderEquityListBean
import com.cyderix.dreamcar.R

class OrderEquityAdapter (val mContext: Context) : BaseQuickAdapter<OrderEquityListBean, BaseViewHolder>(R.layout.item_order_equity){

    override fun convert(holder: BaseViewHolder, item: OrderEquityListBean) {
        holder.setText(R.id.tv_order_equity, item.activityName)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = OrderEquityInfo(item.equityList)
        holder.getView<TextView>(R.id.tv_order_equity).setOnClickListener {
            // The listener receives the tapped activity twice: as the item and as the only entry
            // of a new one-element list.
            itemClickListener?.onItemClick(item, arrayListOf(item))
        }
    }

    /**
     * Stays null until setItemClickListener is called; while null, taps on the activity name do
     * nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    class OrderEquityInfo(data: List<OrderEquityListBean.EquityList>?) : BaseQuickAdapter<OrderEquityListBean.EquityList, BaseViewHolder>(
        R.layout.item_order_equity_info, data as MutableList<OrderEquityListBean.EquityList>?) {

        // At most three entries are shown
        override fun getItemCount(): Int {
            return if (data.size > 3) 3 else super.getItemCount()
        }

        override fun convert(holder: BaseViewHolder, item: OrderEquityListBean.EquityList) {
            val shortDescription = item.shortDescription
            val description = item.description
            val equityName = item.equityName
            // Takes the first text that is neither null nor empty, in the order short description,
            // description, equity name; if none has text, the row is blank.
            val content = when {
                !shortDescription.isNullOrEmpty()-> item.shortDescription
                !description.isNullOrEmpty() -> item.description
                !equityName.isNullOrEmpty() -> item.equityName
                else -> ""
            }
            holder.setText(R.id.tv_order_equity_info, content)
        }
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        this.itemClickListener = listener
    }

    interface ItemClickListener {
        fun onItemClick(item: OrderEquityListBean, mList: List<OrderEquityListBean>)
    }
}
