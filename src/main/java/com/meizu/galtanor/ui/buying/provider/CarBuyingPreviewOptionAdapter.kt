/*
 * Shows a read-only list of chosen options. Each row has its icon loaded with Glide, its name, its
 * price and a struck-through second price, with both prices after the same fixed prefix character.
 * Unlike the option card adapter, it keeps no selection and sets no click handlers.
 */
package com.meizu.galtanor.ui.buying.provider

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.cyderix.dreamcar.R

class CarBuyingPreviewOptionAdapter(context: Context) :
    BaseQuickAdapter<BuyingCarSkuBean.VehicleOptionItemBean, BaseViewHolder>(R.layout.item_buying_preview_option) {

    override fun convert(holder: BaseViewHolder, item: BuyingCarSkuBean.VehicleOptionItemBean) {

        val ivOption = holder.getView<ImageView>(R.id.iv_option)
        Glide.with(context).load(item.icon).into(ivOption)

        val tvOptionPriceOld = holder.getView<TextView>(R.id.tv_option_price_old)
        tvOptionPriceOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Prices are shown as given after the prefix, with no number formatting.
        tvOptionPriceOld.text =
                "\uFFE5" + item.showActualPrice

        holder.setText(R.id.tv_option_name, item.featureName)

        holder.setText(
                R.id.tv_option_price,
                "\uFFE5" + item.actualPrice
        )
    }
}
