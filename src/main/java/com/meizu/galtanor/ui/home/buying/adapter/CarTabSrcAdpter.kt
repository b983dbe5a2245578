package com.meizu.galtanor.ui.home.buying.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CarTabSrcData
import com.cyderix.dreamcar.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class CarTabSrcAdpter :  BaseQuickAdapter<CarTabSrcData, BaseViewHolder>(R.layout.item_tab_src){
    /**
     * Binds each tab image; the same placeholder resource is passed to both placeholder and error.
     */
    override fun convert(holder: BaseViewHolder, item: CarTabSrcData) {
        val imgModel = holder.getView<AppCompatImageView>(R.id.img_buying_car)
        // Int.MIN_VALUE is passed to override unchanged (the original size); the holder view is both
        // the request target and the final into target.
        Glide.with(imgModel).load(item.src)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.icon_image_placehold)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(Int.MIN_VALUE)
            .into(imgModel)
    }

}
