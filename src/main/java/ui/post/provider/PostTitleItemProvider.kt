/*
 * Binds the post title row for view type 253 by writing PostDetailTitle.title into
 * tv_dynamic_title. The wrapper's data must be a PostDetailTitle, or the unchecked cast throws.
 */
package ui.post.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import post.detail2.PostDetailTitle
import store.item.model.ViewDataWrapper

class PostTitleItemProvider : BaseItemProvider<ViewDataWrapper>() {
    override val layoutId: Int
        get() = R.layout.galtanor_item_dynamic_post_title

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val titleData = item.data as PostDetailTitle
        helper.setText(R.id.tv_dynamic_title, titleData.title)
    }

    override val itemViewType: Int
        get() = 253
}
