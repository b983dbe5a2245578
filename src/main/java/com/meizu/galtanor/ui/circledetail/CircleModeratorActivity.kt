/*
 * Shows a circle's moderators in a list. onCreate injects circleId, wires up the list and its
 * click handlers, then starts observing and loading. Each moderators result switches the tips
 * layout between loading, empty, error and the filled list. Taps on a follow button go through
 * FollowClickUpdateHelper, and its successful results are pushed back into the adapter.
 */
package com.meizu.galtanor.ui.circledetail

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityCircleModeratorBinding
import com.meizu.galtanor.ui.circledetail.model.CircleModeratorViewModel
import com.meizu.galtanor.ui.common.post.FollowClickUpdateHelper
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import app.member.adapter2.MemberListItemProvider
import route.PageRouter
import router.ServiceLocator
import store.item.model.ViewDataWrapper
import kotlin.jvm.JvmField

@Route(path = "/circle/moderator")
class CircleModeratorActivity : BaseUiComponentBindingActivity<GaltanorActivityCircleModeratorBinding>() {

    @Autowired(name = "circle_id")
    @JvmField
    var circleId: Long = 0

    private val adapter = ViewDataWrapperMultiAdapter()
    private val moderatorViewModel by viewModels<CircleModeratorViewModel>()
    private val followViewModel by viewModels<FollowUpdateViewModel>()
    private val followHelper = FollowClickUpdateHelper()

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityCircleModeratorBinding {
        return GaltanorActivityCircleModeratorBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before observeData, so the injected circleId is already set when loadModerators is
        // first called.
        ServiceLocator.getInstance().inject(this)
        initView()
        observeData()
    }

    private fun initView() {
        binding.titleBar.setIconClickCallback { finish() }
        adapter.addItemProvider(MemberListItemProvider())
        // Only taps on tv_follow reach the child click listener below; other taps on a row go to
        // the item click listener.
        adapter.addChildClickViewIds(R.id.tv_follow)
        adapter.setOnItemChildClickListener { _, view, position ->
            handleFollowClick(adapter.data[position] as ViewDataWrapper, view.id, position)
        }
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            val data = (itemAdapter.data[position] as ViewDataWrapper).data as? UserItemData
            // A row whose data isn't UserItemData opens member detail with uid 0.
            PageRouter.openMemberDetail(data?.uid ?: 0L, this)
        }
        binding.rvModerators.adapter = adapter
        followHelper.bindActivity(this, followViewModel)
    }

    private fun handleFollowClick(item: ViewDataWrapper, viewId: Int, position: Int) {
        if (viewId == R.id.tv_follow) {
            val userItem = item.data as UserItemData
            followHelper.followUser(userItem, position)
        }
    }

    private fun observeData() {
        // The loading state stays until the first moderators result arrives.
        binding.tipsLayout.showLoading()
        moderatorViewModel.moderators.observe(this) { res ->
            if (res.success) {
                // Null or empty data shows the empty view and leaves the adapter's current rows
                // untouched.
                if (res.data.isNullOrEmpty()) {
                    binding.tipsLayout.showEmptyContent()
                } else {
                    binding.tipsLayout.hide()
                    adapter.setList(res.data!!.toMutableList())
                }
            } else {
                // Retry reloads with the same circleId, and the observer above handles the new
                // result.
                binding.tipsLayout.showError(res) {
                    moderatorViewModel.loadModerators(circleId)
                }
            }
        }
        followHelper.resultLiveData.observe(this) {
            if (it.success) {
                // Only successful follow results update adapter rows; failed ones change nothing.
                it.dispatchTo(adapter)
            }
        }
        // Loading starts after both observers are registered, so no result is missed.
        moderatorViewModel.loadModerators(circleId)
    }
}
