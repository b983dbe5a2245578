/*
 * Shows vehicle option items as icon cells in the same layout as the look list. Only the cell
 * whose code equals selectedCode is highlighted. Setting selectedCode triggers a full redraw, and
 * each bind chooses the background and then loads the icon with Glide.
 */
package com.meizu.galtanor.ui.buying.provider

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.cyderix.dreamcar.R

class CarBuyingTireAdapter(context: Context) :
    BaseQuickAdapter<BuyingCarSkuBean.VehicleOptionItemBean, BaseViewHolder>(R.layout.item_buying_look) {

    var selectedCode: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: BuyingCarSkuBean.VehicleOptionItemBean) {
        val ivWrapper = holder.getView<RelativeLayout>(R.id.rl_wrapper)
        // With selectedCode null or empty, no cell is highlighted; otherwise the match must be
        // exact and case-sensitive.
        if (!TextUtils.isEmpty(selectedCode) && selectedCode.equals(item.code)) {
            ivWrapper.setBackgroundResource(R.drawable.carbuying_dading_circle_bg)
        } else {
            ivWrapper.setBackgroundResource(R.color.transparent)
        }
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        Glide.with(context).load(item.icon).into(ivIcon)
        // A screen reader names the cell by its option, since the picture has no words.
        holder.itemView.contentDescription = item.featureName
    }
}
