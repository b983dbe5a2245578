/*
 * Shows a dialog for editing a post's topics. The topics already on the post sit in one list that
 * ends with an add-topic stub, and a keyword search fills a second, paged list to pick topics
 * from. newInstance packs the post id, the circle id and the ids of topics already attached into
 * the arguments. observeEvents reads them, loads the post's current topics into currentAdapter and
 * starts the search paging. Picking a result passes a limit check and two duplicate checks, then
 * inserts the topic before the stub; confirm sends the ids of the current topics and closes the
 * dialog on success.
 */
package com.meizu.galtanor.ui.share.manage

import home.feed.HomeFeedView
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.databinding.GaltanorDialogPostManageTopicBinding
import com.meizu.galtanor.ui.common.page.BasePageDialogFragment
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.setDrawableStart as setDrawableWithSize
import com.cyderix.dreamcar.R
import app.banner.ImageLoader
import store.item.model.ViewDataWrapper
import app.paging.PageViews
import app.home.HomeFeedLoader
import app.util.getStringRes
import app.util2.KeyboardUtils
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible

class PostManageTopicDialog : BasePageDialogFragment() {

    private val topicViewModel by viewModels<PostManageTopicViewModel>()

    /**
     * Nullable and read through safe calls; createPageViews fills it before the other callbacks
     * touch it.
     */
    private var binding: GaltanorDialogPostManageTopicBinding? = null

    private var postId: Long = 0

    private var circleId: Long = 0

    /**
     * Stays null when no array was passed, so later checks compare with == true and treat null as
     * "no existing topics".
     */
    private var existedTopicIds: LongArray? = null

    /**
     * Drives rvCurrentList only; the search results use the adapter the base class builds and
     * passes to registerProviders.
     */
    private val currentAdapter = ViewDataWrapperMultiAdapter()


    override fun createPageViews(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        binding = GaltanorDialogPostManageTopicBinding.inflate(inflater, container, false)
        binding?.etSearch?.setDrawableWithSize(
            R.drawable.galtanor_ic_search_topic,
            R.dimen.convert_48px)
        // The search list, not rvCurrentList, is handed over as the paged list, with tipsLayout
        // for loading and error states.
        return PageViews(binding?.root!!, binding?.rvSearchList!!, binding?.tipsLayout)
    }

    override fun registerProviders(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        // Search results are drawn by DeletableTopicProvider, which hides the delete icon on each
        // row.
        adapter.addItemProvider(DeletableTopicProvider())
    }

    override fun createPageLoader(): HomeFeedView {
        return topicViewModel.topicPagingSource
    }

    override fun observeEvents() {
        super.observeEvents()
        // Missing arguments read as 0 for both ids.
        postId = arguments?.getLong(KEY_POST_ID) ?: 0
        circleId = arguments?.getLong(KEY_CIRCLE_ID) ?: 0
        existedTopicIds = arguments?.getLongArray(KEY_TOPICS_ID)
        topicViewModel.setCircleId(circleId)
        // Loading shows the spinner, failure shows an error view whose retry reloads the post
        // detail, and success replaces the whole current list with the returned items.
        topicViewModel.topicsLiveData.observe(viewLifecycleOwner) {
            if (it.loading) {
                binding?.tipsLayout?.showLoading()
            } else if (!it.success) {
                binding?.tipsLayout?.showNetTypeError(it) {
                    topicViewModel.loadPostDetail(postId)
                }
            } else {
                binding?.tipsLayout?.hide()
                currentAdapter.setNewInstance(it.data?.toMutableList())
            }
        }
        topicViewModel.loadPostDetail(postId)
        topicViewModel.topicPagingSource.refresh(false)
    }

