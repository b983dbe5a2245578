package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Non-nullable strings, so every key must be present when this is built.
 */
data class SkuFeatureInfo(
    @c_2("actualPrice") val actualPrice: String,
    @c_2("featureCode") val featureCode: String,
    @c_2("featureFamily") val featureFamily: String,
    @c_2("featureFamilyCode") val featureFamilyCode: String,
    @c_2("featureName") val featureName: String,
    @c_2("showActualPrice") val showActualPrice: String,
)
