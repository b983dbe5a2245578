/*
 * Screen opened by the /edit/select_circle route, where the user picks a circle from either the
 * hot list fragment or keyword search results. The choice returns as result code 1000 with the
 * item under "select_circle". Typing or pressing search calls the view model's search, which
 * restarts paging at page 0, and reaching the end of the list calls loadMore. Each PageResult from
 * getResults replaces the rows when it is page 0 and appends them otherwise. It then sets the
 * load-more footer from hasMore.
 */
package com.meizu.galtanor.ui.edit.extra.circle

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityCircleSelectBinding
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.setDrawableStart
import com.cyderix.dreamcar.R
import app.util2.KeyboardUtils
import app.util2.ViewUtil
import app.util2.addFragment

@Route(path = "/edit/select_circle")
class CircleSelectActivity : BaseUiComponentBindingActivity<GaltanorActivityCircleSelectBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityCircleSelectBinding {
        return GaltanorActivityCircleSelectBinding.inflate(inflater)
    }

    /**
     * Reuses the hot-list adapter, so search rows look like hot rows, and its load-more module
     * drives paging.
     */
    private val searchAdapter = CircleHotAdapter()
    /**
     * Activity-scoped instance; CircleHotFragment obtains a separate one through the fragment
     * viewModels().
     */
    private val viewModel: CircleSelectViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        observeResults()

        RouterMessageProcessor().register(this)
    }

    private fun observeResults() {
        searchAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.getResults().observe(this) {
            if (it.success) {
                // A successful result shows the list again after the text watcher hid it for an
                // empty field.
                if (binding.rvSearchResult.visibility == View.GONE)
                    binding.rvSearchResult.visibility = View.VISIBLE

                binding.tipsLayout.hide()

                // the first page replaces the list, later pages are appended
                if (it.pageNum == 0) {
                    val data = it.record
                    // An empty first page shows the no-result tip and also clears rows left from
                    // an earlier keyword.
                    if (data.isNullOrEmpty()) {
                        binding.tipsLayout.showNoSearchResult()
                        searchAdapter.setList(mutableListOf())
                    } else {
                        searchAdapter.setList(data.toMutableList())
                    }
                } else {
                    // A null record on a later page appends nothing but still updates the
                    // load-more state below.
                    searchAdapter.addData(it.record ?: emptyList())
                }

                // When hasMore is false, loadMoreEnd stops the footer from asking again; otherwise
                // loadMoreComplete lets the next scroll to the end call loadMore.
                if (it.success && !it.hasMore)
                    searchAdapter.loadMoreModule.loadMoreEnd()
                else
                    searchAdapter.loadMoreModule.loadMoreComplete()
            } else {
                searchAdapter.loadMoreModule.loadMoreFail()
                // Only a first-page failure replaces the list with the error tip; its retry calls
                // loadMore with the stored keyword.
                if (it.pageNum == 0)
                    binding.tipsLayout.showNetworkError { viewModel.loadMore() }
            }
        }
    }

    private fun setupViews() {
        binding.etSearch.setDrawableStart(R.drawable.galtanor_ic_search_circle, R.dimen.convert_48px)
        binding.rvSearchResult.adapter = searchAdapter
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (ViewUtil.isFastClick()) {
                return@setOnEditorActionListener false
            }
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return@setOnEditorActionListener false
            }
            // Whitespace-only input trims to empty, so it shows the should_not_empty message and
            // clears the field instead of searching.
            val keyword = binding.etSearch.text?.toString()?.trim()
            if (!keyword.isNullOrEmpty()) {
                viewModel.search(keyword)
            } else {
                showMessageRes(R.string.should_not_empty)
                binding.etSearch.text?.clear()
            }
            true
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString()
                // Emptying the field hides both the search list and the tips. Non-blank text
                // searches on every change, sending the untrimmed text and restarting paging from
                // page 0 each time.
                if (keyword.isNullOrEmpty()) {
                    if (binding.rvSearchResult.visibility == View.VISIBLE) {
                        binding.rvSearchResult.visibility = View.GONE
                    }
                }
                if (keyword.isNullOrEmpty())
                    binding.tipsLayout.hide()
                if (!keyword?.trim().isNullOrEmpty()) {
                    viewModel.search(keyword!!)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CircleItemData
            val data = Intent()
            data.putExtra("select_circle", item)
            setResult(1000, data)
            finish()
        }
        KeyboardUtils.postShowKeyboard(this, binding.etSearch)

        // Hot circles load in their own fragment inside fl_hot_result, apart from the search
        // pager.
        addFragment(R.id.fl_hot_result, CircleHotFragment())
    }
}
