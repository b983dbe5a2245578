package app.model

import org.json.JSONObject

/**
 * Answer to a captcha challenge request; data holds the challenge when the server sent one.
 */
data class Geetest3Result(val code: Int, val message: String, val data: JSONObject?)
