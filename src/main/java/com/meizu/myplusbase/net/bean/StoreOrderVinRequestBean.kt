package com.meizu.myplusbase.net.bean

/**
 * Request body with a nullable model name and VIN and no Parcelable support.
 */
class StoreOrderVinRequestBean(
    val modelName: String?,
    //名称
    val vin: String?//车架号
)
