/*
 * Turns one account response body into the triple its callers unpack; the key fallbacks accept
 * either naming.
 */
package app.model

import android.content.Context
import org.json.JSONObject

/**
 * Splits an account response body into (code, message, payload). The message is read from
 * "message" or "msg", the payload from "value" or "data"; a JSON null payload gives null.
 * A body without "code" throws JSONException, which the callers report as a parse failure.
 */
object ResponseParser {
    fun parse(context: Context, json: JSONObject): Triple<Int, String, Any?> {
        val code = json.getInt("code")
        // For {"code":0,"msg":"ok"} the message is "ok"; with neither key it is "".
        val message = json.optString("message", json.optString("msg", ""))
        val key = if (json.has("value")) "value" else "data"
        // isNull is also true for an absent key, so a body with neither "value" nor "data" gives a
        // null payload.
        val payload = if (json.isNull(key)) null else json.get(key)
        return Triple(code, message, payload)
    }
}
