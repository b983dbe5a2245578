/*
 * Binds each OptionalPackageBean to an item_optional_package row for BaseQuickAdapter. It loads
 * the picture cropped into img_pic, shows the name, and shows the amount with a "¥" prefix. The
 * original price is drawn struck through.
 */
package com.meizu.galtanor.ui.order.provider

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.OptionalPackageBean
import com.cyderix.dreamcar.R
import app.banner.ImageLoader

class OptionalPackageAdapter(val mContext: Context) :
    BaseQuickAdapter<OptionalPackageBean, BaseViewHolder>(R.layout.item_optional_package) {

    override fun convert(holder: BaseViewHolder, item: OptionalPackageBean) {
        val imgView = holder.getView<ImageView>(R.id.img_pic)
        ImageLoader.loadCropped(imgView, item.imgUrl)

        val originalPriceView = holder.getView<TextView>(R.id.tv_original_price)
        originalPriceView.text = "¥" + item.originalPrice
        // Assigning flags replaces every existing paint flag, so anti-aliasing is re-added
        // alongside strike-through; for example "12000" shows as struck "¥12000".
        originalPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_amount, "¥" + item.amount)
    }
}
