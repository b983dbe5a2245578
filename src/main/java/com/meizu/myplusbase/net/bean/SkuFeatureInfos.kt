/*
 * One SKU feature as listed in SkuBaseInfo.skuFeatureInfos; every field is nullable, and being
 * Serializable lets it be serialized along with its parent.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SkuFeatureInfos(
    @SerializedName("actualPrice") val actualPrice: String?,
    @SerializedName("featureFamily") val featureFamily: String?,
    @SerializedName("featureName") val featureName: String?,
    @SerializedName("showActualPrice") val showActualPrice: String?,
) : Serializable
