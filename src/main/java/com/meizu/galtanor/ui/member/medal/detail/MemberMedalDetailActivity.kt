/*
 * Shows a member's medals as a paged carousel with a row of dot indicators, and lets the viewer
 * open a medal's task page, wear or unwear it, or share it. Route arguments are injected first,
 * and the medal id they yield decides whether the screen opens at all. The loaded medal list feeds
 * both the page adapter and the indicator adapter. Both adapters share one AtomicInteger holding
 * the selected page, and page changes refresh them through payload notifications. A successful
 * wear change is handed back to the caller as a result when the screen is left.
 */
package com.meizu.galtanor.ui.member.medal.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityMemberMedalDetailBinding
import com.meizu.galtanor.ui.member.medal.share.MedalSingleShareDialog
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.scrollToItem as scrollToPositionSmoothly
import com.cyderix.dreamcar.R
import route.PageRouter
import app.util.getStringRes
import app.util2.ViewUtil as ClickHelper
import app.util2.ThreadUtil
import app.util2.setGone
import app.util2.setVisible
import account2.AccountManager
import router.ServiceLocator
import java.util.concurrent.atomic.AtomicInteger

/**
 * The fields below are filled from route extras by the injection in onCreate, so they hold real
 * values only after that call.
 */
@Route(path = "/member/medal_detail")
class MemberMedalDetailActivity : BaseUiComponentBindingActivity<GaltanorActivityMemberMedalDetailBinding>() {

    /*跳转的item*/
    @Autowired(name = "medal_item")
    @JvmField
    var medalItem: MemberMedalItem? = null

    /*用户id*/
    @Autowired(name = "member_uid")
    @JvmField
    var memberUid: Long = 0

    /*用户名*/
    @Autowired(name = "member_name")
    @JvmField
    var memberName: String? = null

    @Autowired(name = "member_avatar")
    @JvmField
    var memberAvatar: String? = null

    @Autowired(name = "share_url")
    @JvmField
    var shareUrl: String? = null

    /*跳转的id：id */
    @Autowired(name = "medal_id")
    @JvmField
    var medalId = 0L

    private val viewModel: MemberMedalDetailViewModel by viewModels()

