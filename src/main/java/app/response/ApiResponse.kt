/*
 * Holds either a typed token result or an error: the type-and-token constructor marks success,
 * while the other sets resultType -1 and an empty token.
 */
package app.response

open class ApiResponse : BaseResult {
    var resultType: Int
    var token: String
    var success: Boolean?

    constructor(type: Int, token: String) {
        this.resultType = type
        this.token = token
        this.success = true
    }

    constructor(
        isSuccess: Boolean = false, errorCode: Int? = null, errorMsg: String? = null
    ) : super(errorCode, errorMsg) {
        this.resultType = -1
        this.token = ""
        this.success = isSuccess
    }
}
