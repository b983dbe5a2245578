/*
 * Lets the user search for a topic, pick one, or create one from the typed text, and hands the
 * choice back to the calling screen. Typing or the search IME action sends the keyword to
 * TopicSelectViewModel. Pages of results come back through searchResults into onSearchResult,
 * which fills TopicSearchAdapter and drives the load-more footer and the tips layout. Clicking a
 * row calls selectTopic, and selectResult drives onSelectResult, which shows progress while a
 * topic is being created and then finishes with the topic as a result extra. A TopicHotFragment is
 * added into fl_hot_result when the views are set up.
 */
package com.meizu.galtanor.ui.edit.extra.topic

import app.ui.host.dismiss
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.myplus.databinding.GaltanorActivityTopicSelectBinding
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import paging.PageResult
import app.util2.KeyboardUtils
import app.util2.ViewUtil
import app.util2.addFragment

/**
 * 选择话题
 */
@Route(path = "/edit/select_topic")
class TopicSelectActivity : BaseUiComponentBindingActivity<GaltanorActivityTopicSelectBinding>() {
    /**
     * Filled by onSearchResult and read by the row click listener by position. Its loadMoreModule
     * is wired to the view model in observeViewModel.
     */
    private val searchAdapter = TopicSearchAdapter()
    private val viewModel: TopicSelectViewModel by viewModels()

    private fun onSearchResult(pageResult: PageResult<TopicsItemData>) {
        if (pageResult.success) {
            // The list is shown again only while the field has text, because afterTextChanged
            // hides it when the field is cleared. A late result for an emptied field therefore
            // stays hidden.
            if (binding.rvSearchResult.isGone && !binding.etSearch.text.isNullOrEmpty()) {
                binding.rvSearchResult.visibility = View.VISIBLE
            }
            binding.tipsLayout.hide()
            // Page 0 replaces the whole list, and later pages are appended.
            if (pageResult.pageNum == 0) {
                val items = pageResult.record?.toMutableList() ?: mutableListOf()
                // For example, typing "cat" with results "cats" and "dog" gives no exact title
                // match, so a create row titled "cat" goes first. If a result is titled exactly
                // "cat", no create row is added.
                if (!isSearchTextExisting(pageResult.record)) {
                    items.add(0, createTopicItem())
                }
                searchAdapter.setList(items)
            } else {
                searchAdapter.addData(pageResult.record ?: emptyList())
            }
            // loadMoreEnd gets true only when the last page is also the first page.
            if (pageResult.success && !pageResult.hasMore) {
                searchAdapter.loadMoreModule.loadMoreEnd(pageResult.pageNum == 0)
            } else {
                searchAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            // Only a failed first page replaces the content with a tip. A failed later page just
            // marks the load-more footer as failed.
            searchAdapter.loadMoreModule.loadMoreFail()

            if (pageResult.pageNum == 0) {
                // This error code shows the server's message as empty content. Any other error
                // shows a network error whose retry calls loadNextPage with the stored keyword.
                if (pageResult.errorCode == 1111500900L) {
                    binding.tipsLayout.showEmptyContent(message = pageResult.errorMsg ?: "")
                } else {
                    binding.tipsLayout.showNetworkError { viewModel.loadNextPage() }
                }
            }
        }
    }

    private fun onSelectResult(resource: Resource<TopicsItemData>) {
        // Code 1 is the interim value that selectTopic posts before the create request returns.
        if (viewModel.isCreatingTopic(resource)) {
            showProgress()
        } else {
            if (!resource.success) {
                // dismiss() runs on both outcomes and pairs with the showProgress() of the
                // creating state.
                dismiss()
                resource.message?.let { showToast(it) }
            } else {
                dismiss()
                val intent = Intent()
                // Callers read the chosen topic under "select_topic", with result code 1000.
                intent.putExtra("select_topic", resource.data)
                setResult(1000, intent)
                finish()
            }
        }
    }

    private fun createTopicItem(): TopicsItemData {
        // The id stays 0 until selectTopic copies the server id from the create response.
        return CreateTopicItem(0L, binding.etSearch.text?.toString() ?: "")
    }

    private fun isSearchTextExisting(items: List<TopicsItemData>?): Boolean {
        // A null or empty page gives false, so an empty first page still gets the create row.
        if (items.isNullOrEmpty()) {
            return false
        }
        val searchText = binding.etSearch.text?.toString()
        return items.any { it.title == searchText }
    }

    private fun setupViews() {
        binding.rvSearchResult.adapter = searchAdapter
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (ViewUtil.isFastClick()) {
                return@setOnEditorActionListener false
            }
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val input = binding.etSearch.text?.toString()?.trim()
                    // The keyword is trimmed here. Blank input shows should_not_empty and clears
                    // the field, which also runs afterTextChanged.
                    if (!input.isNullOrEmpty()) {
                        viewModel.search(input)
                    } else {
                        showMessageRes(R.string.should_not_empty)
                        binding.etSearch.text?.clear()
                    }
                    true
                }

                else -> {
                    false
                }
            }
        }
        binding.etSearch.addTextChangedListener(textWatcher)

        /**
         * 点击事件
         */
        searchAdapter.setOnItemClickListener { _, view, position ->
            val topic = searchAdapter.data[position]
            viewModel.selectTopic(topic)
        }
        KeyboardUtils.postShowKeyboard(this@TopicSelectActivity, binding.etSearch)
        addFragment(R.id.fl_hot_result, TopicHotFragment())
    }

    private fun observeViewModel() {
        /**
         * 加载下一页
         */
        searchAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        // Both observers are tied to this activity's lifecycle.
        viewModel.searchResults.observe(this, ::onSearchResult)
        viewModel.selectResult.observe(this, ::onSelectResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun createBinding(inflater: LayoutInflater): GaltanorActivityTopicSelectBinding {
        return GaltanorActivityTopicSelectBinding.inflate(inflater)
    }

    private var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Clearing the field hides the list and tips. Each edit with non-blank text starts a fresh
        // search at page 0. The icon tint is white_30 when the field is empty and white_90
        // otherwise.
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString()
            if ((text.isNullOrEmpty()) && binding.rvSearchResult.isVisible) {
                binding.tipsLayout.hide()
                binding.rvSearchResult.visibility = View.GONE
            }
            if (!text?.trim().isNullOrEmpty()) {
                // text cannot be null here, because the trimmed check above passed.
                viewModel.search(text!!)
            }
            if (text == null || text.isEmpty()) {
                ImageViewCompat.setImageTintList(
                    binding.ivIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(this@TopicSelectActivity, R.color.white_30))
                )
            } else {
                ImageViewCompat.setImageTintList(
                    binding.ivIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(this@TopicSelectActivity, R.color.white_90))
                )
            }
        }
    }
}
