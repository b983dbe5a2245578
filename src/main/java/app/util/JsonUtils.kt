/*
 * Wraps one lazily created Gson for the whole app and adds null-tolerant readers for JSON text and
 * elements.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

private val gson by lazy { Gson() }

fun toJson(value: Any?): String = gson.toJson(value)

@JvmName("toJsonAlt")
fun Any?.toJson(): String = toJson(this)

/**
 * Throws when the text is not JSON of that type; fromJsonOrNull gives null instead.
 */
fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

/**
 * null instead of an exception when the text is not JSON of that type.
 */
fun <T> String?.fromJsonOrNull(type: Type): T? = try {
    // Null or empty text gives null without parsing.
    if (this.isNullOrEmpty()) null else gson.fromJson<T>(this, type)
} catch (e: Exception) {
    null
}

/**
 * The element as text: a primitive gives its string value, an object or array its JSON text, and a
 * missing or JSON null element gives null.
 */
fun JsonElement?.getBodyOrNull(): String? = when {
    this == null || isJsonNull -> null
    // A JSON string "abc" gives abc without quotes, and the number 5 gives "5"; {"a":1} gives its
    // JSON text.
    isJsonPrimitive -> asString
    else -> toString()
}

val JsonElement?.bodyOrNull: String?
    @JvmName("getBodyOrNullAlt")
    get() = getBodyOrNull()

/**
 * A value that may hold either a resource number or a text such as an image URL: the number as an
 * Int when the whole text is one, otherwise the text itself.
 */
fun String?.parseIntOrString(): Any? = this?.toIntOrNull() ?: this

/**
 * Examples: "123" gives the Int 123; "12.5" and " 1" stay text because toIntOrNull rejects them;
 * null gives null.
 */
@JvmName("parseIntOrStringAlt")
fun parseIntOrString(value: String?): Any? = value.parseIntOrString()
