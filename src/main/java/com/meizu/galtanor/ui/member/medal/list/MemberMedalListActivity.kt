/*
 * Shows a member's medals in a three-column grid under a header with avatar, name, gained count
 * and the medal currently worn. Route extras are injected first, then handed to the view model,
 * which emits MemberState values; each MemberCard replaces the list and redraws the header.
 * Tapping a medal opens its detail page, and a returned "wear_change_item" refreshes only the
 * worn-medal header. When viewing another member, a "check my medal" button fades in near the
 * bottom of the list and opens the list for the view model's current uid.
 */
package com.meizu.galtanor.ui.member.medal.list

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.banner.ImageLoader
import account2.AccountManager
import app.member.MemberMedalProvider
import app.member.MemberState
import app.util.getStringRes
import app.util2.ScreenUtils
import app.util2.ViewUtil
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.util2.transparentStatusBar
import store.item.model.ViewDataWrapper
import com.meizu.galtanor.databinding.GaltanorActivityMemberMedalListBinding
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.widgets.FixScrollCallbackRecyclerView
import com.cyderix.dreamcar.R
import route.PageRouter
import router.ServiceLocator
import com.chad.library.adapter.base.animation.AlphaInAnimation

@Route(path = "/member/medal_list")
class MemberMedalListActivity : BaseUiComponentBindingActivity<GaltanorActivityMemberMedalListBinding>() {

    /**
     * Stays 0 when the extra is absent.
     */
    @JvmField
    @Autowired(name = "member_uid")
    var memberUid: Long = 0

    @JvmField
    @Autowired(name = "member_name")
    var memberName: String? = null

    @JvmField
    @Autowired(name = "member_data")
    var memberData: UserItemData? = null

    @JvmField
    @Autowired(name = "share_url")
    var shareUrl: String? = null

    /**
     * Largest vertical scroll range recorded while near the list bottom; a smaller current range
     * hides the button.
     */
    private var scrollRange: Int = 0

    private val viewModel by viewModels<MemberMedalListViewModel>()

    private val medalAdapter = ViewDataWrapperMultiAdapter()

