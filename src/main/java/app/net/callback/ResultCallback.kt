/*
 * Callback contract for a result, an optional coded error, or failure.
 */
package app.net.callback

interface ResultCallback<T> {
    fun onSuccess(result: T?)
    
    fun onError(code: Int?, msg: String?) {}
    
    fun onFailure(msg: String?)
}
