/*
 * Lets Room store a List<PostPicInfo> column as JSON text through the shared Gson; null maps to
 * null both ways, and unparsable text reads back as null.
 */
package app.db.converters

import androidx.room.TypeConverter
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.google.gson.reflect.TypeToken

class PostPicListConverter {
    @TypeConverter
    fun fromJson(json: String?): List<PostPicInfo>? {
        if (json == null) return null
        // TypeToken keeps the element type that erasure would drop, so Gson builds PostPicInfo
        // items.
        val listType = object : TypeToken<List<PostPicInfo>>() {}.type
        return try {
            GsonProvider.gson.fromJson(json, listType)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun toJson(data: List<PostPicInfo>?): String? {
        return data?.let { GsonProvider.gson.toJson(it) }
    }
}
