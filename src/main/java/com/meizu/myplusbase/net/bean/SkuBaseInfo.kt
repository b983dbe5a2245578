package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Each field maps to the JSON key named in c_2; the list and its elements may both be null.
 */
data class SkuBaseInfo(
    @c_2("actualPrice") val actualPrice: String?,
    @c_2("deposit") val deposit: String?,
    @c_2("downPayment") val downPayment: String?,
    @c_2("skuFeatureInfos") val skuFeatureInfos: List<SkuFeatureInfos?>?,
    @c_2("skuId") val skuId: String?,
    @c_2("stockFlag") val stockFlag: String?,
) : Serializable
