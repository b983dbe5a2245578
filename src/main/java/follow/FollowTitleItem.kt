/*
 * Binds a section title (view type 505) whose data is a string resource id. Its height depends on
 * the row above: R.dimen.convert_54px after a view type 506 row (FollowEmptyTipsItem's type),
 * otherwise R.dimen.convert_72px.
 */
package follow

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.setLayoutHeight as setHeight
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class FollowTitleItem : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int get() {
        return 505
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_home_follow_item_title
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        var position = helper.getAdapterPosition()
        var lastItem: ViewDataWrapper? = null
        // This looks at the previous position. For the first row it becomes -1, getOrNull returns
        // null, and the taller height applies.
        position--
        val adapter = getAdapter()
        if (adapter != null) {
            val data: List<ViewDataWrapper?>? = adapter.data
            lastItem = data?.getOrNull<ViewDataWrapper?>(position)
        }
        // 上一项为无关注提示(506)时使用较小高度
        if (lastItem != null && lastItem.viewType == 506
        ) {
            val convert54 = dimenPx(R.dimen.convert_54px)
            helper.itemView.setHeight(convert54)
        } else {
            val convert72 = dimenPx(R.dimen.convert_72px)
            helper.itemView.setHeight(convert72)
        }
        // item.data must be an Int, which setText resolves as a string resource id.
        helper.setText(R.id.tv_title, item.data as Int)
    }

}
