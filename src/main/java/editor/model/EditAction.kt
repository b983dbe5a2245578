/*
 * Defines editing actions as classes nested in one empty marker interface; each carries only the
 * values its action needs, such as an index, a media item, a link title and URL, or a model or
 * product to add.
 */
package editor.model

import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.edit.enroll.model.EnrollCreateModel
import com.meizu.galtanor.ui.edit.vote.model.VoteCreateModel
import com.meizu.myplusbase.net.bean.StoreProductItem

interface EditAction{

    class SetMediasAction(val medias: List<MediaItem>):EditAction
    /**
     * deleteIndex and replaceIndex are plain positions with no range check made here.
     */
    class DeleteMediaAction(val deleteIndex: Int):EditAction
    class ReplaceMediaAction(val replaceIndex: Int, val replaceMedia: MediaItem):EditAction
    class SetParagraphTypeAction(val type: ParagraphType, val enable: Boolean):EditAction
    class EnableFlagAction(val enable: Boolean):EditAction
    class EnableSwitchAction(val enable: Boolean):EditAction
    class EnableOptionAction(val enable: Boolean):EditAction
    class EnableToggleAction(val enable: Boolean):EditAction
    /**
     * ResetAction carries no data; as a class, each instance is a distinct object.
     */
    class ResetAction():EditAction
    class SetLinkAction(val title: String, val url: String):EditAction
    class InsertLinkAction(val title: String, val url: String):EditAction
    class EnrollModelAction(val model: EnrollCreateModel):EditAction
    class VoteModelAction(val model: VoteCreateModel):EditAction
    class ProductAction(val data: StoreProductItem):EditAction

}
