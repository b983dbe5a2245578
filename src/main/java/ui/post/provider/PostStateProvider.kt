/*
 * Shows a banner for a post's review or draft state in the post detail list. resolvePostState
 * reduces the post to one state code, and convert picks the icon, title and visible layer from
 * that code together with the draft and schedule flags. setStateLayerVisibility keeps the
 * draft-send layer and the state layer mutually exclusive.
 */
package ui.post.provider

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.PostDetailData
import com.cyderix.dreamcar.R
import app.util2.setGone
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

class PostStateProvider : BaseItemProvider<ViewDataWrapper>() {

    override val layoutId: Int get() {
        return R.layout.galtanor_item_post_detail_verify_state
    }

    override val itemViewType: Int get() {
        return 259
    }

    // Scheduled drafts take their state from the post status and the vote or enroll review; others use invisible.
    fun resolvePostState(postDetailData: PostDetailData): Int {
        // Example: a scheduled draft with status 1, format 4 and poll status -1 resolves to 3; if
        // the poll is null, its status is null, falls to else and gives 2.
        if (postDetailData.isContentDraft == 1 && postDetailData.schedule > 0L) {
            return when (postDetailData.status) {
                1 -> {
                    if (postDetailData.format == 4) {
                        when (postDetailData.poll?.status) {
                            0 -> 1
                            -1 -> 3
                            else -> 2
                        }
                    } else if (postDetailData.format == 3) {
                        when (postDetailData.enter?.status) {
                            0 -> 1
                            -1 -> 3
                            else -> 2
                        }
                    } else {
                        // Formats other than 3 and 4 count as passed as soon as status is 1.
                        2
                    }
                }

                -1 -> 3
                else -> 1
            }
        }
        // Every post that is not a scheduled draft returns invisible unchanged, so codes 4 and 5
        // in convert can only arrive this way.
        return postDetailData.invisible
    }

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val postData = item.data as PostDetailData
        val ivIcon = helper.getView<ImageView>(R.id.view_icon)
        when (resolvePostState(postData)) {
            // Codes 0 and 1 both read as under review; only an unscheduled draft switches to the
            // draft-send layer.
            0, 1 -> {
                ivIcon.setImageResource(R.drawable.icon_post_verify_status)
                if (postData.isContentDraft == 1) {
                    // A scheduled draft lands here when its status is neither 1 nor -1, or when
                    // its vote or enroll status is 0.
                    if (postData.schedule > 0) {
                        setStateLayerVisibility(helper, false)
                        helper.setText(R.id.tv_title, R.string.post_draft_state_schedule_verifying)
                    } else {
                        setStateLayerVisibility(helper, true)
                        helper.setText(R.id.tv_title, R.string.post_draft_state_not_schedule)
                    }
                } else {
                    setStateLayerVisibility(helper, false)
                    helper.setText(R.id.tv_title, R.string.post_state_author_hint_verifying)
                }
            }

            3 -> {
                setStateLayerVisibility(helper, false)
                ivIcon.setImageResource(R.drawable.icon_post_verify_status)
                if (postData.isContentDraft == 1) {
                    if (postData.schedule > 0) {
                        helper.setText(R.id.tv_title, R.string.post_draft_state_schedule_not_pass)
                    } else {
                        // An unscheduled draft with code 3 reuses the not-scheduled title but
                        // keeps the state layer showing, not the draft-send layer.
                        helper.setText(R.id.tv_title, R.string.post_draft_state_not_schedule)
                    }
                } else {
                    helper.setText(R.id.tv_title, R.string.post_state_author_hint_not_pass)
                }
            }

            5 -> {
                setStateLayerVisibility(helper, false)
                ivIcon.setImageResource(R.drawable.icon_post_verify_status)
                helper.setText(R.id.tv_title, R.string.post_state_author_hint_closed)
            }

            4 -> {
                setStateLayerVisibility(helper, false)
                ivIcon.setImageResource(R.drawable.icon_post_verify_status)
                helper.setText(R.id.tv_title, R.string.post_state_author_hint_deleted)
            }

            2 -> {
                setStateLayerVisibility(helper, false)
                // Only scheduled drafts get the passed banner; for any other post a passed state
                // hides the whole row.
                if (postData.isContentDraft == 1 && postData.schedule > 0) {
                    ivIcon.setImageResource(R.drawable.galtanor_ic_post_state_positive)
                    helper.setText(R.id.tv_title, R.string.post_draft_state_schedule_pass)
                } else
                    helper.itemView.setGone()
            }

            else -> {
                // Unrecognized codes fall back to the under-review icon and text.
                setStateLayerVisibility(helper, false)
                ivIcon.setImageResource(R.drawable.icon_post_verify_status)
                helper.setText(R.id.tv_title, R.string.post_state_author_hint_verifying)
            }
        }
    }

    /**
     * @param show true:草稿状态
     */
    fun setStateLayerVisibility(helper: BaseViewHolder, show: Boolean) {
        // Exactly one layer is shown: true reveals the draft-send layer and hides the state layer,
        // and false does the reverse.
        helper.setGone(R.id.fl_draft_send_layer, !show)
        helper.setGone(R.id.ll_post_state_layer, show)
    }
}
