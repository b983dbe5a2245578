/*
 * Shows the paged post list for one topic inside the topic detail screen, sorted by the mode
 * passed to newInstance. createBinding gives the post adapter the topic id from the
 * activity-scoped view model and the sort mode from the arguments. That same adapter is returned
 * as the list repository. When a refresh fails, onRefreshFailed waits for the next pre-draw to
 * measure the tips view against the host activity's go-to-post area. It then shifts the tips
 * content if the two come too close.
 */
package com.meizu.galtanor.ui.topicdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplus.ui.topicdetail.TopicDetailActivity
import com.meizu.myplus.ui.topicdetail.TopicDetailViewModel
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import home.feed.HomeFeedView
import app.paging.PageViews
import paging.PagingState
import topicposts.PostAdapter
import store.item.model.ViewDataWrapper
import app.util2.boundsOnScreen
import app.util2.logDebug
import kotlin.math.abs

class TopicCategoryFragment : PostListSupportFragment() {

    companion object {
        fun newInstance(sortMode: Int): TopicCategoryFragment {
            val fragment = TopicCategoryFragment()
            val bundle = Bundle()
            // createBinding reads this key back, and falls back to sort mode 1 when the arguments
            // are missing.
            bundle.putInt("key_sorted_mode", sortMode)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val postAdapter = PostAdapter()

    /**
     * It is shared with the host activity, which is where the topic id comes from.
     */
    private val topicViewModel: TopicDetailViewModel by activityViewModels()

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        super.setupAdapter(adapter)
    }

    override fun createRepository(): HomeFeedView {
        // This returns the instance that createBinding configures, so the topic parameters reach
        // the repository.
        return postAdapter
    }

    fun isEmbedded(): Boolean {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageViews {
        // The parameters are set again each time the view is created, before the base binding is
        // built.
        postAdapter.setTopicParams(topicViewModel.topicId, arguments?.getInt("key_sorted_mode") ?: 1)
        return super.createBinding(inflater, container).also {
            it.tipsView?.setLayoutType(3)
        }
    }

    override fun onRefreshFailed(
        event: PagingState.Error
    ) {
        super.onRefreshFailed(event)
        binding?.tipsView?.also { tipsView ->
            if (event.code == 1100500360) {
                tipsView.showEmptyContent(event.message)
            }
            // Bounds are read only after pre-draw, because they are not measured before layout.
            tipsView.runAfterPreDraw {
                val topicActivity =
                    (activity as? TopicDetailActivity) ?: return@runAfterPreDraw
                val postViewRect = topicActivity.getGotoPostRect()
                val reloadButtonView = tipsView.getReloadButtonView()
                val isVisibleReloadBtn = reloadButtonView?.isVisible ?: false
                // The offset is the gap to the post area, e.g. area top 900 and reload button
                // bottom 800 give 100, which skips the adjustment if it exceeds the 48px
                // dimension.
                val offset = if (isVisibleReloadBtn) {
                    postViewRect.top - reloadButtonView!!.boundsOnScreen.bottom
                } else {
                    postViewRect.top - it.bottom
                }

                // Only adjust when the tips content comes too close to the activity's post area
                if (offset > 0 && abs(offset) > dimenPx(R.dimen.convert_48px)) {
                    logDebug(this, "TipsLayout", "no need to adjust")
                } else {
                    logDebug(this, "TipsLayout", "need to adjust layout")
                    // With a reload button, margins are applied as a whole; otherwise only the
                    // image moves down by 48px.
                    if (isVisibleReloadBtn) {
                        tipsView.applyMargins()
                    } else {
                        tipsView.setImageMarginTop(dimenPx(R.dimen.convert_48px))
                    }
                }
            }
        }
    }

}
