/*
 * Null-tolerant list size, where null counts as 0, and Boolean to int, where true gives 1.
 */
package app.util2

inline fun List<Any?>?.sizeOrZero(): Int {
    return this?.size ?: 0
}

inline fun Boolean.boolToInt(): Int {
    return if (this) 1
    else 0
}
