/*
 * Wraps a request result with its success flag, data, error code, message, timestamp and
 * throwable. Subclasses cover success, the two loading states and data errors. The companion
 * copies the status fields onto a new Resource or StatefulResource without the data, so a result
 * can be retyped, and it builds failure results.
 */
package com.meizu.myplusbase.net.bean

import app.util.RequestException
import java.net.SocketTimeoutException
import kotlin.random.Random

open class Resource<T>(
    val success: Boolean = false,
    val data: T? = null,
    val code: Int = 0,
    val message: String? = null,
    val timestamp: Long? = null,
    val throwable: Throwable? = null
) {
    /**
     * Success leaves code at 0 and message and throwable null.
     */
    class Success<T>(data: T?, timestamp: Long? = null) :
        Resource<T>(true, data, timestamp = timestamp)

    class Loading<T>(data: T? = null) : Resource<T>(
        data = data
    ) {
        /**
         * Always unequal, even to itself, so each Loading instance counts as a change under
         * equality checks.
         */
        override fun equals(other: Any?): Boolean {
            return false
        }

        override fun hashCode(): Int {
            return Random.nextInt()
        }
    }

    class HideLoading<T>(data: T? = null) : Resource<T>(
        data = data
    ) {
        /**
         * Same as Loading: never equal, so repeated HideLoading values are not treated as
         * duplicates.
         */
        override fun equals(other: Any?): Boolean {
            return false
        }

        override fun hashCode(): Int {
            return Random.nextInt()
        }
    }

    class DataError<T>(
        errorCode: Int, errorMsg: String? = null, throwable: Throwable? = null
    ) : Resource<T>(code = errorCode, message = errorMsg, throwable = throwable)

    // A failed request counts as a network failure unless it timed out
    val isNetworkFailure: Boolean
        get() {
            if (success) return false
            return when (throwable) {
                // A failure with no throwable, such as a DataError built without one, is not a
                // network failure.
                null -> false
                is RequestException -> throwable.cause !is SocketTimeoutException
                else -> true
            }
        }

    companion object {
        /**
         * Carries over the status fields but not data, so the type can change: a failed
         * Resource<String> becomes a failed Resource<Int> with the same code and message.
         */
        fun <T> Resource<*>.copyBasic(): Resource<T> {
            return Resource(
                success = success,
                code = code,
                message = message,
                timestamp = timestamp,
                throwable = throwable
            )
        }

        /** [copyBasic] in call form: `Resource.copyBasic(from)`. */
        @JvmName("copyBasicAlt")
        fun <T> copyBasic(from: Resource<*>): Resource<T> = from.copyBasic()

        /** [copyStateful] in call form: `Resource.copyStateful(from)`. */
        fun <T> copyStateful(from: Resource<*>): StatefulResource<T> = from.copyStateful()

        @JvmName("copyStatefulAlt")
        fun <T> Resource<*>.copyStateful(): StatefulResource<T> {
            return StatefulResource(
                success = success,
                code = code,
                message = message,
                throwable = throwable
            )
        }

        fun <T> failure(): Resource<T> {
            return Resource()
        }

        fun <T> failure(msg: String): Resource<T> {
            return Resource(message = msg)
        }

        /**
         * A null source gives code 0 with no message or throwable, and success is always false.
         */
        fun failure(from: Resource<*>?): Resource<*> {
            return Resource<Any>(
                code = from?.code ?: 0,
                message = from?.message,
                throwable = from?.throwable
            )
        }
    }
}
