/*
 * Shows vehicle option items as round icon cells whose width lets three and a half cells fit
 * across the screen. The cell whose code matches selectedCode is highlighted. Setting selectedCode
 * rebinds every row, and each bind recomputes the width, picks the background and loads the icon
 * with Glide.
 */
package com.meizu.galtanor.ui.buying.provider

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.DensityUtils
import app.util2.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.cyderix.dreamcar.R

class CarBuyingLookAdapter(context: Context) :
    BaseQuickAdapter<BuyingCarSkuBean.VehicleOptionItemBean, BaseViewHolder>(R.layout.item_buying_look) {

    var selectedCode: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: BuyingCarSkuBean.VehicleOptionItemBean) {
        val ivWrapper = holder.getView<RelativeLayout>(R.id.rl_wrapper)
        val rlContainer = holder.getView<RelativeLayout>(R.id.rl_container)
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val screeWidthExcludePadding = (screenWidth - DensityUtils.dpToPx(context, 40)).toDouble()
        // The width is the screen width minus the 40 padding value, divided by 3.5 and truncated.
        // For example, if dpToPx returns 120 on a 1080-pixel screen, (1080 - 120) / 3.5 = 274.28,
        // so the width is 274.
        val width = (screeWidthExcludePadding / 3.5).toInt()
        rlContainer.layoutParams.width = width
        // A null or empty selection leaves every cell transparent.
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
