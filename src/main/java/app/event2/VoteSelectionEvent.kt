/*
 * Event carrying a vote's model and the options chosen on a post at a list position, tagged with
 * its sender.
 */
package app.event2

import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState

class VoteSelectionEvent(
    senderId: Long,
    val postId: Long,
    val model: VoteDetailModel,
    val selection: List<VoteOptionItemState>,
    val position: Int
) : SenderEvent(senderId) {
    /** The name the vote handler reads. */
    val options: List<VoteOptionItemState>
        get() = selection
}
