/*
 * Supplies a list item's image, text, action and footer views by looking up the child views with
 * the matching ids in the holder, and builds new item views by inflating item_view.
 */
package app.ui.list

import android.view.View
import android.view.ViewGroup
import app.viewutil.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.R

/**
 * 列表项视图提供者：从 ViewHolder 中取出各子视图，并创建条目视图
 */
class ItemViewProvider : BaseItemProvider() {
    override fun getImageView(holder: BaseViewHolder) = holder.getView<View>(R.id.image)

    override fun getTextView(holder: BaseViewHolder) = holder.getView<View>(R.id.text)

    override fun getActionView(holder: BaseViewHolder) = holder.getView<View>(R.id.action)
    override fun getFooterView(holder: BaseViewHolder) = holder.getView<View>(R.id.footer)

    /**
     * Parent may be null here and is passed through to ViewUtils.inflate unchanged.
     */
    override fun createItemView(parent: ViewGroup?): View {
        return ViewUtils.inflate(parent, R.layout.item_view)
    }

}
