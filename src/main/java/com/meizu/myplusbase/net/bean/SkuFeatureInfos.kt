package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Nullable variant used inside SkuBaseInfo; must stay Serializable because SkuBaseInfo is.
 */
data class SkuFeatureInfos(
    @c_2("actualPrice") val actualPrice: String?,
    @c_2("featureFamily") val featureFamily: String?,
    @c_2("featureName") val featureName: String?,
    @c_2("showActualPrice") val showActualPrice: String?,
) : Serializable
