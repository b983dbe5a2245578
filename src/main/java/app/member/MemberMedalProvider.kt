/*
 * Binds a medal entry in a multi-type list: the wrapper's data is cast to MemberMedalItem, and the
 * title colour and image depend on whether the medal's target has been achieved.
 */
package app.member

import android.widget.ImageView
import android.widget.TextView
import app.banner.ImageLoader
import app.color.colorOf
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class MemberMedalProvider : BaseItemProvider<ViewDataWrapper>() {
    // item view type of the member medal list
    override val itemViewType: Int get() {
        return 411
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_member_medal_list
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // A wrapper carrying any other data type throws ClassCastException here.
        val data = item.data as MemberMedalItem
        val titleView = helper.getView<TextView>(R.id.tv_title)
        val imageView = helper.getView<ImageView>(R.id.iv_image)
        // Achieved medals use white_90 and icon; all others use white_30 and iconNotExist.
        if (data.haveTargetAchieve()) {
            titleView.setTextColor(context.colorOf(R.color.white_90))
            ImageLoader.loadSimple(imageView, data.icon)
        } else {
            titleView.setTextColor(context.colorOf(R.color.white_30))
            ImageLoader.loadSimple(imageView, data.iconNotExist)
        }
        titleView.text = data.name
    }
}
