// Stand-in for the vendor system-account SDK (authsdk): the callback of a user-info request.
package authsdk

import org.json.JSONObject

interface UserCallback {
    fun onSuccess(result: JSONObject?)

    fun onFail(code: Int, errorMsg: String?)
}
