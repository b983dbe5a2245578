/*
 * Shows a post combine page: it loads combine data through PostCombineParentViewModel, fills a
 * collapsing header with the name, summary and cover, and puts either a cover fragment or a pager
 * fragment into the container. onCreate injects combineId first. initViews then builds the tab
 * adapter and the scroll, touch and pre-draw listeners, and observeData starts the load last, so
 * the lateinit adapter exists before any tab event reaches it. The view model's tab mode sets the
 * header height, background, tab strip and category label, and the same mode picks the fragment.
 * Scrolling the app bar fades the cover and the toolbar title in step with the offset.
 */
package com.meizu.galtanor.ui.combine

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.meizu.galtanor.databinding.GaltanorActivityCombineViewBinding
import com.meizu.galtanor.ui.combine.model.PostCombineParentViewModel
import com.meizu.galtanor.ui.combine.model.PostCombineParentViewModel.TabMode
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.myplusbase.net.bean.PostCombineInfoData
import com.meizu.myplusbase.net.bean.StatefulResource
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.meizu.myplusbase.utils.setViewAlpha as applyAlpha
import com.meizu.myplusbase.utils.dimenPx as getDimenPx
import com.meizu.myplusbase.utils.scrollToItem
import com.meizu.myplusbase.utils.setLayoutHeight as updateHeight
import app.banner.ImageLoader
import app.util2.logDebug
import app.util2.setGone
import app.util2.setVisible
import com.cyderix.dreamcar.R
import router.ServiceLocator

@Route(path = "/post/combine")
class PostCombineParentActivity : BaseUiComponentBindingActivity<GaltanorActivityCombineViewBinding>() {

    /**
     * Activity-scoped view model; PostCombineTabAdapter reads its selected tab, so both share one
     * selection state.
     */
    private val viewModel by viewModels<PostCombineParentViewModel>()
    /**
     * Created in initViews; observeData and bindCombineInfo use it, so initViews must run before
     * either.
     */
    private lateinit var tabAdapter: PostCombineTabAdapter

    /**
     * Filled from the combine_id extra by the autowired injector; a null value is still passed on
     * to loadCombine.
     */
    @JvmField
    @Autowired(name = "combine_id")
    var combineId: String? = null

    /**
     * Reused buffer for getLocationOnScreen, so the touch check allocates nothing per event.
     */
    private val location = IntArray(2)

    private fun observeData() {
        RouterMessageProcessor().register(this@PostCombineParentActivity)

        viewModel.getCombineData().observe(this@PostCombineParentActivity, Observer { resource ->
            onResourceChanged(resource)
        })

        viewModel.getTabChangeEvent().observe(this@PostCombineParentActivity) { change ->
            change.dispatchTo(tabAdapter)
        }

        viewModel.getSelectedPosition().observe(this@PostCombineParentActivity, Observer { position ->
            binding.rvTopTabs.scrollToItem(position, 130f)
        })

        // Starts the load only after the observers above are registered.
        viewModel.loadCombine(combineId)
    }


    private fun onResourceChanged(resource: StatefulResource<PostCombineInfoData>) {
        if (resource.loading) {
            binding.tipsLayout.showLoading()
        } else if (resource.success) {
            binding.tipsLayout.hide()
            val combineInfo: PostCombineInfoData = resource.data!!
            // The header is bound before the content fragment is swapped in, and both use the same
            // combine info.
            bindCombineInfo(combineInfo)
            showContentFragment(combineInfo)
        } else {
            // The retry callback reloads with the same combineId.
            binding.tipsLayout.showError(resource) {
                viewModel.loadCombine(combineId)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindCombineInfo(info: PostCombineInfoData) {
        binding.tvCombineName.text = info.name
        binding.tvDescription.text = info.summary
        binding.tvTopBarTitle.text = info.name
        ImageLoader.loadWithCallback(binding.ivCombineCover, info.cover)
        // showContentFragment asks for the mode again with the same info, so the header layout and
        // the fragment choice agree.
        val mode = viewModel.getTabMode(info)
        when (mode) {
            TabMode.HAS_TAB_LIST -> {
                binding.flStub.updateHeight(getDimenPx(R.dimen.convert_396px))
                binding.tvCategoryTag.setGone()
                binding.viewBannerBottom.setGone()
                binding.flContainer.setBackgroundColor(Color.WHITE)
                binding.rvTopTabs.setVisible()
                binding.rvTopTabs.adapter = tabAdapter
                binding.rvTopTabs.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                // Tabs are the sub-albums, copied into a mutable list for the adapter.
                tabAdapter.setList(info.subAlbums?.toMutableList())
            }

            TabMode.NO_TAB_LIST -> {
                binding.flStub.updateHeight(getDimenPx(R.dimen.convert_232px))
                binding.tvCategoryTag.setGone()
                binding.viewBannerBottom.setVisible()
                binding.rvTopTabs.setGone()
                binding.flContainer.setBackgroundResource(R.drawable.galtanor_bg_page_top_bar)
            }

            else -> {
                // The label shows the sub-album count, or 0 when the list is null.
                binding.tvCategoryTag.text = "合集列表（${info.subAlbums?.size ?: 0}）"
                binding.flStub.updateHeight(getDimenPx(R.dimen.convert_356px))
                binding.viewBannerBottom.setVisible()
                binding.rvTopTabs.setGone()
                binding.tvCategoryTag.setVisible()
                binding.flContainer.setBackgroundColor(Color.WHITE)
            }
        }
        // Undoes the black back-button tint and dark status bar set in initViews once data is
        // bound.
        binding.clBack.clearColorFilter()
        setLightStatusBar(true)
    }


    private fun initViews() {
        // The cover fades between the first two offsets and the title between the next two; all
        // are pixel sizes from dimension resources.
        val fadeStart = getDimenPx(R.dimen.convert_160px)
        val fadeEnd = getDimenPx(R.dimen.convert_560px)
        val titleFadeStart = getDimenPx(R.dimen.convert_260px)
        val titleFadeEnd = getDimenPx(R.dimen.convert_400px)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(fadeStart, fadeEnd, titleFadeStart, titleFadeEnd, appBarLayout, verticalOffset)
        })
        tabAdapter = PostCombineTabAdapter(viewModel)
        binding.clCombineCard.viewTreeObserver.addOnPreDrawListener {
            updateSpacerHeight()
        }
        // Intercept touches that land above the top tab bar
        binding.coordinator.setInterceptHandler { ev ->
            binding.flContainer.getLocationOnScreen(location)
            // The threshold is the container's screen top minus the tab strip height; e.g. a top
            // of 800 and tabs of 120 give 680, so a touch at rawY 600 is intercepted and one at
            // 700 is not.
            val t = location[1] - binding.rvTopTabs.height
            ev.rawY < t
        }
        binding.clBack.setOnClickListener {
            finish()
        }
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.selectTab(position, tabAdapter.getItem(position))
        }
        binding.clBack.setColorFilter(Color.BLACK)
        setDarkStatusBar(true)
    }

