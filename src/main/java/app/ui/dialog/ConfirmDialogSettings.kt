/*
 * Holds the five texts a confirm dialog shows, as plain nullable strings that
 * ConfirmDialogBuilder.applySettings copies into its own fields. It carries no callbacks, so the
 * button actions stay with the builder and this class supplies only wording. Ready-made instances
 * live in the companion object, one per confirmation case such as unfollowing, deleting, logging
 * out, clearing cache and order actions. hintType defaults to null, and a null subtitle is passed
 * on unchanged to the dialog.
 */
package app.ui.dialog

import app.util.getStringRes
import com.cyderix.dreamcar.R

/**
 * 确认对话框UI配置类
 * 封装对话框的UI配置参数
 */
class ConfirmDialogSettings(
    val title: String?,
    val subtitle: String?,
    val positive: String?,
    val negative: String?,
    val hintType: String? = null
) {
    /**
     * Each preset is built when the class is initialized, so every getStringRes call here runs
     * once and the strings stay fixed after that; later changes in what getStringRes returns do
     * not reach them. None of the presets passes hintType, so all leave it null. The search
     * history preset is the only one with a subtitle. The order presets use their own positive and
     * negative texts, while the others share galtanor_cancel as the negative text. Each preset is
     * one shared instance, but its fields are vals, so applySettings only reads them.
     */
    companion object ConfirmDialogSettingsPresets {
        /** 取消关注用户 */
        val unfollowUserSettings = ConfirmDialogSettings(
            title = R.string.confirm_unfollow_user.getStringRes(),
            subtitle = null,
            positive = R.string.galtanor_confirm.getStringRes(),
            negative = R.string.galtanor_cancel.getStringRes()
        )

        /** 取消关注圈子 */
        val unfollowCircleSettings = ConfirmDialogSettings(
            title = R.string.confirm_unfollow_circle.getStringRes(),
            subtitle = null,
            positive = R.string.galtanor_confirm.getStringRes(),
            negative = R.string.galtanor_cancel.getStringRes()
        )

        /** 取消关注话题 */
        val unfollowTopicSettings = ConfirmDialogSettings(
            title = R.string.confirm_unfollow_topic.getStringRes(),
            subtitle = null,
            positive = R.string.galtanor_confirm.getStringRes(),
            negative = R.string.galtanor_cancel.getStringRes()
        )

        /** 删除地址 */
        val deleteAddressSettings = ConfirmDialogSettings(
            title = R.string.address_dialog_delete_content.getStringRes(),
            subtitle = null,
            positive = R.string.delete.getStringRes(),
            negative = R.string.galtanor_cancel.getStringRes()
        )

        /** 删除搜索历史 */
        private val searchHistoryDeleteSettings = ConfirmDialogSettings(
            title = R.string.search_history_delete_title.getStringRes(),
            subtitle = R.string.search_history_delete_content.getStringRes(),
            positive = R.string.galtanor_confirm.getStringRes(),
            negative = R.string.galtanor_cancel.getStringRes()
        )

        /** 登出 */
        val logoutSettings = ConfirmDialogSettings(
            title = R.string.logout_dialog_content.getStringRes(),
            subtitle = null,
            positive = R.string.setting_member_logout.getStringRes(),
            negative = R.string.galtanor_cancel.getStringRes()
        )

        /** 清除缓存 */
        val clearCacheSettings = ConfirmDialogSettings(
            title = R.string.confirm_clear_cache.getStringRes(),
            subtitle = null,
            positive = R.string.eliminate.getStringRes(),
            negative = R.string.galtanor_cancel.getStringRes()
        )

        /** 取消订单 */
        val cancelOrderSettings = ConfirmDialogSettings(
            title = R.string.store_order_dialog_cancel_order_title.getStringRes(),
            subtitle = null,
            positive = R.string.store_order_dialog_cancel_order_positive_button.getStringRes(),
            negative = R.string.store_order_dialog_cancel_order_negative_button.getStringRes()
        )

        /** 取消退款订单 */
        val cancelRefundOrderSettings = ConfirmDialogSettings(
            title = R.string.store_order_dialog_cancel_refund_order_title.getStringRes(),
            subtitle = null,
            positive = R.string.store_order_dialog_cancel_refund_order_positive_button.getStringRes(),
            negative = R.string.store_order_dialog_cancel_refund_order_negative_button.getStringRes()
        )

        /** 确认订单 */
        val confirmOrderSettings = ConfirmDialogSettings(
            title = R.string.store_order_dialog_confirm_order_title.getStringRes(),
            subtitle = null,
            positive = R.string.store_order_dialog_confirm_order_positive_button.getStringRes(),
            negative = R.string.store_order_dialog_confirm_order_negative_button.getStringRes()
        )

        /** 取消退货订单 */
        val cancelReturnOrderSettings = ConfirmDialogSettings(
            title = R.string.store_order_dialog_cancel_return_order_title.getStringRes(),
            subtitle = null,
            positive = R.string.store_order_dialog_cancel_return_order_positive_button.getStringRes(),
            negative = R.string.store_order_dialog_cancel_return_order_negative_button.getStringRes()
        )
    }
}