    /**
     * The status bar is made transparent before super.onCreate, and injection runs before
     * setMember, so the view model receives the routed values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBar(this)
        super.onCreate(savedInstanceState)
        ServiceLocator.getInstance().inject(this)

        viewModel.setMember(memberUid, memberData)

        initViews()
        observeViewModel()
    }

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityMemberMedalListBinding {
        return GaltanorActivityMemberMedalListBinding.inflate(inflater)
    }

    private fun observeViewModel() {
        viewModel.getState().observe(this) { uiEvent ->
            when (uiEvent) {
                is MemberState.MemberCard -> {
                    // Keeps the latest loaded member data in the routed field.
                    memberData = uiEvent.memberData
                    renderUiState(uiEvent)
                }
                is MemberState.EmptyState -> {
                }
                is MemberState.ErrorState -> {
                    uiEvent.message?.let { showToast(it) }
                }
            }
        }
        // Loading starts only after the observer is registered.
        viewModel.loadMedals(memberUid, memberData)
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // 由于沉浸式状态栏 包括Title在内的布局 需要额外做动态适配
        val clTitleLp = binding.clTitle.layoutParams as ConstraintLayout.LayoutParams
        clTitleLp.topMargin = ScreenUtils.getStatusBarHeight(this)
        // The title is set here only when a name was routed; otherwise it waits for the first
        // MemberCard.
        memberName?.let { name ->
            if (memberUid == AccountManager.getUserId()) {
                // 自己
                binding.tvTitle.setText(getStringRes(R.string.mine))
            } else {
                // 他人的
                binding.tvTitle.setText(name)
            }
            binding.tvPostfix.setText(R.string.members_medal_title)
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.rvMedals.run {
            adapter = medalAdapter.apply {
                adapterAnimation = AlphaInAnimation()
                addItemProvider(MemberMedalProvider())
            }
            layoutManager = GridLayoutManager(this@MemberMedalListActivity, 3)
        }
        medalAdapter.addChildClickViewIds(R.id.tv_check_my_medal)
        medalAdapter.setOnItemClickListener { _, view, position ->
            if (ViewUtil.isRepeatClick(view)) {
                return@setOnItemClickListener
            }
            // Assumes every list entry is a ViewDataWrapper holding a MemberMedalItem; any other
            // entry throws ClassCastException.
            val itemData = (medalAdapter.data[position] as ViewDataWrapper).data
            val item = itemData as MemberMedalItem
            // Nickname and avatar come from the view model and may be null before loading
            // finishes; onActivityResult checks only the result code, not this request code.
            PageRouter.openMedalDetail(
                medalItem = item,
                memberUid = memberUid,
                memberName = viewModel.userItem?.nickname,
                memberAvatar = viewModel.userItem?.avatar,
                shareUrl = shareUrl,
                requestCode = 11115,
                activity = this
            )
        }
        binding.rvMedals.setOnFixScrollCallback(object : FixScrollCallbackRecyclerView.FixScrollCallback {
            override fun onScrollOffset(verticalOffset: Int) {
                //非观察他人懂概览情况下无需执行联动动画
                if (!viewModel.isOtherMember()) {
                    return
                }
                // Distance left to the bottom, e.g. range 3000, extent 1000, offset 1900 gives
                // leftRange 100 and alpha (200-100)/200 = 0.5; beyond 200 or below 0 the button is
                // fully transparent.
                val scrollRange = binding.rvMedals.computeVerticalScrollRange()
                val leftRange = scrollRange - (verticalOffset + binding.rvMedals.computeVerticalScrollExtent())
                if (leftRange > 200 || leftRange < 0) {
                    binding.tvCheckMyMedal.alpha = 0f
                    return
                }
                // Keeps the maximum range seen, so if the content range later shrinks the button
                // stays hidden.
                this@MemberMedalListActivity.scrollRange =
                    this@MemberMedalListActivity.scrollRange.coerceAtLeast(scrollRange)
                if (scrollRange < this@MemberMedalListActivity.scrollRange) {
                    binding.tvCheckMyMedal.alpha = 0f
                } else {
                    binding.tvCheckMyMedal.alpha = (200 - leftRange) / 200f
                }
            }
        })
        binding.tvCheckMyMedal.setThrottledClickListener {
            // A fully transparent button is still clickable, so taps are ignored until it has
            // faded in.
            if (binding.tvCheckMyMedal.alpha == 0f) {
                return@setThrottledClickListener
            }
            // Opens a new list with no name or data, leaving that page to load them for this uid.
            val uid = viewModel.currentUid
            PageRouter.openMedalList(
                memberUid = uid,
                memberName = null,
                memberData = null,
                shareUrl = null,
                activity = this
            )
        }
    }

    private fun renderUiState(uiState: MemberState.MemberCard) {
        medalAdapter.setList(uiState.viewList)
        if (viewModel.isOtherMember()) {
            binding.tvCheckMyMedal.setVisible()
        } else {
            binding.tvCheckMyMedal.setGone()
        }

        // The count's digits are found by their first occurrence in the formatted message and
        // coloured with a fixed ARGB int, e.g. count 12 colours the characters "12".
        val medalCount = uiState.medalCount.toString()
        val msg = getString(R.string.member_medal_get_count, medalCount)
        val spanMsg = SpannableStringBuilder(msg)
        val start = msg.indexOf(medalCount)
        spanMsg.setSpan(ForegroundColorSpan(-0x19407B), start, start + medalCount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvActivateCount.text = spanMsg

        // Recomputed from loaded data, overriding the title set in initViews.
        if (memberUid == AccountManager.getUserId()) {
            // 自己
            binding.tvTitle.setText(getStringRes(R.string.mine))
        } else {
            // 他人的
            binding.tvTitle.setText(uiState.memberData.nickname)
        }
        binding.tvPostfix.setText(R.string.members_medal_title)

        renderWearMedal(uiState.wearingMedal)

        binding.tvUserName.setText(uiState.memberData.nickname)
        uiState.memberData.avatar.let { ImageLoader.loadAvatar(binding.ivAvatar, it) }
    }

    private fun renderWearMedal(wearMedal: MemberMedalItem?) {
        // Shows the worn icon only when the item exists and wear is true; otherwise it clears the
        // image and shows the no-wearing text.
        if (wearMedal != null && wearMedal.wear == true) {
            binding.tvWearingTips.setText(getStringRes(R.string.medal_current_wearing))
            ImageLoader.loadSimple(binding.ivWearingMedal, wearMedal.iconSmall)
        } else {
            binding.ivWearingMedal.setImageDrawable(null)
            binding.tvWearingTips.setText(getStringRes(R.string.medal_current_no_wearing))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing "wear_change_item" extra passes null, which renders the no-wearing state.
        if (resultCode == 11220) {
            renderWearMedal(data?.getParcelableExtra<MemberMedalItem>("wear_change_item"))
        }
    }

    companion object
}
