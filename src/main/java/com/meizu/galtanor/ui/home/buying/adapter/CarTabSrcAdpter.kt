package com.meizu.galtanor.ui.home.buying.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.b_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CarTabSrcData
import com.cyderix.dreamcar.R
import y1.j_2

class CarTabSrcAdpter :  BaseQuickAdapter<CarTabSrcData, BaseViewHolder>(R.layout.item_tab_src){
    /**
     * Binds each tab image; the same placeholder resource is passed to both h and V.
     */
    override fun w(holder: BaseViewHolder, item: CarTabSrcData) {
        val imgModel = holder.getView<AppCompatImageView>(R.id.img_buying_car)
        // Int.MIN_VALUE is passed to T unchanged; a0 holder view is both the request target and
        // the final B0 target.
        b_2.w(imgModel).w(item.src)
            .h(R.drawable.icon_image_placehold)
            .V(R.drawable.icon_image_placehold)
            .f(j_2.b)
            .T(Int.MIN_VALUE)
            .B0(imgModel)
    }

}
