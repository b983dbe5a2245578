/*
 * Fills each deduction row with the deduction's name and its value, shown as a negative yuan
 * amount.
 */
package com.meizu.galtanor.ui.order.provider

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.OrderDeductionBean
import com.cyderix.dreamcar.R
import app.banner.CarOrderUtils

class ExpandingAdapter(val mContext: Context) : BaseQuickAdapter<OrderDeductionBean, BaseViewHolder>(R.layout.item_expanding_gold) {
    override fun convert(holder: BaseViewHolder, item: OrderDeductionBean) {
        holder.apply {
            // The value is formatted by CarOrderUtils.formatDecimal and prefixed with "-¥", the
            // same way discount rows show their amounts.
            setText(R.id.tv_titles, item.deductionName)
                .setText(R.id.tv_details, "-¥${CarOrderUtils.instance.formatDecimal(item.deductionValue)}")
        }
    }
}
