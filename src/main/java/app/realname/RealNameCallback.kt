/*
 * Callback for a real-name check result: a flag or an error.
 */
package app.realname

interface RealNameCallback {

    fun onSuccess(isRealName: Boolean)

    fun onError(code: Int, errorMsg: String?)
}
