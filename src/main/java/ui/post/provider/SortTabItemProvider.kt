/*
 * Binds the hot/newest sort tabs for view type 255. The chosen tab lives in hotSelected, a field
 * of the provider rather than of the row, so every rebind restores the same choice. A tap on the
 * other tab, unless ViewUtil.isFastClick(700) reports it as too fast, flips the flag, re-marks the
 * tab and posts a sort event. A plain rebind only re-marks the tab and posts nothing.
 */
package ui.post.provider

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.utils.select as markSelected
import com.cyderix.dreamcar.R
import app.event2.SortTypeEvent as SortTabEvent
import app.util2.ViewUtil
import org.greenrobot.eventbus.EventBus
import store.item.model.ViewDataWrapper

class SortTabItemProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int
        get() = R.layout.galtanor_item_post_insert_title

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val tvSelectHot = helper.getView<TextView>(R.id.tv_type_hot)
        val tvSelectNewest = helper.getView<TextView>(R.id.tv_type_newest)

        updateSelection(tvSelectHot, tvSelectNewest)

        tvSelectHot.setOnClickListener {
            //热门点击事件
            if (hotSelected) return@setOnClickListener
            // A rejected fast click shows a toast and leaves the flag and the selection untouched.
            if (ViewUtil.isFastClick(700)) {
                ViewUtil.showToast(tvSelectHot.context, R.string.operate_too_fast_hint)
                return@setOnClickListener
            }
            hotSelected = true
            updateSelection(tvSelectHot, tvSelectNewest, true)
        }
        tvSelectNewest.setOnClickListener {
            //最新点击事件
            if (!hotSelected) return@setOnClickListener
            if (ViewUtil.isFastClick(700)) {
                ViewUtil.showToast(tvSelectHot.context, R.string.operate_too_fast_hint)
                return@setOnClickListener
            }
            // The flag flips before updateSelection because that method reads it to decide which
            // tab to mark and which value to post.
            hotSelected = false
            updateSelection(tvSelectHot, tvSelectNewest, true)
        }
    }

    override val itemViewType: Int
        get() = 255

    // 是否选中热门
    private var hotSelected = true

    private fun updateSelection(tvHot: TextView, tvNewest: TextView, fromEvent: Boolean = false) {
        if (hotSelected) {
            markSelected(tvHot)
        } else {
            markSelected(tvNewest)
        }

        // 仅事件触发时才发送 EventBus
        if (fromEvent) {
            // The posted value is 0 when hot is chosen and 1 when newest is chosen.
            EventBus.getDefault().post(SortTabEvent(if (!hotSelected) 1 else 0))
        }
    }
}
