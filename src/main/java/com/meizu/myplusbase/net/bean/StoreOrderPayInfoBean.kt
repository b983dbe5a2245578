/*
 * Holds order totals: item count, points and a nullable total price.
 */
package com.meizu.myplusbase.net.bean

import java.math.BigDecimal

class StoreOrderPayInfoBean(val totalBuyCount: Int, val totalPoints: Int, val totalPrice: BigDecimal?)
