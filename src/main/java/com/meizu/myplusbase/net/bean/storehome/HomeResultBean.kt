/*
 * Gson envelope of the home response: code, success flag, message, and a data payload left null
 * when absent.
 */
package com.meizu.myplusbase.net.bean.storehome

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class HomeResultBean {
    @SerializedName("code")
    var code = 0

    @SerializedName("data")
    var data: HomeDataBean? = null

    @SerializedName("success")
    var isSuccess = false

    @SerializedName("message")
    var message: String? = null
}
