/*
 * Room column converter that stores a LongArray as a JSON array string via the shared Gson; null
 * stays null and unparsable text reads back as null.
 */
package app.db.converters

import androidx.room.TypeConverter

/**
 * long[] 转换
 */
class LongArrayConverter {
    @TypeConverter
    fun fromJson(json: String?): LongArray? {
        if (json == null) return null
        return try {
            GsonProvider.gson.fromJson(json, LongArray::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun toJson(data: LongArray?): String? {
        return data?.let { GsonProvider.gson.toJson(it) }
    }
}
