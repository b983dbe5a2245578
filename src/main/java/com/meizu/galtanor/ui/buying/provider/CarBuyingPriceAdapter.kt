/*
 * Renders a price breakdown in which each item becomes one of three row kinds: a divider line, a
 * title row with a name and a value, or a regular price row with an optional struck-through old
 * price. Every branch sets the visibility of all three containers, so a recycled row never keeps
 * the layout of the kind it showed before.
 */
package com.meizu.galtanor.ui.buying.provider

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.BuyingPriceItemBean
import com.cyderix.dreamcar.R

class CarBuyingPriceAdapter(context: Context) :
    BaseQuickAdapter<BuyingPriceItemBean, BaseViewHolder>(R.layout.item_buying_price) {


    override fun convert(holder: BaseViewHolder, item: BuyingPriceItemBean) {

        val itemContainer = holder.getView<RelativeLayout>(R.id.item_container)
        val titleContainer = holder.getView<RelativeLayout>(R.id.title_container)
        val view = holder.getView<View>(R.id.view)

        // This check runs first, so an item flagged as both line and title shows only the divider.
        // A null flag counts as false.
        if (item.isLine == true) {
            setVisible(view)
            setGone(itemContainer)
            setGone(titleContainer)
            return
        }

        if (item.isTitle == true) {
            setGone(view)
            setGone(itemContainer)
            setVisible(titleContainer)
            holder.setText(R.id.tv_price_name_title, item.typeName)
            holder.setText(R.id.tv_price_value_title, item.typeValue)
            return
        }

        setGone(view)
        setVisible(itemContainer)
        setGone(titleContainer)

        val tvPriceValue = holder.getView<TextView>(R.id.tv_price_value)
        val tvPriceOld = holder.getView<TextView>(R.id.tv_price_old)
        tvPriceOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        if (item.isOption == true) {
            tvPriceValue.setTextColor(ContextCompat.getColor(context, R.color.white90))
        } else {
            tvPriceValue.setTextColor(ContextCompat.getColor(context, R.color.white90))
        }

        // A null or empty old price hides the struck-through view, so no stale text from a
        // recycled row is left showing.
        if (TextUtils.isEmpty(item.typeValueShow)) {
            setGone(tvPriceOld)
        } else {
            setVisible(tvPriceOld)
            tvPriceOld.text = item.typeValueShow
        }

        holder.setText(R.id.tv_price_name, item.typeName)
        holder.setText(R.id.tv_price_value, item.typeValue)
    }
}
