/*
 * Volatile makes a set on one thread visible to the next get on another.
 */
package app.util

/**
 * A value handed to a page that the page may read later and its owner may change in between.
 */
class FlagValue<T>(@Volatile private var value: T) {
    fun get(): T = value

    fun set(newValue: T) {
        value = newValue
    }
}
