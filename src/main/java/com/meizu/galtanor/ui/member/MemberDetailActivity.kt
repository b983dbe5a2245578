/*
 * Shows one member's profile page, found by the uid passed in the route. onCreate validates the
 * uid, sets up the views and starts observing data. The MemberDetailViewModel state LiveData
 * drives loading, error and success display; a success binds the full profile. Account flows
 * collected while the page is resumed give lighter updates. Follow toggling goes through
 * FollowUpdateViewModel and updates the button only when the result succeeds. Taps on the counters
 * open the related lists or dialogs, using whatever user info the view model currently holds.
 */
package com.meizu.galtanor.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityMemberDetailBinding
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.galtanor.ui.common.viewmodel.FollowUpdateViewModel
import com.meizu.galtanor.ui.member.dialog.MemberLikeCollectInfoDialog
import com.meizu.galtanor.ui.member.page.ActivityLifeScopeRepoHolder
import com.meizu.galtanor.ui.member.page.MemberDetailFragmentPagerAdapter
import com.meizu.myplusbase.net.bean.MemberProfileDetail
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.ServerCodes
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dimenPx as dimenToPx
import com.cyderix.dreamcar.R
import app.ui.dialog.ConfirmDialogBuilder
import app.ui.dialog.ConfirmDialogSettings
import route.PageRouter
import home.feed.HomeFeedView
import app.banner.AppBarFadeController
import app.banner.PostUtil
import app.banner.launchCollect
import app.banner.ImageLoader
import app.common.AppConfigCache
import app.util.getStringRes
import app.util.parseIntOrString
import app.util.navigateTo
import app.util.StatusBarHelper
import app.util2.transparentStatusBar
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import app.util2.setThrottledClickListener
import app.util2.logDebug
import app.util2.ScreenUtils
import app.sharing.MemberSharePresenter
import account.login.LoginGate
import account2.AccountManager
import router.ServiceLocator
import ui.member.item.UserInfoState