    override fun setupAdapter() {
        super.setupAdapter()
        currentAdapter.addItemProvider(AddedTopicProvider())
        currentAdapter.addItemProvider(StubTopicProvider())
        currentAdapter.adapterAnimation = AlphaInAnimation()
        // Child views must be registered here or the child click listener below never fires for
        // them.
        currentAdapter.addChildClickViewIds(R.id.view_delete, R.id.tv_add_topic)
        currentAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.view_delete) {
                currentAdapter.removeAt(position)
            } else if (view.id == R.id.tv_add_topic) {
                // Four items means three topics plus the stub, so tapping add does nothing more;
                // otherwise it only opens the keyboard on the search field.
                if (currentAdapter.data.size >= 4) {
                    showToast("最多只能添加3个话题")
                    return@setOnItemChildClickListener
                }
                binding?.etSearch?.let {
                    KeyboardUtils.showKeyboard(requireActivity(), it)
                }
            }
        }
        binding?.rvCurrentList?.adapter = currentAdapter
        binding?.viewClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.tvConfirm?.setThrottledClickListener {
            submitTopics()
        }
        // Ties the search list to focus: it is shown while the field is focused and hidden when
        // focus leaves.
        binding?.etSearch?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.rvSearchList?.setVisible()
            } else {
                binding?.rvSearchList?.setGone()
            }
        }
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val keyword = binding?.etSearch?.text?.toString()
                if (keyword.isNullOrEmpty()) {
                    binding?.rvSearchList?.setGone()
                } else {
                    binding?.rvSearchList?.setVisible()
                    binding?.tipsLayout?.showLoading()
                    // The keyword is set before refresh so the new page uses the latest text.
                    topicViewModel.topicPagingSource.setKeyword(keyword)
                    topicViewModel.topicPagingSource.refresh(false)
                }
            }

        })
        // Clearing focus fires the listener above if the field held focus, so the search list
        // starts hidden.
        binding?.etSearch?.clearFocus()
    }

    override fun onItemClick(wrapper: ViewDataWrapper, position: Int) {
        // Hides the search list and keyboard before any check, so a rejected pick still closes the
        // search.
        binding?.rvSearchList?.setGone()
        activity?.let {
            binding?.etSearch?.clearFocus()
            KeyboardUtils.hideKeyboard(it, binding!!.etSearch)
        }
        // The last item is the add-topic stub, so four items mean three topics.
        if (currentAdapter.data.size == 4) {
            showToast("最多只能添加3个话题")
            return
        }
        // Assumes every search result carries a TopicsItemData; any other data throws here.
        val topicsItemData = wrapper.data as TopicsItemData
        // Matches by id against the current list; the safe cast skips items that are not
        // TopicsItemData.
        if (currentAdapter.data.any { (it.data as? TopicsItemData)?.id == topicsItemData.id }) {
            showToast("该话题已被添加过")
            return
        }
        // Also rejects topics whose ids were passed in when the dialog was opened.
        if (existedTopicIds?.contains(topicsItemData.id) == true) {
            showToast("该话题已被添加过")
            return
        }
        val newItem = ViewDataWrapper.wrap(wrapper.data, AddedTopicProvider.ITEM_TYPE_ADDED_TOPIC)
        // Inserts before the last item. For example, with [A, stub] the size is 2, so the new
        // topic goes in at index 1, giving [A, B, stub]; an empty list inserts at 0.
        currentAdapter.addData((currentAdapter.data.size - 1).coerceAtLeast(0), newItem)
    }

    private fun submitTopics() {
        showProgress()
        // Keeps only TopicsItemData items and sends their ids in list order.
        val topicIdList = currentAdapter.data.filter {
            it.data is TopicsItemData
        }.map {
            (it.data as TopicsItemData).id
        }
        topicViewModel.updateRelativeTopics(postId, topicIdList).observe(viewLifecycleOwner) {
            // Progress is hidden before branching, so it clears on both failure and success.
            hideProgress()
            if (!it.success) {
                // A failure with a null message shows no toast and leaves the dialog open.
                it.message?.let(::showToast)
                return@observe
            }
            showToast(getStringRes(R.string.manage_op_success))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Renders a topic added from search, using the type that onItemClick wraps new items with.
     */
    class AddedTopicProvider : BaseItemProvider<ViewDataWrapper>() {
        override val itemViewType: Int
            get() = ITEM_TYPE_ADDED_TOPIC

        override val layoutId: Int
            get() = R.layout.galtanor_item_post_manage_topic_added

        /**
         * The icon is always set to the default topic drawable; only the title comes from the
         * item.
         */
        override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
            val topicsItemData = item.data as TopicsItemData
            val iconView = helper.getView<ImageView>(R.id.iv_topic)
            ImageLoader.loadWithCallback(iconView, R.drawable.galtanor_ic_topic_default_avatar)
            helper.setText(R.id.tv_topic, topicsItemData.title)
        }

        companion object {
            /**
             * Item types 1000, 2000 and 1001 must stay distinct, since each multi-adapter picks a
             * provider by type.
             */
            const val ITEM_TYPE_ADDED_TOPIC = 1000
        }
    }

    class DeletableTopicProvider : BaseItemProvider<ViewDataWrapper>() {
        override val itemViewType: Int
            get() = ITEM_TYPE_DELETABLE_TOPIC

        override val layoutId: Int
            get() = R.layout.galtanor_item_post_manage_topic_added

        override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
            val topicsItemData = item.data as TopicsItemData
            val iconView = helper.getView<ImageView>(R.id.iv_topic)
            ImageLoader.loadWithCallback(iconView, R.drawable.galtanor_ic_topic_default_avatar)
            helper.setText(R.id.tv_topic, topicsItemData.title)
            // Same layout as AddedTopicProvider, but the delete icon is hidden.
            helper.setGone(R.id.icon_delete, true)
        }

        companion object {
            const val ITEM_TYPE_DELETABLE_TOPIC = 2000
        }
    }

    /**
     * Draws the trailing add-topic cell; convert binds nothing, so the layout is static.
     */
    class StubTopicProvider : BaseItemProvider<ViewDataWrapper>() {
        override val itemViewType: Int
            get() = ITEM_TYPE_STUB_TOPIC

        override val layoutId: Int
            get() = R.layout.galtanor_item_post_manage_topic_stub

        override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {

        }

        companion object {
            const val ITEM_TYPE_STUB_TOPIC = 1001
        }
    }

    companion object {
        const val KEY_POST_ID = "key_post_id"

        const val KEY_CIRCLE_ID = "key_circle_id"

        const val KEY_TOPICS_ID = "key_topics_id"


        /**
         * A null topicIds array is stored as is and reads back as null in observeEvents.
         */
        fun newInstance(postId: Long, circleId: Long, topicIds: LongArray?): PostManageTopicDialog {
            return PostManageTopicDialog().apply {
                arguments = Bundle().also {
                    it.putLong(KEY_POST_ID, postId)
                    it.putLong(KEY_CIRCLE_ID, circleId)
                    it.putLongArray(KEY_TOPICS_ID, topicIds)
                }
            }
        }
    }
}
