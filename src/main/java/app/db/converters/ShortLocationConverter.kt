/*
 * Stores a ShortLocation in a Room column as one JSON string using the shared Gson, keeping null
 * as null in both directions.
 */
package app.db.converters

import androidx.room.TypeConverter
import com.meizu.myplusbase.net.bean.ShortLocation

/**
 * ShortLocation 转换
 */
class ShortLocationConverter {
    @TypeConverter
    fun fromJson(json: String?): ShortLocation? {
        if (json == null) return null
        return try {
            GsonProvider.gson.fromJson(json, ShortLocation::class.java)
        } catch (e: Exception) {
            // Any parse failure yields null instead of an exception, so bad stored text reads as
            // absent.
            null
        }
    }

    @TypeConverter
    fun toJson(data: ShortLocation?): String? {
        return data?.let { GsonProvider.gson.toJson(it) }
    }
}
