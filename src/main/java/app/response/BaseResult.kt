/*
 * Base holder for an optional numeric code and message, both null by default.
 */
package app.response

open class BaseResult(val code: Int? = null, val message: String? = null)
