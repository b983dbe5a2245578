/*
 * Fills price-detail rows with a title, a detail value and an optional struck-through price.
 * Because the price view is hidden or shown on each bind, a recycled row always matches its
 * current item.
 */
package com.meizu.galtanor.ui.order.provider

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.PriceDetailsBean
import com.cyderix.dreamcar.R
import app.util2.setGone
import app.util2.setVisible

class PriceDetailsAdapter(val mContext: Context) : BaseQuickAdapter<PriceDetailsBean, BaseViewHolder>(R.layout.item_price_details) {
    override fun convert(holder: BaseViewHolder, item: PriceDetailsBean) {
        holder.apply {
            setText(R.id.tv_titles, item.titles).setText(
                R.id.tv_details,
                item.deduction
            )
            getView<TextView>(R.id.tv_deduction_price).apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // A null or empty deduction price hides the view; otherwise the view shows that
                // price with a line through it.
                if (item.deductionPrice.isNullOrEmpty()) {
                    setGone(this@apply)
                } else {
                    setVisible(this@apply)
                    text = item.deductionPrice
                }
            }
        }
    }
}
