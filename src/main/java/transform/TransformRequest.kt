/*
 * Defines the input for each conversion RequestRunner performs, one class per source: edited text,
 * editor blocks, topic blocks, post JSON, media JSON or rich-text JSON. All but TextRequest carry
 * a mapper factory, and four carry optional topic ids. RequestRunner chooses the converter by
 * matching the subclass.
 */
package transform

import app.editor.render.BaseBlockMapper
import app.editor.render.BlockMapper
import app.editor.render.PostMedia
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.func.editor.contract.BaseBlock
import com.meizu.myplusbase.net.bean.PostPicInfo
import com.meizu.myplusbase.net.bean.StoreProductItem

/**
 * Because the interface is sealed, every subtype is known at compile time.
 */
sealed interface TransformRequest {
    class BlocksRequest(val blocks: List<BaseBlock>,
                        val product: List<StoreProductItem>?,
                        val topicIds:LongArray?,
                        val factory: BlockMapper
    ) : TransformRequest

    class MediaRequest(
        val json: String,
        val topicIds:LongArray?,
        val factory: BlockMapper, val medias: MutableList<MediaItem>
    ) :
        TransformRequest

    class PostRequest(
        val json: String,
        val pics: List<PostPicInfo>?,
        val videos: List<PostPicInfo>?,
        val product: List<StoreProductItem>?,
        val topicIds:LongArray?,
        val factory: BlockMapper
    ) : TransformRequest

    class RichTextRequest(
        val json: String,
        val maxChars: Int,
        val ignoreSpace: Boolean,
        val ignoreSpan: Boolean,
        val stickerMode: StickerMode,
        val factory: BaseBlockMapper,
        val images: MutableList<PostMedia>
    ) : TransformRequest {

        /**
         * Controls how stickers are handled in rich-text conversion. The effect of each constant
         * is decided by the converter that receives the RichTextRequest.
         */
        enum class StickerMode {
            ACCEPTED,
            IGNORED,
            DESC_TEXT
        }
    }

    class TextRequest(val editable: CharSequence, val uploadMedias: List<MediaItem>) :
        TransformRequest

    class TopicBlocksRequest(val blocks: List<BaseBlock>,
                             val topicIds:LongArray?,
                             val factory: BlockMapper
    ) : TransformRequest
}
