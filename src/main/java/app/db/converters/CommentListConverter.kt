/*
 * Lets Room store a List<CommentData> column as JSON text through the shared Gson; null maps to
 * null both ways, and unparsable text reads back as null.
 */
package app.db.converters

import androidx.room.TypeConverter
import com.meizu.myplusbase.net.bean.CommentData
import com.google.gson.reflect.TypeToken

class CommentListConverter {
    @TypeConverter
    fun fromJson(json: String?): List<CommentData>? {
        if (json == null) return null
        // TypeToken keeps the element type that erasure would drop, so Gson builds CommentData
        // items.
        val listType = object : TypeToken<List<CommentData>>() {}.type
        return try {
            GsonProvider.gson.fromJson(json, listType)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun toJson(data: List<CommentData>?): String? {
        return data?.let { GsonProvider.gson.toJson(it) }
    }
}
