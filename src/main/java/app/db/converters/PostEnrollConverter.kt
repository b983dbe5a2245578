/*
 * Stores a PostEnrollBean in a Room column as one JSON string using the shared Gson, keeping null
 * as null.
 */
package app.db.converters

import androidx.room.TypeConverter
import com.meizu.myplusbase.net.bean.PostEnrollBean

class PostEnrollConverter {
    @TypeConverter
    fun fromJson(json: String?): PostEnrollBean? {
        if (json == null) return null
        return try {
            GsonProvider.gson.fromJson(json, PostEnrollBean::class.java)
        } catch (e: Exception) {
            // Any parse failure yields null instead of an exception, so bad stored text reads as
            // absent.
            null
        }
    }

    @TypeConverter
    fun toJson(data: PostEnrollBean?): String? {
        return data?.let { GsonProvider.gson.toJson(it) }
    }
}
