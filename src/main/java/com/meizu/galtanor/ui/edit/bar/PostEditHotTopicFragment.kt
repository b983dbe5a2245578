/*
 * Loads hot topics for whichever circle the post editor currently has, and shows them in a
 * horizontal list that slides open above the edit bar. Edit events come from the activity-scoped
 * view model. Each new circle id starts a related-topics request, and only the newest request's
 * answer is applied. A non-empty answer fills the adapter and expands the root view with a height
 * animator. An empty answer, the cancel button, or picking enough topics reverses that animator
 * and clears the selected id.
 */
package com.meizu.galtanor.ui.edit.bar

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.databinding.GaltanorFragmentPostEditBarHotTopicsBinding
import com.meizu.galtanor.ui.edit.PostEditViewModel
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.animation.AlphaInAnimation as AlphaAnimator
import app.banner.ImageLoader
import app.banner.ViewAnimUtils
import app.banner.launchCollect
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import post.edit.EditAction

class PostEditHotTopicFragment : BaseUiComponentFragment() {

    private val viewModel by activityViewModels<PostEditViewModel>()
    private val adapter = TopicAdapter()

    private var binding: GaltanorFragmentPostEditBarHotTopicsBinding? = null
    /**
     * Zero means no circle is selected; resetting to it lets the same circle load again later.
     */
    private var selectedCircleId = 0L
    /**
     * Guards against replaying the enter animation while the bar is already open.
     */
    private var revealed = false
    private var animator: ValueAnimator? = null

    /**
     * Raised once per load; each observer keeps its own value to detect stale replies.
     */
    private var requestCounter = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = GaltanorFragmentPostEditBarHotTopicsBinding.inflate(inflater, container, false).apply {
        binding = this
        viewCancelRecommends.setThrottledClickListener {
            selectedCircleId = 0L
            revealed = false
            animator?.reverse()
        }
        viewModel.itemEvents.launchCollect(viewLifecycleOwner.lifecycleScope) { event ->
            val circleItemData = parseCircleItem(event)
            // Repeated events for the same circle are skipped so topics are not refetched.
            if (circleItemData != null && circleItemData.id != selectedCircleId) {
                selectedCircleId = circleItemData.id
                loadTopics(selectedCircleId)
            }
        }
    }.root

    private fun loadTopics(circleId: Long) {
        // Example: circle A gets id 1, then circle B gets id 2; when A's reply arrives the counter
        // is 2, so it is dropped.
        val requestId = ++requestCounter
        viewModel.loadRelativeTopics(circleId).observe(viewLifecycleOwner) { res ->
            // Ignore responses of requests that were superseded by a newer one
            if (requestId != requestCounter) return@observe
            if (!res.success) return@observe
            val ds = res.data
            if (ds.isNullOrEmpty()) {
                // Collapse only when open, so an empty reply for a hidden bar does nothing.
                if (revealed) resetAndHide()
            } else {
                setupRecycler()
                adapter.setList(res.data?.toMutableList())
                playEnterAnimation()
            }
        }
    }

    private fun setupRecycler() {
        val binding = binding ?: return
        // Runs on every non-empty reply, so this early return keeps the adapter and click listener
        // attached once.
        if (binding.rvTopics.layoutManager != null) return
        binding.rvTopics.layoutManager =
            LinearLayoutManager(binding.rvTopics.context, LinearLayoutManager.HORIZONTAL, false)
        adapter.adapterAnimation = AlphaAnimator()
        binding.rvTopics.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            var count = viewModel.topicAddCount.value ?: 0
            if (count >= viewModel.maxCount) {
                showMessageRes(R.string.topic_select_more_than_three)
            } else {
                val data = adapter.data[position]
                viewModel.emitTopic(data)
                adapter.removeAt(position)
                // The ++ counts the topic just emitted; with maxCount 3 and count 2 it reaches 3
                // and the bar hides.
                if (adapter.data.isEmpty() || ++count == viewModel.maxCount) {
                    resetAndHide()
                }
            }
        }
    }

    private fun resetAndHide() {
        selectedCircleId = 0L
        revealed = false
        // Plays the height animation backwards; nothing happens if no reveal has created an
        // animator yet.
        animator?.reverse()
    }

    private fun playEnterAnimation() {
        if (revealed) return
        val layout = binding?.root ?: return
        revealed = true
        // A fresh animator per reveal replaces the previous one, which resetAndHide then reverses.
        animator = ViewAnimUtils.createHeightAnimator(
            layout, R.dimen.convert_138px.dimenPx()
        )
        animator?.startDelay = 200L
        animator?.start()
    }

    private fun parseCircleItem(request: EditAction): CircleItemData? {
        // ItemsLoaded uses the first item holding circle data; removals and appends yield null, so
        // they never start a load.
        return when (request) {
            is EditAction.ItemChanged -> request.item.data as? CircleItemData
            is EditAction.ItemInserted -> request.item.data as? CircleItemData
            is EditAction.ItemsLoaded -> request.items.find {
                it.data is CircleItemData
            }?.data as? CircleItemData

            is EditAction.ItemRemoved -> null
            is EditAction.ItemAppended -> null
        }
    }


    private class TopicAdapter : BaseQuickAdapter<TopicsItemData, BaseViewHolder>(
        R.layout.galtanor_item_post_edit_hot_topic
    ) {

        override fun convert(holder: BaseViewHolder, item: TopicsItemData) {
            val iv = holder.getView<ImageView>(R.id.iv_topic_tag)
            // Items without a tag image hide the tag view instead of loading nothing into it.
            if (item.tagImage.isNullOrEmpty()) {
                iv.setGone()
            } else {
                iv.setVisible()
                ImageLoader.loadSimple(iv, item.tagImage)
            }
            // Topic titles are shown with a leading "# ".
            holder.setText(R.id.tv_topic_name, "# ${item.title}")
        }
    }

}
