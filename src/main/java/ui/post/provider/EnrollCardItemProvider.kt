/*
 * Binds the enrollment card row for view type 262. The one-argument convert delegates with an
 * empty payload list, so full binds and partial refreshes share one code path. The not-pass
 * placeholder's background is sized from a content width that is computed once and reused.
 */
package ui.post.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.galtanor.widgets.EnrollInfoCardView
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.util2.ScreenUtils
import app.util2.setGone
import app.util2.setVisible
import store.item.model.ViewDataWrapper

/**
 * 报名卡片 Provider
 *
 * - 无数据(null) → 隐藏卡片，展示 ll_enroll_not_pass 占位
 * - 有数据(model) → 展示报名卡片
 *
 * payload "user_enroll_complete" → 仅局部刷新卡片
 */
class EnrollCardItemProvider : BaseItemProvider<ViewDataWrapper>() {

    /**
     * Screen width minus the horizontal padding on both sides. It is computed on first use of
     * getCardWidth, so context must be available by then, and the value is then cached for the
     * provider's lifetime.
     */
    private val contentWidthLazy = lazy {
        ScreenUtils.getScreenWidth(context) - 2 * dimenPx(R.dimen.galtanor_common_padding_horizon)
    }

    override val layoutId: Int
        get() = R.layout.galtanor_item_post_content_enroll_card

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        convert(helper, item, emptyList())
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        // Safe cast: data of any other type is treated exactly like null.
        val model = item.data as? EnrollDetailModel
        val view = helper.getView<EnrollInfoCardView>(R.id.enroll_card)
        // Only the first payload is inspected, and only if it is a String. A non-string payload
        // leaves this null, so it triggers a full bind.
        val payload = payloads.firstOrNull() as? String
        if (payload == null) {
            if (model == null) {
                view.setGone()
                helper.setVisible(R.id.ll_enroll_not_pass, true)
                applyCardSize(helper.getView(R.id.iv_background_enroll))
            } else {
                view.setVisible()
                helper.setGone(R.id.ll_enroll_not_pass, true)
                view.showEnrollDetail(model, false)
            }
        } else if (payload == "user_enroll_complete" && model != null) {
            view.updateConfirmButton(model)
        }
    }

    override val itemViewType: Int
        get() = 262

    /** 按 670:706 的比例设置卡片宽高 */
    private fun applyCardSize(view: View) {
        val (width, height) = Pair(670, 706)
        val currentWidth = getCardWidth()
        val params = view.layoutParams
        params.width = currentWidth
        // Multiplying before dividing keeps integer precision. For example, a 1000 px width gives
        // 706 * 1000 / 670 = 1053 px, with the fraction truncated.
        params.height = (height * currentWidth / width)
        view.layoutParams = params
    }

    fun getCardWidth(): Int {
        return contentWidthLazy.value
    }
}