    private var pageAdapter: MemberMedalPageAdapter? = null
    private var indicatorAdapter: MemberMedalIndicatorAdapter? = null
    /**
     * Shared with both adapters, which read it while binding to decide which page and dot count as
     * selected; only onPageSelected writes it.
     */
    private val selectedPage = AtomicInteger(0)

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityMemberMedalDetailBinding =
        GaltanorActivityMemberMedalDetailBinding.inflate(inflater)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before resolveMedalId, otherwise the route fields still hold their
        // defaults and every launch would look invalid.
        ServiceLocator.getInstance().inject(this)
        // 检查参数合法性
        if (resolveMedalId() == 0L) {
            // Without a medal item or a medal id there is nothing to query, so the screen closes
            // itself.
            finish()
            return
        }
        // The title is set only when a name was passed; when the uid is the logged-in user's, the
        // "mine" string replaces the name.
        memberName?.let { name ->
            if (memberUid == AccountManager.getUserId()) {
                binding.tvTitle.setText(getStringRes(R.string.mine))
            } else {
                binding.tvTitle.text = name
            }
            binding.tvPostfix.setText(R.string.members_medal_title)
        }
        // setupViewPager later replaces this listener, so the back icon ends up going through
        // onBackPressed and returns the wear result.
        binding.ivBack.setOnClickListener { finish() }
        setupViewPager()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        setLightStatusBar(true)
    }

    override fun onBackPressed() {
        // wornMedal is set only after a successful wear or unwear, so the caller gets a result
        // only when the wear state changed on this screen.
        viewModel.getWearMedal()?.let {
            val intent = Intent()
            intent.putExtra("wear_change_item", it)
            setResult(11220, intent)
        }
        finish()
    }

    /**
     * A passed medal item wins over the bare id, e.g. an item with id 5 and a medalId of 9 queries
     * 5.
     */
    private fun resolveMedalId(): Long = medalItem?.id ?: medalId

    private fun loadData() {
        viewModel.loadMedalDetails(resolveMedalId(), memberUid).observe(this) {
            // A failed or empty response shows the server message, if there is one, and leaves the
            // pager empty.
            if (it.success && !it.data.isNullOrEmpty()) {
                it.data?.let { medals ->
                    setupPages(memberUid, medals.toMutableList())
                    setupIndicators(medals.size)
                }
            } else {
                it.message?.let { showToast(it) }
            }
        }
        // The share link is fetched only when the caller passed none; a null response falls back
        // to a fixed download page.
        if (shareUrl.isNullOrEmpty()) {
            viewModel.loadShareLink("$memberUid").observe(this) { res ->
                shareUrl = res.data
                    ?: "https://static-web.example/download.html"
            }
        }
    }

    private fun setupViewPager() {
        val vp = binding.vpMedals
        val offsetPx = dimenPx(vp, R.dimen.convert_460px)
        vp.offscreenPageLimit = 3
        // Each page is shifted against its scroll position by position times offsetPx, pulling
        // neighbours toward the centre so they show beside the current page.
        vp.setPageTransformer { page, position ->
            val transformation = (position * offsetPx)
            if (vp.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                page.translationX = -transformation
            } else {
                page.translationY = transformation
            }
            // 设置透明度动画
            val minAlpha = 0.3f
            // factor is 1 minus the distance from centre, so alpha is 1 at position 0 and 0.3 at
            // ±1; at 0.5 it is 0.3 + 0.5 × 0.7 = 0.65, and at ±2 the result of −0.4 is clamped to
            // 0.
            val factor = if (position <= 0) {
                position + 1f
            } else {
                1f - position
            }
            page.alpha = maxOf(0f, minAlpha + factor * (1f - minAlpha))
        }

        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The old index must be read before it is overwritten so that both the old and the
                // new page and dot can be repainted.
                val last = selectedPage.get()
                selectedPage.set(position)
                // The "page_change" and "selection_change" payloads let the adapters rebind only
                // the selection state of those two items rather than the whole item.
                binding.vpMedals.post {
                    pageAdapter?.notifyItemChanged(position, "page_change")
                    pageAdapter?.notifyItemChanged(last, "page_change")
                    indicatorAdapter?.notifyItemChanged(position, "selection_change")
                    indicatorAdapter?.notifyItemChanged(last, "selection_change")
                    binding.rvIndicators.scrollToPositionSmoothly(position, 500f)
                }
            }
        })
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    fun setupIndicators(indicatorSize: Int) {
        // Zero or one medal needs no indicator, so the row is hidden.
        if (indicatorSize <= 1) {
            binding.rvIndicators.setGone()
            return
        }
        val indicatorData = ArrayList<Int>()
        // Each dot's item is its own page index, e.g. 3 medals give [0, 1, 2], which is compared
        // against selectedPage when the dot is bound.
        for (i in 0 until indicatorSize) {
            indicatorData.add(i)
        }
        indicatorAdapter = MemberMedalIndicatorAdapter(indicatorData, selectedPage)
        binding.rvIndicators.setVisible()
        binding.rvIndicators.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvIndicators.adapter = indicatorAdapter
    }

    fun setupPages(memberUid: Long, medals: MutableList<MemberMedalItem>) {
        val pageAdapter = MemberMedalPageAdapter(memberUid, selectedPage, medals)
        pageAdapter.addChildClickViewIds(R.id.tv_go_to_complete, R.id.tv_medal_wear, R.id.tv_medal_share)
        // The click position indexes the same medals list that was handed to the adapter, so the
        // two stay aligned.
        pageAdapter.setOnItemChildClickListener { _, view, position ->
            if (ClickHelper.isRepeatClick(view)) return@setOnItemChildClickListener
            val item = medals[position]
            when (view.id) {
                R.id.tv_go_to_complete -> {
                    // A medal without a url ignores the click.
                    item.url?.let {
                        PageRouter.routePage(it, this@MemberMedalDetailActivity)
                    }
                }
                R.id.tv_medal_wear -> {
                    wearMedal(item, position)
                }
                R.id.tv_medal_share -> {
                    showShareDialog(item)
                }

                else -> {}
            }
        }

        this.pageAdapter = pageAdapter

        binding.vpMedals.adapter = pageAdapter

        // 定位到 medalItem
        val selectIndex = medals.indexOfFirst {
            it.id == medalItem?.id
        }
        if (selectIndex > 0) {
            // Passing false jumps straight to the page without a scroll animation.
            binding.vpMedals.setCurrentItem(selectIndex, false)
        }
    }

    fun wearMedal(medalItem: MemberMedalItem, position: Int) {
        hideProgress()
        // Toggles the state: a medal whose wear flag is false or null gets worn, and a worn one
        // gets taken off.
        val shouldWear = medalItem.wear != true
        viewModel.updateWearState(medalItem, shouldWear).observe(this) { res ->
            ThreadUtil.runOnMainDelayed({
                dismissLoading()
                if (!res.success) {
                    res.message?.let { showToast(it) }
                } else {
                    if (shouldWear) {
                        showMessageRes(R.string.wear_medal_success)
                    } else {
                        showMessageRes(R.string.wear_medal_cancel)
                    }
                    pageAdapter?.notifyItemChanged(position, "wear_change")
                }
            }, 500L)
        }
    }

    fun showShareDialog(item: MemberMedalItem) {
        // Uses whatever shareUrl holds at this moment, which may still be null if the link request
        // has not answered yet.
        val dialog = MedalSingleShareDialog.newInstance(item, AccountManager.getAccount()?.toUserItemData(), shareUrl)
        dialog.showDialog(supportFragmentManager)
    }

    companion object
}
