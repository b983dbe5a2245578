/*
 * Renders a hot-circles row (view type 362) as a horizontal nested list. The outer convert creates
 * the inner RecyclerView's layout manager, adapter and click listener the first time a holder is
 * bound. On every bind it then hands the wrapped list to that inner adapter. Clicking an inner
 * cell posts a CircleClickEvent on the default EventBus, so whatever handles the click must be
 * registered there to receive it.
 */
package app.home.circles

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.ImageLoader
import app.banner.PostUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.CircleItemData
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.event2.CircleClickEvent
import store.item.model.ViewDataWrapper
import org.greenrobot.eventbus.EventBus

class CircleHotProvider : BaseItemProvider<ViewDataWrapper>() {
    /**
     * Inner adapter: each cell shows the circle image, its name and a participant count of
     * followers plus contents.
     */
    class CircleHotChildrenAdapter :
        BaseQuickAdapter<CircleItemData, BaseViewHolder>(R.layout.galtanor_item_home_circle_hot_item) {

        override fun convert(holder: BaseViewHolder, item: CircleItemData) {
            val members = PostUtil.formatCount(item.followers + item.contents)
            ImageLoader.loadWithCallback(holder.getView<ImageView>(R.id.iv_circle), item.backgroundSquare)
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_members, "${members}人参与")
        }
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        // Unchecked cast: for this view type the wrapper must hold an ArrayList of CircleItemData.
        val data = item.data as ArrayList<CircleItemData>
        val rvCircles = helper.getView<RecyclerView>(R.id.rv_circles)
        // A null adapter means this holder has not been set up yet. Later binds of the same
        // recycled holder reuse the adapter and listener rather than stacking new ones.
        if (rvCircles.adapter == null) {
            val layoutManager =
                LinearLayoutManager(helper.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rvCircles.layoutManager = layoutManager

            val childAdapter = CircleHotChildrenAdapter()
            // item click: post the clicked circle on the event bus
            childAdapter.setOnItemClickListener { adapter, _, pos ->
                val circle = adapter.data[pos] as? CircleItemData ?: return@setOnItemClickListener
                EventBus.getDefault().post(CircleClickEvent(circle))
            }

            rvCircles.setHasFixedSize(true)
            rvCircles.adapter = childAdapter
        }

        val adapter = rvCircles.adapter as CircleHotChildrenAdapter
        // The equality check skips setList when the bound list has the same contents as the one
        // already shown, so the inner list is not reset for an unchanged row.
        if (data != adapter.data) {
            adapter.setList(data)
        }
    }

    override val layoutId: Int
        get() = R.layout.galtanor_item_home_circle_hot

    // item view type
    override val itemViewType: Int
        get() = 362
}
