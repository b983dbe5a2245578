/*
 * Maps return-status codes 0 through 4 to display text taken from app string resources through
 * getStringRes.
 */
package com.meizu.myplusbase.net.bean

import app.util.getStringRes
import com.cyderix.dreamcar.R.string as AppStrings

object StoreOrderReturnStatus {
    const val NOT_INITIATED = 0              // 未发起
    const val PENDING_REVIEW = 1            // 待审核
    const val AWAITING_RETURN = 2           // 待退货
    const val GOODS_PENDING_ACCEPTANCE = 3  // 货品待受理
    const val RETURN_COMPLETED = 4          // 退货完成

    /**
     * Any code outside 0–4, such as 5 or -1, yields an empty string instead of throwing.
     */
    fun getText(status: Int): String = when (status) {
        NOT_INITIATED -> AppStrings.returnStatusNotInitiated.getStringRes()
        PENDING_REVIEW -> AppStrings.returnStatusPendingReview.getStringRes()
        AWAITING_RETURN -> AppStrings.returnStatusAwaitingReturn.getStringRes()
        GOODS_PENDING_ACCEPTANCE -> AppStrings.returnStatusGoodsPendingAcceptance.getStringRes()
        RETURN_COMPLETED -> AppStrings.returnStatusCompleted.getStringRes()
        else -> ""
    }
}
