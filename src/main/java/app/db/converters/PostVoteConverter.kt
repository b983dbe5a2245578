/*
 * Stores a PostVoteBean in a Room column as one JSON string using the shared Gson, keeping null as
 * null.
 */
package app.db.converters

import androidx.room.TypeConverter
import com.meizu.myplusbase.net.bean.PostVoteBean

class PostVoteConverter {
    @TypeConverter
    fun fromJson(json: String?): PostVoteBean? {
        if (json == null) return null
        return try {
            GsonProvider.gson.fromJson(json, PostVoteBean::class.java)
        } catch (e: Exception) {
            // A parse failure gives null instead of throwing, so bad stored text reads as absent.
            null
        }
    }

    @TypeConverter
    fun toJson(data: PostVoteBean?): String? {
        return data?.let { GsonProvider.gson.toJson(it) }
    }
}
