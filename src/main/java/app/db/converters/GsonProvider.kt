package app.db.converters

import com.google.gson.Gson

/**
 * 统一提供共享的 JSON 转换实例
 */
object GsonProvider {
    /**
     * One shared instance for all converters, so every column is written and read with the same
     * settings.
     */
    val gson: Gson = Gson()
}
