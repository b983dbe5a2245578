package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * The constructor values use field targets so the JSON names apply to the backing fields; level
 * holds a RegionLevel constant.
 */
class RegionBean(
    @property:RegionLevel @field:c_2("level") var level: Int?,
    @field:c_2("name") var name: String?,
    @field:c_2("id") var id: Int?,
) {
    @c_2("code")
    var code: Int? = null

    /**
     * subAreas is typed Any, so its shape is not fixed and callers must check it before use.
     */
    @c_2("subAreas")
    var subAreas: Any? = null

    @c_2("obtainToday")
    var obtainToday: Int? = null

    @c_2("obtainTomorrow")
    var obtainTomorrow: Int? = null

    @c_2("obtainPostnatal")
    var obtainPostnatal: Int? = null

    @c_2("obtainDays")
    var obtainDays: Int? = null

    @c_2("parentId")
    var parentId: Int? = null

    @c_2("warehouseId")
    var warehouseId: Int? = null

    @c_2("order")
    var order: Int? = null

    @c_2("zipCode")
    var zipCode: String? = null

}
