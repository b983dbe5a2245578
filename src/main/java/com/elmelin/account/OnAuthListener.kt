/*
 * Receives the result of a token request, with one method for each outcome.
 */
package com.elmelin.account

import android.content.Intent

/**
 * 取登录凭证的结果: 成功给出 token; 失败给出错误码与信息; 需要用户登录时给出登录页的 Intent。
 */
interface OnAuthListener {
    fun onSuccess(token: String?)

    fun onError(code: Int, errorMsg: String)

    fun onHandleIntent(intent: Intent)
}
