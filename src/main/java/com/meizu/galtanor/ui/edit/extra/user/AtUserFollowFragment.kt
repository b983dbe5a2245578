/*
 * Shows the signed-in account's follow list inside the user picker, sharing AtUserViewModel with
 * the host activity. onCreateView attaches the adapter and then starts observing, which requests
 * the first page. Later pages come from the load-more callback. Each PageResult either replaces
 * the list or appends to it, and tapping a user returns that user to the caller.
 */
package com.meizu.galtanor.ui.edit.extra.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.meizu.galtanor.databinding.GaltanorFragmentAtUsersFollowsBinding
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper
import app.util.getStringRes

class AtUserFollowFragment : BaseUiComponentFragment() {
    var binding: GaltanorFragmentAtUsersFollowsBinding? = null

    private val listAdapter = AtUserAdapter()
    /**
     * activityViewModels gives the same instance the host gets through viewModels, so follow and
     * search state sit in one ViewModel.
     */
    private val viewModel: AtUserViewModel by activityViewModels()

    private fun observeViewModel() {
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadFollowList()
        }

        viewModel.followResult.observe(viewLifecycleOwner) {
            if (!it.success) {
                listAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }

            val pageNum = it.pageNum
            // Page 0 is a fresh list and replaces what is shown; an empty first page clears the
            // list without adding the title row.
            if (pageNum == 0) {
                if (it.record.isNullOrEmpty()) {
                    listAdapter.setList(mutableListOf())
                } else {
                    val result = mutableListOf<ViewDataWrapper>()
                    // 102: title row, 101: user row
                    result.add(ViewDataWrapper.create(getStringRes(R.string.select_mine_follow), 102))
                    it.record?.forEach { data ->
                        result.add(ViewDataWrapper.create(data, 101))
                    }
                    listAdapter.setList(result)
                }
            } else {
                val result = mutableListOf<ViewDataWrapper>()
                it.record?.forEach { data ->
                    result.add(ViewDataWrapper.create(data, 101))
                }
                listAdapter.addData(result)
            }

            // With no pages left, loadMoreEnd(true) on page 0 hides the load-more footer, so a
            // list that fits on one page shows no end marker; later pages keep it visible.
            if (it.success && !it.hasMore) {
                listAdapter.loadMoreModule.loadMoreEnd(pageNum == 0)
            } else {
                listAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewModel.loadFollowList()
    }

    private fun setupRecyclerView() {
        binding?.rvHotResult?.run {
            adapter = listAdapter
        }

        listAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as ViewDataWrapper
            // Title rows do not wrap a UserItemData, so the safe cast skips them and only user
            // rows produce a result.
            val userData = data.data as? UserItemData
            if (userData != null) {
                with(requireActivity()) {
                    // Result code 1000 with the user under select_user is the same contract the
                    // activity uses for search hits.
                    setResult(1000, Intent().also {
                        it.putExtra("select_user", userData)
                    })
                    finish()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GaltanorFragmentAtUsersFollowsBinding.inflate(inflater, container, false)
        setupRecyclerView()
        observeViewModel()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
