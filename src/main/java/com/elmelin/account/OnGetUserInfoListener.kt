/*
 * Receives a user-info request's result: the data, or a code and message.
 */
package com.elmelin.account

import com.elmelin.account.data.UserBaseInfoData

/**
 * 取当前账号基本资料的结果。
 */
interface OnGetUserInfoListener {
    fun onSuccess(userBaseInfo: UserBaseInfoData)

    fun onError(code: Int, errorMsg: String)
}
