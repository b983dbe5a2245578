/*
 * Holds the minimum, maximum and chosen points, plus a nullable realPay amount.
 */
package com.meizu.myplusbase.net.bean

import java.math.BigDecimal

class StoreOrderPointsBean(
    val maxPoints: Int,
    val minPoints: Int,
    val points: Int,
    val realPay: BigDecimal?
)
