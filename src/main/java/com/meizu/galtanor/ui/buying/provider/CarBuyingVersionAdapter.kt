/*
 * Lists vehicle versions as cards with a model name and a description. Whether a card is
 * highlighted comes from the item's defaultFlag, not from any state kept in the adapter.
 */
package com.meizu.galtanor.ui.buying.provider

import android.content.Context
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.cyderix.dreamcar.R

class CarBuyingVersionAdapter(context: Context) :
    BaseQuickAdapter<BuyingCarSkuBean.VehicleInfoBean, BaseViewHolder>(R.layout.item_buying_version) {

    override fun convert(holder: BaseViewHolder, item: BuyingCarSkuBean.VehicleInfoBean) {
        val llContainer = holder.getView<RelativeLayout>(R.id.rl_layout)
        // To move the highlight, the caller must change defaultFlag on the items and notify the
        // adapter. If several items are flagged, several cards are highlighted.
        if (item.defaultFlag) {
            llContainer.setBackgroundResource(R.drawable.carbuying_dading_model_bg)
        } else {
            llContainer.setBackgroundResource(R.drawable.carbuying_dading_model_bg_un)
        }
        holder.setText(R.id.tv_model_name, item.carModel)
        holder.setText(R.id.tv_model_desc, item.description)
    }
}
