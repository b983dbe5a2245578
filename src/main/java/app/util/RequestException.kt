/*
 * Wraps a request failure, keeping the original throwable as its cause.
 */
package app.util

class RequestException(cause: Throwable) : Exception(cause) {
}
