/*
 * Null-safe BigDecimal helper that turns a missing value into zero.
 */
package app.util

import java.math.BigDecimal

/**
 * 扩展 BigDecimal，为空时返回 0
 */
fun BigDecimal?.orZero(): BigDecimal {
    return this ?: BigDecimal.ZERO
}
