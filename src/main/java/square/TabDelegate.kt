/*
 * Renders the top tabs for view type 4002 from a TextView built in code, not from a layout. The
 * selected tab is read from the selectTab LiveData at bind time. The full convert sets the text
 * and the selected state. The payload convert, triggered by "single_tab_change", resets only the
 * selected state. After the LiveData changes, the affected rows must be notified with that payload
 * before they show the new selection.
 */
package square

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.HomeSquareTabBean
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dimenFloat as dimenPxFloat
import com.cyderix.dreamcar.R
import app.util2.ViewUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

/**
 * 顶部Tab切换
 */
class TabDelegate(val selectTab: LiveData<HomeSquareTabBean>) : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int get() = 4002

    /**
     * This layout id is never inflated, because onCreateViewHolder is overridden to return the
     * built view.
     */
    override val layoutId: Int get() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val ctx = parent.context
        val tabView = createTabView(ctx)

        return BaseViewHolder(tabView)
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val tabView = helper.itemView as TextView
        val tabInfo = item.data as HomeSquareTabBean
        tabView.text = tabInfo.name

        // Matching uses ==, so it relies on HomeSquareTabBean's equals; a null LiveData value
        // leaves every tab unselected.
        val isSelected = selectTab.value == tabInfo
        // 是否选中
        tabView.isSelected = isSelected
    }

    // 根据singleChange动态设置选中状态
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)

        // The safe cast means a non-String first payload is simply skipped rather than throwing.
        if(payloads.firstOrNull() as? String == "single_tab_change") {
            val tabView = helper.itemView as TextView
            val tabInfo = item.data as HomeSquareTabBean
            val isSelected = selectTab.value == tabInfo
            // 是否选中
            tabView.isSelected = isSelected
        }
    }

    // 生成一个tab文本
    fun createTabView(context: Context): TextView {
        val textView = TextView(context)
        // RecyclerView.LayoutParams is used because this view is the item root added directly to
        // the RecyclerView; its height is a fixed dimension.
        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, dimenPx(R.dimen.convert_78px)
        )
        params.topMargin = dimenPx(R.dimen.convert_27px)
        params.leftMargin = dimenPx(R.dimen.convert_72px)
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER

        // The size is set in raw pixels on the paint itself, so no sp scaling is applied.
        textView.paint.textSize = dimenPxFloat(R.dimen.convert_39px)
        textView.typeface = ViewUtil.getMediumTypeface()
        // A colour state list, so the selected flag set in convert can change the text colour
        // along with the background.
        textView.setTextColor(ContextCompat.getColorStateList(context, R.color.white_60))
        textView.setBackgroundResource(R.drawable.bg_home_square_switch_btn)
        textView.setPadding(dimenPx(R.dimen.convert_30px), 0, dimenPx(R.dimen.convert_30px), 0)

        return textView
    }
}
