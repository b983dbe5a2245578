/*
 * Lists stores with their name, address and a colored type tag, and lets the user call a store
 * from its row. The phone icon's click handler captures the bound item, so each tap dials the
 * store shown in that row.
 */
package com.meizu.galtanor.ui.order.provider

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.StoreBean
import com.cyderix.dreamcar.R
import app.util2.showToast

class StoreListAdapter(private val mContext: AppCompatActivity) : BaseQuickAdapter<StoreBean, BaseViewHolder>(R.layout.item_store_list){

    override fun convert(holder: BaseViewHolder, item: StoreBean) {
        val tvTips = holder.getView<TextView>(R.id.tv_tips)
        val tvStoreName = holder.getView<TextView>(R.id.tv_store_name)
        val tvStoreAddress = holder.getView<TextView>(R.id.tv_store_address)
        tvStoreName.text = item.storeName
        tvStoreAddress.text = item.storeAddress
        // Type 1 gets the blue sales-store tag and type 2 gets the green delivery-store tag; any
        // other type leaves the tag's text, color and background untouched by this bind.
        if (item.storeType == 1) {
            tvTips.text = "销售门店"
            tvTips.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
            tvTips.setBackgroundResource(R.drawable.shape_blue_radius_3)
        } else if(item.storeType == 2){
            tvTips.text = "交车门店"
            tvTips.setTextColor(ContextCompat.getColor(mContext, R.color.green))
            tvTips.setBackgroundResource(R.drawable.shape_green_radius)
        }
        holder.getView<ImageView>(R.id.img_phone).setOnClickListener { dialStore(item) }
    }

    private fun dialStore(item: StoreBean) {
        // Only a null number shows the error toast; any other value is appended to "tel:" and sent
        // with ACTION_DIAL, which opens the dialer with the number filled in rather than placing
        // the call.
        if(item.storeTel != null) {
            val intent  = Intent()
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse("tel:"+item.storeTel)
            context.startActivity(intent)
        } else {
            mContext.showToast("电话号码有误，请联系客服")
        }
    }
}
