package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money amounts as shown in the app: two decimals, no grouping.
 */
object AmountFormatter {

    fun format(amount: BigDecimal?): String =
        (amount ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString()

    fun formatAmount(amount: Double): String = format(BigDecimal.valueOf(amount))

    /**
     * A base price sent as text; text that is not a number is shown unchanged.
     */
    fun formatBasePrice(price: String): String = price.toBigDecimalOrNull()?.let { format(it) } ?: price
}
