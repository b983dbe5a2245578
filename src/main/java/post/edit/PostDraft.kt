package post.edit

import app.editor.render.ParagraphItem
import com.amap.api.services.core.PoiItem
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.TopicsItemData
import store.item.model.ViewDataWrapper

/**
 * Encapsulates the data of the draft content.
 *
 * @param title draft title.
 * @param content draft content.
 * @param topics referenced topic.
 * @param circle post circle.
 * @param location reference location.
 * @param articleItems article content.
 * @param mediaItems article media content.
 */
class PostDraft(
    val title: String?,
    val content: ParagraphItem?,
    val topics: List<TopicsItemData>,
    val circle: CircleItemData?,
    val location: PoiItem?,
    val articleItems: List<ViewDataWrapper>?,
    val voteModel: VoteDetailModel?,
    val enrollModel: EnrollDetailModel?,
    val mediaItems: List<MediaItem>?
)
