/*
 * Formats money, rates and percentages for display; every decimal path goes through format.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money amounts as shown in the app: two decimals, no grouping.
 */
object AmountFormatter {

    /**
     * Null gives "0.00", and 12.345 gives "12.35" (half up). toPlainString keeps 1E+3 as
     * "1000.00".
     */
    fun format(amount: BigDecimal?): String =
        (amount ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * valueOf uses the double's shortest text, so 2.675 rounds to "2.68".
     */
    fun formatAmount(amount: Double): String = format(BigDecimal.valueOf(amount))

    /**
     * A base price sent as text; text that is not a number is shown unchanged.
     */
    fun formatBasePrice(price: String): String = price.toBigDecimalOrNull()?.let { format(it) } ?: price
}

/*
 * The loan calculator's number texts.
 */
fun Double.formatAmount(): String = AmountFormatter.formatAmount(this)

/**
 * "1999" gives "1999.00", and "abc" stays "abc".
 */
fun String.formatPrice(): String = AmountFormatter.formatBasePrice(this)

/** A whole percentage such as a down payment share, e.g. 30 gives "30%". */
fun Int.formatPercent(): String = "$this%"

/**
 * An annual rate given in percent, e.g. 3.99; two decimals, with a percent sign when withPercent.
 */
fun Double.formatRate(withPercent: Boolean): String =
    AmountFormatter.format(BigDecimal.valueOf(this)) + if (withPercent) "%" else ""
