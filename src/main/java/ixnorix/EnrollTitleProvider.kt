/*
 * Binds the enrollment form's heading row: the item data must be a String, which is inserted into
 * the post_enroll_partake_title_format string resource.
 */
package ixnorix

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import app.util.getStringRes
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class EnrollTitleProvider: BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int
        get() = 501

    override val layoutId: Int
        get() = R.layout.galtanor_item_enroll_info_input_title

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val title = item.data as String
        helper.setText(R.id.tv_title, getStringRes(R.string.post_enroll_partake_title_format,
            title))

    }
}
