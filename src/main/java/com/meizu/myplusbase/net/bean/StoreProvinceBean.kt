/*
 * Pairs one province name with its city names, and @Keep stops shrinking from removing it.
 */
package com.meizu.myplusbase.net.bean

import androidx.annotation.Keep

@Keep
class StoreProvinceBean(
    val province: String,
    val cities: List<String>,
)
