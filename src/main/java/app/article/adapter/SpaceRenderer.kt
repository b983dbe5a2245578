/*
 * Renders a spacer row as a Space view whose height is set to the item's lineHeight.
 */
package app.article.adapter

import android.view.ViewGroup
import android.widget.Space
import app.editor.render.SpacerItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class SpaceRenderer : BaseItemProvider<ViewDataWrapper>() {

    override val layoutId: Int get() = R.layout.galtanor_item_rt_space

    override val itemViewType: Int get() = 201

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val space = item.data as SpacerItem
        val view = helper.getView<Space>(R.id.item_rich_space)
        val params = view.layoutParams
        // The existing params object is changed in place, so requestLayout is needed for the new
        // height to apply; skipping it when the height is equal saves a layout pass.
        if (params.height != space.lineHeight) {
            params.height = space.lineHeight
            view.requestLayout()
        }
    }
}
