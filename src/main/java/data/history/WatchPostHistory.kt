/*
 * Defines one row of the galtanor_watch_post_history Room table, holding a snapshot of a post's
 * fields keyed by the post id. Room stores the primitive and String properties directly. It sends
 * the list, bean and array properties through the converters registered below, so each of those
 * types needs a matching converter in that list for Room to build the schema.
 */
package data.history

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.meizu.myplusbase.net.bean.CommentData
import com.meizu.myplusbase.net.bean.PostEnrollBean
import com.meizu.myplusbase.net.bean.PostFormatType
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.PostVoteBean
import com.meizu.myplusbase.net.bean.ShortLocation
import com.meizu.myplusbase.net.bean.UserItemData

import app.db.converters.CommentListConverter
import app.db.converters.IntArrayConverter
import app.db.converters.LongArrayConverter
import app.db.converters.PostEnrollConverter
import app.db.converters.PostPicListConverter
import app.db.converters.PostVoteConverter
import app.db.converters.ShortLocationConverter
import app.db.converters.UserItemConverter

@Entity(tableName = "galtanor_watch_post_history")
@TypeConverters(
    ShortLocationConverter::class,
    CommentListConverter::class,
    PostPicListConverter::class,
    UserItemConverter::class,
    PostVoteConverter::class,
    PostEnrollConverter::class,
    IntArrayConverter::class,
    LongArrayConverter::class
)
/**
 * The primary key is the post id, so the table holds at most one row per post, and writing the
 * same id again is resolved by the DAO's conflict strategy. Nullable properties map to nullable
 * columns, so the Boolean? fields keep null distinct from false.
 */
class WatchPostHistory(
    @PrimaryKey val id: Long,
    val watchTime: Long,
    val uid: Long,
    val content: String,
    @PostFormatType val format: Int,
    val forumId: Long,
    val forumName: String?,
    val location: ShortLocation?,
    val locationId: Int,
    val title: String?,
    val comments: List<CommentData>?,
    val liked: Boolean?,
    val status: Int,
    val viewCount: Int,
    val likeCount: Int,
    val member: UserItemData?,
    val createTime: Long,
    val lastUpdate: Long,
    val city: String?,
    val chpCommentCount: Int,
    val commentCount: Int,
    val pics: List<PostPicInfo>?,
    val videos: List<PostPicInfo>?,
    val poll: PostVoteBean?,
    val polledIds: IntArray?,
    val enter: PostEnrollBean?,
    val deviceName: String?,
    val markId: Long,
    val invisible: Int,
    val topicIds: LongArray?,
    val collected: Boolean?,
    val favCount: Int,
)
