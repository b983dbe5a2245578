/*
 * Item provider for view type 375 that inflates the follow-interest layout. On each bind it
 * attaches a throttled click listener to view_change_touch that calls the caller-supplied
 * onChangeClick.
 */
package follow

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import android.view.View
import app.util2.setThrottledClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class FollowInterestItem(private val onChangeClick: () -> Unit) : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int get() {
        return 375
    }

    override val layoutId: Int get() {
        return R.layout.galtanor_item_home_follows_interest
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {

        val tv_change_follows: View = helper.getView<View>(R.id.view_change_touch)
        // The item data is never read, so every row of this type fires the same callback.
        tv_change_follows.setThrottledClickListener {
            onChangeClick()
        }
    }

}
