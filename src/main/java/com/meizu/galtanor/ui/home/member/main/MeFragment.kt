/*
 * Shows the signed-in member's profile and counts on the "me" tab and sends each entry to its
 * page, with most entries gated behind login. bindViews first sets the HomeMeViewModel's uiState
 * from the current login state. It then observes that state into render and collects the account
 * status flow, so a later sign-in triggers fetchUserInfo and a sign-out resets the tab to the
 * guest state. onLazyLoad fetches when the tab is first shown while logged in, and setupViews goes
 * through refreshIfStale. render reads everything from one HomeMeUiState, so every change on
 * screen goes through uiState.
 */
package com.meizu.galtanor.ui.home.member.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import account.login.LoginGate
import account2.AccountManager
import account2.LoginManager
import app.util.navigateFromFragment
import com.bumptech.glide.Glide
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.FragmentMeBinding
import com.meizu.galtanor.ui.home.tab.ViewCachedTabFragment
import home.me.state.HomeMeUiState
import kotlinx.coroutines.launch
import route.PageRouter

/**
 * 首页"我的"tab: 展示当前用户的资料与计数, 各入口跳转到对应页面。
 */
class MeFragment : ViewCachedTabFragment<FragmentMeBinding>() {
    private val viewModel by viewModels<HomeMeViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMeBinding =
        FragmentMeBinding.inflate(inflater, container, false)

    override fun bindViews(binding: FragmentMeBinding, savedState: Bundle?) {
        // The state is set before observing, so the first render already has the right guest flag;
        // a logged-in member starts with no profileDetail, so the counts read "0" until a fetch
        // fills them.
        viewModel.uiState.value = HomeMeUiState(guestMember = !AccountManager.isLoggedIn())
        viewModel.uiState.observe(this) { render(binding, it) }
        // 登录后拉取资料, 退出后回到游客状态
        lifecycleScope.launch {
            // This runs in the fragment's lifecycleScope, so collection ends when the fragment is
            // destroyed; any status other than 1 replaces the whole state, which drops a loaded
            // profile.
            AccountManager.FlowHolder.statusFlow.collect { status ->
                if (status == 1) viewModel.fetchUserInfo()
                else viewModel.uiState.value = HomeMeUiState(guestMember = true)
            }
        }

        // The two settings icons and the privacy entry use plain listeners, so guests reach them;
        // every onSignedInClick entry first passes the login gate.
        binding.imgSet.setOnClickListener { navigateFromFragment("/setting/me") }
        binding.imgSet2.setOnClickListener { navigateFromFragment("/setting/me") }
        binding.linAccount.onSignedInClick { LoginManager.openAccountHome(requireActivity()) }
        binding.linFollow.onSignedInClick { PageRouter.openMemberMain(0, requireActivity()) }
        binding.linCollection.onSignedInClick { navigateFromFragment("/setting/collected") }
        binding.linComment.onSignedInClick { navigateFromFragment("/setting/comment") }
        binding.linRelease.onSignedInClick {
            navigateFromFragment("/member/release") { withLong("key_member_uid", AccountManager.getUserId()) }
        }
        binding.linOrder.onSignedInClick { navigateFromFragment("/mine/order") }
        binding.tvOrders.onSignedInClick { navigateFromFragment("/mine/order") }
        binding.tvIntegrals.onSignedInClick { navigateFromFragment("/setting/points/record") }
        binding.tvEquitys.onSignedInClick { navigateFromFragment("/setting/equity/center") }
        binding.tvDrives.onSignedInClick { navigateFromFragment("/setting/test/drive") }
        binding.linCar.onSignedInClick { navigateFromFragment("/setting/license/plate/modify") }
        binding.linNoticeSet.onSignedInClick { navigateFromFragment("/setting/notify") }
        binding.linPrivacy.setOnClickListener { navigateFromFragment("/setting/protocol/policy") }
        // The member's own medals, also before their profile has loaded.
        binding.linMedal.onSignedInClick {
            val user = viewModel.buildUserItemData()
            PageRouter.openMedalList(AccountManager.getUserId(), user?.nickname, user, null, requireActivity())
        }
        binding.imgHead.onSignedInClick { PageRouter.openMemberDetail(AccountManager.getUserId(), requireActivity()) }
    }

    /** An entry of the member's own pages: signed out, a tap asks for login instead (as the settings page's entries do). */
    private fun View.onSignedInClick(open: () -> Unit) = setOnClickListener {
        // open runs only when requireLoginThen returns false, which by the rule above is the
        // signed-in case.
        if (!LoginGate.requireLoginThen(requireActivity())) open()
    }

    override fun onLazyLoad() {
        if (AccountManager.isLoggedIn()) viewModel.fetchUserInfo()
    }

    override fun setupViews() {
        // Unlike onLazyLoad, which always fetches, this path goes through refreshIfStale.
        if (AccountManager.isLoggedIn()) viewModel.refreshIfStale()
    }

    private fun render(binding: FragmentMeBinding, state: HomeMeUiState) {
        val info = state.profileDetail
        val member = info?.memberInfo
        // The guest flag wins even if old profile data is still in the state, and a member without
        // memberInfo also shows the login label; the counts fall back to "0" one by one, so a
        // guest sees 0 in all five.
        binding.tvInfo.text = if (state.guestMember || member == null) getString(R.string.login) else member.nickname
        binding.tvCollection.text = info?.collectCount ?: "0"
        binding.tvComment.text = info?.commentCount ?: "0"
        binding.tvFollow.text = info?.followCount ?: "0"
        binding.tvMedal.text = info?.medalCount ?: "0"
        binding.tvRelease.text = info?.contentCount ?: "0"
        // The medal icon is hidden and not requested for a null or empty URL, while the avatar
        // load is requested even with a null URL, with the placeholder set.
        binding.ivMedal.visibility = if (member?.medalIconSmall.isNullOrEmpty()) View.GONE else View.VISIBLE
        Glide.with(this).load(member?.avatar).placeholder(R.drawable.icon_image_placehold).into(binding.imgHead)
        if (!member?.medalIconSmall.isNullOrEmpty()) Glide.with(this).load(member?.medalIconSmall).into(binding.ivMedal)
    }
}
