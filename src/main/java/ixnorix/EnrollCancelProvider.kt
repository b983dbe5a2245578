/*
 * Binds the cancel-registration button of the enrollment form from an EnrollPartakeInfo status. A
 * missing item or status hides the button; otherwise the status picks both the label and whether
 * the button is enabled, and only status 0 enables it.
 */
package ixnorix

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.EnrollPartakeInfo
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class EnrollCancelProvider : BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int
        get() = 503

    override val layoutId: Int
        get() = R.layout.galtanor_item_enroll_info_input_cancel

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val partake = item.data as? EnrollPartakeInfo
        val status = partake?.status;
        if (status == null) {
            helper.setGone(R.id.tv_cancel_partake, true)
        } else {
            val tvCancelPartake = helper.getView<TextView>(R.id.tv_cancel_partake)
            helper.setGone(R.id.tv_cancel_partake, false)
            // Statuses other than -2, -1, 0 and 1 show the button but change neither its text nor
            // its enabled state, so a recycled row keeps whatever an earlier bind set.
            when (status) {
                -2 -> {
                    tvCancelPartake.isEnabled = false
                    helper.setText(R.id.tv_cancel_partake, R.string.post_enroll_partake_cancel_tips)
                }

                -1 -> {
                    //报名不同意，不可取消报名
                    tvCancelPartake.isEnabled = false
                    helper.setText(R.id.tv_cancel_partake, R.string.choice_disagree)
                }

                0 -> {
                    //可取消报名
                    tvCancelPartake.isEnabled = true
                    helper.setText(R.id.tv_cancel_partake, R.string.post_enroll_cancel_partake)
                }

                1 -> {
                    //报名同意，不可取消报名
                    tvCancelPartake.isEnabled = false
                    helper.setText(R.id.tv_cancel_partake, R.string.choice_has_agree)

                }
            }
        }
    }
}
