/*
 * Gson reads one SKU entry from JSON into this class. Prices come as strings, discounts as a
 * Double, and feature and discount entries as nested lists.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave a non-null field null
 * at runtime.
 */
data class SkuInfoBean(
    @JsonKey("actualPrice")
    val actualPrice: String,
    @JsonKey("deposit")
    val deposit: String,
    @JsonKey("downPayment")
    val downPayment: String,
    @JsonKey("showPrice")
    val showPrice: String,
    @JsonKey("skuFeatureInfos")
    val skuFeatureInfos: List<SkuFeatureInfo>,
    @JsonKey("skuId")
    val skuId: String,
    @JsonKey("stockFlag")
    val stockFlag: String,
    @JsonKey("preViewImage")
    val preViewImage: String,
    @JsonKey("showActualPrice")
    val showActualPrice: String,
    @JsonKey("discountResponseList")
    val discountResponseList: List<DiscountList>,
    @JsonKey("discounts")
    val discounts: Double
)
