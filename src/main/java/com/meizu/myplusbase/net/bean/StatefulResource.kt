/*
 * Adds loading and progress values to Resource, and always passes null as the fifth superclass
 * argument.
 */
package com.meizu.myplusbase.net.bean

class StatefulResource<T>(
    success: Boolean = false,
    data: T? = null,
    code: Int = 0,
    message: String? = null,
    throwable: Throwable? = null,
    val loading: Boolean = false,
    val progress: Int = 0
) : Resource<T>(success, data, code, message, null, throwable) {
}
