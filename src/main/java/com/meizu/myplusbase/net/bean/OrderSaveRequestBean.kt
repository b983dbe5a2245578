/*
 * Request body for saving an order. Every field defaults to null, which gives it the no-argument
 * constructor that OrderSaveRequestBeanV2 calls.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

open class OrderSaveRequestBean(
  @SerializedName("driveModelCode")
    var driveModelCode: String? = null,

    @SerializedName("name")
    val name: String? = null,

  @SerializedName("phone")
  var phone: String? = null,

  @SerializedName("source")
  var source: String? = null,

  @SerializedName("storeCode")
  var storeCode: String? = null,
)
