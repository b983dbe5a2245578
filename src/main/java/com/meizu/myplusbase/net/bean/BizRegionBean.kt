/*
 * Flattens provinces, cities and districts into one region type.
 */
package com.meizu.myplusbase.net.bean

/**
 *   Description :业务需要的地址数据
 */
data class BizRegionBean(
    val id: Int,
    val name: String,
    val level: Int
) {
    companion object {
        /**
         * Each overload copies id and name and sets the level: 1 for a province, 2 for a city and
         * 3 for a district.
         */
        fun tranform(province: RegionProvince) =
            BizRegionBean(province.id, province.name, 1)

        fun tranform(city: RegionCity) = BizRegionBean(city.id, city.name, 2)

        fun tranform(district: RegionDistrict) = BizRegionBean(district.id, district.name, 3)
    }
}
