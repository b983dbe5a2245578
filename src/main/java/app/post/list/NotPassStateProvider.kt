/*
 * Binds a post that cannot show its media yet. The post's invisibleDesc text takes the media's
 * place, and the post format picks one of three placeholder outlines.
 */
package app.post.list

import android.widget.TextView
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.myplus.ui.list.adapter.BasePostContentProvider
import post.detail.PostDetailState
import post.detail.PostPageParams
import store.item.model.ViewDataWrapper

/**
 * A post whose media or vote/enrolment is not shown yet (under review or refused): the state text
 * stands where the media would be.
 */
class NotPassStateProvider(config: PostPageParams) : BasePostContentProvider(config) {

    override val itemViewType: Int
        get() = 376

    override val layoutId: Int
        get() = R.layout.galtanor_item_post_list_not_pass_state

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // A partial bind leaves the state text and outlines as drawn; only the base provider
        // handles it.
        if (payloads.isNotEmpty()) return
        val post = (item.data as PostDetailState).post
        val stateText = helper.getView<TextView>(R.id.tv_state)
        stateText.text = post.invisibleDesc
        // A vote post and an enrolment post keep their own card outline; other posts show the
        // media placeholder.
        helper.getView<android.view.View>(R.id.ll_vote_not_pass).let { if (post.format == 4) setVisible(it) else setGone(it) }
        helper.getView<android.view.View>(R.id.ll_enroll_not_pass).let { if (post.format == 3) setVisible(it) else setGone(it) }
        // Exactly one of the three views is visible: format 4 shows the vote outline, 3 the
        // enrolment outline, and any other value, such as 1, the media placeholder.
        helper.getView<android.view.View>(R.id.cl_video_not_pass).let { if (post.format != 3 && post.format != 4) setVisible(it) else setGone(it) }
    }
}
