/*
 * Source-only annotation whose companion defines six integer codes, 1 to 6, for the ways store
 * points can be deducted.
 */
package com.meizu.myplusbase.net.bean

/**
 * 积分抵扣方式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class StorePointsDeductionType {
    companion object {
        const val POINTS_TOTALLY = 1 // 始终全部抵扣
        const val POINTS_REGULAR = 2 //始终可抵扣
        const val POINTS_NO_MIN_REQUIREMENT = 3 // 阈值（0或1）
        const val POINTS_MIN_REQUIREMENT = 4 // 有阈值
        const val POINTS_CANNOT_USE = 5 //商品无法使用积分
        const val ONLY_POINTS_WAY = 6 //仅积分方式
    }

}
