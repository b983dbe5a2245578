/*
 * Fills each discount row with the discount's title and its amount, shown as a deduction in yuan.
 */
package com.meizu.galtanor.ui.order.provider

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.DiscountList
import com.cyderix.dreamcar.R
import app.banner.CarOrderUtils

class DiscountAdapter(val mContext: Context) : BaseQuickAdapter<DiscountList, BaseViewHolder>(R.layout.item_discount_price) {
    override fun convert(holder: BaseViewHolder, item: DiscountList) {
        holder.apply {
            // The amount is formatted by CarOrderUtils.formatDecimal and prefixed with "-¥" so it
            // reads as money taken off the price.
            setText(R.id.tv_titles, item.title)
                .setText(
                    R.id.tv_details,
                    "-¥${CarOrderUtils.instance.formatDecimal(item.discounts)}"
                )
        }
    }
}
