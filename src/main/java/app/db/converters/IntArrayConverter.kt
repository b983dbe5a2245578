/*
 * Room column converter that stores an IntArray as a JSON array string via the shared Gson; null
 * stays null and unparsable text reads back as null.
 */
package app.db.converters

import androidx.room.TypeConverter

/**
 * int[] 转换
 */
class IntArrayConverter {
    @TypeConverter
    fun fromJson(json: String?): IntArray? {
        if (json == null) return null
        return try {
            GsonProvider.gson.fromJson(json, IntArray::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun toJson(data: IntArray?): String? {
        return data?.let { GsonProvider.gson.toJson(it) }
    }
}
