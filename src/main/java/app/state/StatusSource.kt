/*
 * Lets code read a numeric status without knowing its source type.
 */
package app.state

/**
 * Anything that can report a numeric status code.
 */
interface StatusSource {
    fun statusCode(): Int
}