@Route(path = "/member/detail")
class MemberDetailActivity :
    BaseUiComponentBindingActivity<GaltanorActivityMemberDetailBinding>(), View.OnClickListener {

    /**
     * Filled from the "member_uid" intent extra and keeps -1 when that extra is absent; onCreate
     * closes the page whenever setMemberUid rejects the value.
     */
    @Autowired(name = "member_uid")
    @JvmField
    var memberUid: Long = -1L


    private val memberViewModel: MemberDetailViewModel by viewModels()
    private val followViewModel: FollowUpdateViewModel by viewModels()

    private val sharePresenter = MemberSharePresenter()
    private val appBarFadeController = AppBarFadeController()

    override fun createBinding(inflater: LayoutInflater): GaltanorActivityMemberDetailBinding {
        return GaltanorActivityMemberDetailBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the status bar is already transparent when the base class
        // sets up the layout.
        transparentStatusBar(this)
        super.onCreate(savedInstanceState)
        // Injection runs before memberUid is read on the next line, so the validation sees the
        // routed value and not the -1 default.
        ServiceLocator.getInstance().inject(this)
        if (!memberViewModel.setMemberUid(memberUid)) {
            // On an id the view model rejects, this shows a toast and finishes; returning here
            // skips all view and observer setup.
            showToast("\u65e0\u6548\u7684\u7528\u6237id")
            finish()
            return
        }
        setupBaseUi()
        initViews()
        observeViewModels()
        RouterMessageProcessor().register(this)
    }


    private fun setupBaseUi() {
        StatusBarHelper.setLightStatusBar(this, !isDarkModeOn())
    }


    private fun observeViewModels() {
        memberViewModel.getState().observe(this) { state ->
            handleState(state)
        }

        // These collectors start only once the activity first reaches the resumed state. A
        // matching user update rebinds just the header, and any login status change reloads the
        // page's feeds and profile.
        lifecycleScope.launchWhenResumed {
            AccountManager.FlowHolder.userFlow.launchCollect(this) {
                if (it.uid == memberUid) {
                    bindUserItem(it)
                }
            }
            AccountManager.FlowHolder.statusFlow.launchCollect(this) {
                refreshOnResume()
            }
        }

        // Starts the first profile load after the state observer is attached, so its Loading state
        // is handled.
        memberViewModel.loadUserInfo()
    }


    private fun handleState(state: UserInfoState) {
        when (state) {
            is UserInfoState.Loading -> {
                binding.tipsLayout.showLoading()
            }

            is UserInfoState.Error -> {
                // Network errors offer a retry. Codes outside ServerCodes.busyTypes show the
                // server message, or an empty text when it is null. Only busy codes get the server
                // busy view with a retry.
                when {
                    state.networkError ->
                        binding.tipsLayout.showNetworkError { memberViewModel.loadUserInfo() }

                    !ServerCodes.busyTypes.contains(state.errorCode) ->
                        binding.tipsLayout.showText(state.message ?: "")

                    else ->
                        binding.tipsLayout.showServerBusy { memberViewModel.loadUserInfo() }
                }
            }

            is UserInfoState.Success -> {
                binding.tipsLayout.hide()
                // Every success rebinds the whole profile, which also replaces the pager adapter.
                bindProfile(state.pageData.toMemberProfileDetail())
            }
        }
    }


    private fun handleFollowClick(member: MemberProfileDetail) {
        // When the gate returns true the click is dropped without following.
        if (LoginGate.requireLoginThen(this)) return

        // A null followed value counts as not followed, so the follow is sent at once. Unfollowing
        // needs the confirm dialog first.
        if (member.followed != true) {
            followUser(member, true, member.beFollowed == true)
        } else {
            ConfirmDialogBuilder.create()
                .applySettings(ConfirmDialogSettings.unfollowUserSettings)
                .setPositiveCallback { followUser(member, false, member.beFollowed == true) }
                .show(this)
        }
    }


    /**
     * beFollow is only carried through to pick the "mutual" label once the request succeeds.
     */
    private fun followUser(member: MemberProfileDetail, follow: Boolean, beFollow: Boolean) {
        followViewModel.followUser(member, follow, showToast = true, this).observe(this) { result ->
            onFollowResult(follow, beFollow, result)
        }
    }


    private fun onFollowResult(follow: Boolean, beFollow: Boolean, resource: Resource<*>) {
        if (resource.success) {
            updateFollowButton(follow, beFollow)
        }
    }


    private fun initViews() {
        val layoutParams = binding.fadeToolBar.layoutParams as FrameLayout.LayoutParams
        // The toolbar and the stub are both status bar height plus action bar height, so they sit
        // below the transparent status bar.
        layoutParams.height =
            ScreenUtils.getStatusBarHeight(this) +
                dimenToPx(R.dimen.galtanor_action_bar_height)

        binding.flStub.layoutParams.height =
            ScreenUtils.getStatusBarHeight(this) +
                dimenToPx(R.dimen.galtanor_action_bar_height)

        binding.viewBack.setOnClickListener { finish() }
        binding.ivMore.setThrottledClickListener { sharePresenter.showShareDialog() }
        binding.tvFansNum.setOnClickListener(this)
        binding.tvFollowNum.setOnClickListener(this)
        binding.tvLikeCollectNum.setOnClickListener(this)
        binding.tvFansNumTitle.setOnClickListener(this)
        binding.tvFollowNumTitle.setOnClickListener(this)
        binding.tvLikeCollectNumTitle.setOnClickListener(this)
        binding.tvPostCount.setOnClickListener(this)
        binding.tvPostCountTitle.setOnClickListener(this)

        binding.ivAvatar.setOnClickListener(this)

        // The controller works on the app bar together with the fade toolbar and the title
        // nickname view.
        appBarFadeController.bind(
            binding.appBarLayout,
            binding.fadeToolBar,
            listOf(binding.tvTitleNickName)
        )

        binding.fadeToolBar.setMask(0x101216, 1.0f)
    }


    private fun refreshOnResume() {
        ViewModelProvider(this).let {
            // The topic feed may not be registered yet, so findOrNull skips it. The dynamic feed
            // is always asked for and refreshed.
            it.get(ActivityLifeScopeRepoHolder::class.java).findOrNull<HomeFeedView>("member_topic")
                ?.refresh(false)

            it.get(MemberDynamicViewModel::class.java).feedView().refresh(false)
        }
        memberViewModel.loadUserInfo()

        logDebug(this, "MemberDetailPage", "state change and resumed, execute refresh")
    }


    override fun onResume() {
        super.onResume()
    }


    private fun updateFollowButton(follow: Boolean, beFollow: Boolean) {
        // Selected marks the "not following" look. For example, follow=true and beFollow=true
        // gives an unselected button with the mutual label and the plus icon hidden.
        binding.llFollow.isSelected = !follow
        binding.tvFollow.isSelected = !follow

        if (follow) {
            if (beFollow) {
                binding.tvFollow.setText(R.string.user_has_follow_mutual)
            } else {
                binding.tvFollow.setText(R.string.user_has_follow)
            }
            binding.ivFollowIcon.setGone()
        } else {
            binding.ivFollowIcon.setVisible()
            binding.tvFollow.setText(R.string.user_follow)
        }
    }


    private fun bindProfile(f: MemberProfileDetail) {
        // A new adapter is set on each profile bind, keyed by memberUid and not by f.uid.
        binding.vpInfo.adapter = MemberDetailFragmentPagerAdapter(supportFragmentManager, memberUid)
        sharePresenter.bind(f, this)

        val signCfg = AppConfigCache.getSignImage()
        ImageLoader.loadWithCallback(binding.ivAvatar, f.avatar)
        when (f.memberIdentityStatus) {
            // Only status 3 shows the verified badge from the app config sign image. Any other
            // value clears the badge, so a stale one never stays.
            3 -> {
                ImageLoader.loadPlain(
                    binding.ivVerified,
                    signCfg.memberIdentitySignImage.parseIntOrString()
                )
            }
            else -> {
                binding.ivVerified.setImageDrawable(null)
            }
        }

        if (f.signature.isNullOrEmpty()) binding.tvSignature.setGone()
        else binding.tvSignature.text = f.signature

        if (f.memberIdentityName.isNullOrEmpty()) binding.tvIdentityName.setGone()

        // Received collects arrive as a string. A missing or non-numeric value counts as 0, so
        // "12" with likeNum 5 shows 17, and "abc" with 5 shows 5.
        val like = (f.receiveCollectCount?.toIntOrNull() ?: 0) + f.likeNum
        binding.tvPostCount.text = PostUtil.formatCount(f.contents)
        binding.tvNickname.text = f.nickname
        binding.tvIdentityName.text = f.memberIdentityName
        binding.tvFansNum.text = PostUtil.formatCount(f.fansNum)
        binding.tvFollowNum.text = PostUtil.formatCount(f.followingsNum)
        binding.tvLikeCollectNum.text = PostUtil.formatCount(like)


        if (f.organizeIcon.isNullOrEmpty()) binding.ivOrganizeName.setImageDrawable(null)
        else ImageLoader.loadPlain(binding.ivOrganizeName, f.organizeIcon)

        if (f.medalIconSmall.isNullOrEmpty()) binding.ivMedal.setGone()
        else {
            binding.ivMedal.setVisible()
            ImageLoader.loadPlain(binding.ivMedal, f.medalIconSmall)
        }

        // no follow button on the user's own page
        if (f.uid == AccountManager.getUserId()) {
            binding.llFollow.setInvisible()
        } else {
            binding.llFollow.setVisible()
            binding.tvFollow.setThrottledClickListener { handleFollowClick(f) }
            updateFollowButton(f.followed == true, f.beFollowed == true)
        }

        binding.tvTitleNickName.text = f.nickname


        // The subtitle check uses the routed memberUid. The own page gets the localized "mine"
        // text and others get "TA".
        if (memberUid == AccountManager.getUserId()) binding.tvSubTitle.text =
            getString(R.string.some_one_dynamic, getStringRes(R.string.mine))
        else binding.tvSubTitle.text = getString(R.string.some_one_dynamic, "TA")

    }


    /**
     * Called from the account user flow for the same uid. It refreshes only the avatar, badge,
     * signature, identity and nicknames. Counts, follow state and the pager stay as bound by
     * bindProfile.
     */
    fun bindUserItem(data: UserItemData) {
        val signCfg = AppConfigCache.getSignImage()
        ImageLoader.loadWithCallback(binding.ivAvatar, data.avatar)
        when (data.memberIdentityStatus) {
            3 -> {
                ImageLoader.loadPlain(
                    binding.ivVerified,
                    signCfg.memberIdentitySignImage.parseIntOrString()
                )
            }
            else -> {
                binding.ivVerified.setImageDrawable(null)
            }
        }

        if (data.signature.isNullOrEmpty()) binding.tvSignature.setGone()
        else binding.tvSignature.text = data.signature

        if (data.memberIdentityName.isNullOrEmpty()) binding.tvIdentityName.setGone()

        binding.tvNickname.text = data.nickname
        binding.tvIdentityName.text = data.memberIdentityName
        binding.tvTitleNickName.text = data.nickname
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes any open share dialog after the base teardown.
        sharePresenter.dismissShareDialog()
    }


    override fun onClick(v: View) {
        // Each counter and its title share one branch. Fans pass index 1 and follows pass index 0.
        // The profile detail may be null before the first load succeeds.
        if (v == binding.tvFansNum || v == binding.tvFansNumTitle) {

            val bean = memberViewModel.getUserInfo()
            PageRouter.openMemberCategory(
                "fans_and_follows", "member_detail", memberUid, bean?.toMemberProfileDetail(), 1, this
            )
        } else if (v == binding.tvFollowNum || v == binding.tvFollowNumTitle) {

            val bean = memberViewModel.getUserInfo()
            PageRouter.openMemberCategory(
                "fans_and_follows", "member_detail", memberUid, bean?.toMemberProfileDetail(), 0, this
            )
        } else if (v == binding.tvLikeCollectNum || v == binding.tvLikeCollectNumTitle) {

            val userInfo = memberViewModel.getUserInfo()
            // Nothing opens until user info has loaded. The dialog gets the post count, likeNum
            // and the received collect count, which falls back to 0 the same way as in
            // bindProfile.
            userInfo?.toMemberProfileDetail()?.let { memberDetail ->
                val likeCount = memberDetail.receiveCollectCount?.toIntOrNull() ?: 0
                val releaseCount = memberDetail.contents
                val likeCollectCount =  memberDetail.likeNum

                MemberLikeCollectInfoDialog.show(
                    supportFragmentManager,
                    releaseCount,
                    likeCollectCount,
                    likeCount
                )
            }

        } else if (v == binding.tvPostCount || v == binding.tvPostCountTitle) {

            navigateTo(this, "/member/release") {
                withLong("key_member_uid", memberUid)
                // The nickname comes from the view model's current info and is null if nothing has
                // loaded yet.
                withString("key_member_nickname", memberViewModel.getUserInfo()?.memberInfo?.nickname)
            }
        }
    }
}
