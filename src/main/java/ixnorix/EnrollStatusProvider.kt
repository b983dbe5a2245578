/*
 * Binds a read-only enrollment form row that shows the field's title and current value, with the
 * required marker visible only when the field is required.
 */
package ixnorix

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.edit.enroll.model.IxnoRixItemState
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class EnrollStatusProvider : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int
        get() = 502

    override val layoutId: Int
        get() = R.layout.galtanor_item_enroll_status_input

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val viewData = item.data as IxnoRixItemState
        helper.setVisible(R.id.tv_necessary, viewData.isRequired)
        helper.setText(R.id.tv_title, viewData.title)
        helper.setText(R.id.tv_value, viewData.value)
    }

}
