/*
 * Gson-mapped user profile for a web view. Every field is nullable and defaults to null, so any
 * JSON key that is missing leaves its field null.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class UserForWebView(
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("sessionKey")
    var sessionKey: String? = null,
    @SerializedName("uid")
    var uid: Long? = null,
    @SerializedName("username")
    var username: String? = null
)
