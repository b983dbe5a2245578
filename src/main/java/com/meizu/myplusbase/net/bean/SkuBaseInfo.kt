package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each field maps to the JSON key named in SerializedName; the list and its elements may both be null.
 */
data class SkuBaseInfo(
    @SerializedName("actualPrice") val actualPrice: String?,
    @SerializedName("deposit") val deposit: String?,
    @SerializedName("downPayment") val downPayment: String?,
    @SerializedName("skuFeatureInfos") val skuFeatureInfos: List<SkuFeatureInfos?>?,
    @SerializedName("skuId") val skuId: String?,
    @SerializedName("stockFlag") val stockFlag: String?,
) : Serializable