    private fun onAppBarOffsetChanged(
        fadeStart: Int, fadeEnd: Int,
        titleFadeStart: Int, titleFadeEnd: Int,
        appBarLayout: AppBarLayout?, verticalOffset: Int
    ) {
        // verticalOffset is 0 when expanded and turns negative as the bar collapses, so it is
        // negated.
        val absOffset = -verticalOffset
        if (absOffset <= fadeStart) {
            binding.ivCombineCover.setFadeProgress(0f)
        } else {
            // The offset is clamped to fadeEnd, so progress stays within 0..1; e.g. fadeStart 100,
            // fadeEnd 300 and offset -200 give (200-100)/200 = 0.5, and any offset past 300 gives
            // 1.
            val progress = (absOffset.coerceAtMost(fadeEnd) - fadeStart).toFloat() / (fadeEnd - fadeStart).toFloat()
            binding.ivCombineCover.setFadeProgress(progress)
        }
        if (absOffset < titleFadeStart) {
            binding.tvTopBarTitle.applyAlpha(0f)
        } else if (absOffset > titleFadeEnd) {
            binding.tvTopBarTitle.applyAlpha(1f)
        } else {
            // Linear ramp between the title bounds; e.g. bounds 100 and 200 with offset 150 give
            // alpha 0.5.
            val alpha = (absOffset - titleFadeStart).toFloat() / (titleFadeEnd - titleFadeStart).toFloat()
            binding.tvTopBarTitle.applyAlpha(alpha)
        }
    }


    private fun showContentFragment(combineInfo: PostCombineInfoData) {
        // CATEGORY_GRID gets the cover fragment; every other mode gets the pager.
        val fragment: BaseUiComponentFragment = if (viewModel.getTabMode(combineInfo) == TabMode.CATEGORY_GRID) {
            PostCombineCoverFragment()
        } else {
            PostCombinePagerFragment()
        }
        // Replacing rather than adding keeps one content fragment after each load, including a
        // retry. commitAllowingStateLoss lets a load that finishes after state is saved commit
        // without throwing.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before observeData, which reads combineId when it starts the load.
        ServiceLocator.getInstance().inject(this@PostCombineParentActivity)
        initViews()
        observeData()
    }

    // Keeps the spacer as tall as the combine card; returns false to skip the frame while resizing
    private fun updateSpacerHeight(): Boolean {
        val b = binding
        val targetHeight = b.clCombineCard.bottom
        // The card's bottom is 0 before layout, so that case is left alone instead of collapsing
        // the spacer. Once the heights match, the listener returns true and drawing goes on.
        if ((b.viewStubSpace.layoutParams.height != targetHeight) && targetHeight > 0) {
            b.viewStubSpace.layoutParams.height = targetHeight
            b.viewStubSpace.requestLayout()
            logDebug("CombineParent", "update height:$targetHeight")
            return false
        }
        return true
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): GaltanorActivityCombineViewBinding {
        return GaltanorActivityCombineViewBinding.inflate(layoutInflater)
    }
}
