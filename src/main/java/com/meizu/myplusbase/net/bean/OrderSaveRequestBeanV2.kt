/*
 * Extends the order save request with a code sent under the JSON key vcode.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class OrderSaveRequestBeanV2 : OrderSaveRequestBean() {

    @SerializedName("vcode")
    var vCode: String? = null



}
