/*
 * One SKU feature, with each field bound to the JSON key in its SerializedName; unlike
 * SkuFeatureInfos, all fields are non-null and it is not Serializable.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class SkuFeatureInfo(
    @SerializedName("actualPrice") val actualPrice: String,
    @SerializedName("featureCode") val featureCode: String,
    @SerializedName("featureFamily") val featureFamily: String,
    @SerializedName("featureFamilyCode") val featureFamilyCode: String,
    @SerializedName("featureName") val featureName: String,
    @SerializedName("showActualPrice") val showActualPrice: String,
)
