/*
 * Lets the user pick someone to mention: a search box queries users through AtUserViewModel, while
 * AtUserFollowFragment fills the hot-result container. Typing or pressing the IME search action
 * starts a fresh search, and results are paged into the search list. Clearing the text hides that
 * list again. Picking a row from either list ends the activity with result code 1000 and the
 * chosen UserItemData under select_user. Follow requests arrive as EventBus events, so the
 * activity registers in onCreate and unregisters in onDestroy.
 */
package com.meizu.galtanor.ui.edit.extra.user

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
import androidx.core.widget.ImageViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityAtUsersBinding
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import app.event2.UserFollowEvent as FollowEvent
import app.util2.KeyboardUtils
import app.util2.ViewUtil
import app.util2.addFragment
import store.item.model.ViewDataWrapper
import org.greenrobot.eventbus.EventBus
import app.ui.host.dismiss
import org.greenrobot.eventbus.Subscribe

/**
 * Other screens open this picker through ARouter by this path.
 */
@Route(path = "/edit/select_user")
class AtUserSelectActivity : BaseUiComponentBindingActivity<GaltanorActivityAtUsersBinding>() {
    private val listAdapter = AtUserAdapter()
    private val viewModel: AtUserViewModel by viewModels()

    private fun observeData() {
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadSearchMore()
        }

        // On failure the footer switches to its retry state. Only a failed first page also shows
        // the network-error view, whose retry asks for the next page of the stored keyword.
        viewModel.searchResult.observe(this) {
            if (!it.success) {
                listAdapter.loadMoreModule.loadMoreFail()
                if (it.pageNum == 0) {
                    binding.tipsLayout.showNetworkError {
                        viewModel.loadSearchMore()
                    }
                }
                return@observe
            }

            // afterTextChanged hides the list when the box is emptied, so any successful result
            // has to bring it back.
            if (binding.rvSearchResult.visibility == View.GONE) {
                binding.rvSearchResult.visibility = View.VISIBLE
            }

            binding.tipsLayout.hide()
            val pageNum = it.pageNum
            if (pageNum == 0) {
                // An empty first page shows the empty-content view instead of replacing the
                // adapter list.
                if (it.record.isNullOrEmpty()) {
                    binding.tipsLayout.showEmptyContent()
                } else {
                    val result = mutableListOf<ViewDataWrapper>()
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

            // Same paging rule as the follow list: when no pages are left, loading ends, and the
            // footer is hidden if everything fit on page 0.
            if (it.success && !it.hasMore) {
                listAdapter.loadMoreModule.loadMoreEnd(pageNum == 0)
            } else {
                listAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun setupViews() {
        binding.rvSearchResult.adapter = listAdapter

        binding.tvCancel.setOnClickListener {
            finish()
        }

        // isFastClick drops rapid repeats. Returning false for those, or for actions other than
        // search, leaves the event to default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (ViewUtil.isFastClick()) {
                return@setOnEditorActionListener false
            }
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return@setOnEditorActionListener false
            }
            // A query such as "   " trims to empty, so instead of searching it shows a message and
            // clears the box.
            val searchKey = binding.etSearch.text?.toString()?.trim()
            if (!searchKey.isNullOrEmpty()) {
                viewModel.search(searchKey)
            } else {
                showMessageRes(R.string.should_not_empty)
                binding.etSearch.text?.clear()
            }
            return@setOnEditorActionListener true
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit with non-blank text starts a new search with the untrimmed text,
                // unlike the IME path, which trims. An emptied box hides the search list, and the
                // icon tint switches between white_30 for empty and white_90 otherwise.
                val str = s?.toString()
                if (str.isNullOrEmpty()) {
                    if (binding.rvSearchResult.visibility == View.VISIBLE) {
                        binding.tipsLayout.hide()
                        binding.rvSearchResult.visibility = View.GONE
                    }
                }
                if(str?.trim()?.isNotEmpty() == true) {
                    viewModel.search(str!!)
                }
                if (str.isNullOrEmpty())
                    ImageViewCompat.setImageTintList(binding.ivIcon, ColorStateList.valueOf(ContextCompat.getColor(this@AtUserSelectActivity, R.color.white_30)))
                else
                ImageViewCompat.setImageTintList(binding.ivIcon, ColorStateList.valueOf(ContextCompat.getColor(this@AtUserSelectActivity, R.color.white_90)))
            }

        })

        // Only UserItemData rows close the picker, and they return the user the same way the
        // follow fragment does.
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as ViewDataWrapper
            val userData = data.data as? UserItemData
            if (userData != null) {
                setResult(1000, Intent().also {
                    it.putExtra("select_user", userData)
                })
                finish()
            }
        }
        // Opens the keyboard on the search field and mounts the follow fragment into
        // fl_hot_result, which starts the follow-list load.
        KeyboardUtils.postShowKeyboard(this, binding.etSearch)
        addFragment(this, R.id.fl_hot_result, AtUserFollowFragment())
    }

    /**
     * Handles follow taps posted on EventBus. On success it marks the event's user as followed and
     * shows a message. It refreshes that row in the search list only when the event's position is
     * non-negative.
     */
    @Subscribe
    fun onClickUserFollow(event: FollowEvent) {
        hideProgress()
        viewModel.followUser(event.user.uid).observe(this) {
            dismiss()
            if (!it.success) {
                showMessageRes(R.string.follow_failure)
                return@observe
            }
            event.user.followed = true
            showMessageRes(R.string.user_has_follow)
            if (event.position >= 0) {
                listAdapter.notifyItemChanged(event.position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeData()
        EventBus.getDefault().register(this)

        RouterMessageProcessor().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityAtUsersBinding {
        return GaltanorActivityAtUsersBinding.inflate(inflater)
    }
}
