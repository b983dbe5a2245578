/*
 * Hosts the sticker panel: a horizontal category strip above a ViewPager2 that has one page per
 * category, sized to the keyboard height. setupViews links the two so that a page change selects
 * the matching category and a category tap switches the page, and it routes sticker taps to the
 * activity-scoped StickerViewModel. observeStickerResources drives the loading, failure and
 * content states from the category resource. It feeds the same list to both adapters, so page
 * indices and category indices match.
 */
package com.meizu.galtanor.ui.details.comment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.GlobalApp
import com.meizu.galtanor.databinding.GaltanorFragmentStickerPanelBinding
import com.meizu.myplusbase.net.bean.OnlineStickerContent
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.meizu.myplusbase.utils.setLayoutHeight as setViewHeight
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.sticker.StickerLoadListener

class StickerPanelFragment : BaseUiComponentFragment() {

    companion object StickerPanelFactory {
        /**
         * 表情面板
         */
        fun createInstance(keyboardHeight: Int): StickerPanelFragment {
            // The height stored here is read back in setupViews; a value of 0 or less makes the
            // panel follow the view model's keyboard height instead.
            return StickerPanelFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_keyboard_height", keyboardHeight)
                }
            }
        }
    }

    private var binding: GaltanorFragmentStickerPanelBinding? = null
    private val viewModel by activityViewModels<StickerViewModel>()

    private lateinit var categoryAdapter: StickerCategoryAdapter
    private val pagerAdapter = StickerPagerAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GaltanorFragmentStickerPanelBinding.inflate(inflater, container, false)
        setupViews()
        observeStickerResources()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references after its view is destroyed; every
        // later access goes through the nullable binding.
        binding = null
    }

    private fun setupViews() {
        // category
        categoryAdapter = StickerCategoryAdapter(viewModel.getCategorySelector())
        binding?.rvStickerCategory?.adapter = categoryAdapter
        binding?.rvStickerCategory?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // pager
        binding?.vpStickerContent?.adapter = pagerAdapter

        // pager到category事件分发
        binding?.vpStickerContent?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // A category tap that changes the page also ends up here through currentItem, so both
            // paths update the selection the same way.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Posting defers the selection to a later turn of the main thread's message queue
                // instead of running it inside the pager's page-change dispatch.
                binding?.rvStickerCategory?.post {
                    selectCategory(position)
                }
            }
        })
        // 退格删除按钮
        binding?.viewBackDelete?.setOnClickListener { viewModel.hidePreview() }
        // category点击事件  viewpager分发
        categoryAdapter.setOnItemClickListener { _, _, position ->
            binding?.vpStickerContent?.currentItem = position
        }
        // 表情点击事件
        pagerAdapter.setStickerCallback(object : StickerLoadListener {
            override fun onStickerLoaded(sticker: OnlineStickerContent, image: Drawable) {
                // When the fragment is detached, the application context is used so the sticker
                // can still be sent.
                viewModel.sendSticker(context ?: GlobalApp(), sticker, image)
            }
        })
        // 键盘高度
        var keyboardHeight = 0
        arguments?.let {
            keyboardHeight = it.getInt("key_keyboard_height")
        }
        // Example: created with 600, the root is fixed at 600; created with 0, it takes each
        // height the view model publishes.
        if (keyboardHeight > 0) {
            binding?.root?.setViewHeight(keyboardHeight)
        } else {
            viewModel.getKeyboardHeightLiveData().observe(viewLifecycleOwner) {
                binding?.root?.setViewHeight(it)
            }
        }
    }

    /**
     * 选择表情分类
     */
    private fun selectCategory(position: Int) {
        viewModel.selectCategory(position).dispatchTo(categoryAdapter)
    }

    /**
     * 监听表情资源
     */
    private fun observeStickerResources() {
        viewModel.getStickerCategories().observe(viewLifecycleOwner) {
            when {
                // While loading, the overlay shows the spinner and hides the retry text, and the
                // code then still falls through to set the lists from whatever data the loading
                // state carries.
                it.loading -> {
                    // loading & reload
                    binding?.flLoading?.setVisible()
                    binding?.loadingView?.setVisible()
                    binding?.tvReload?.setGone()
                }

                it.success -> {
                    // loading & reload
                    binding?.flLoading?.setGone()
                }

                else -> {
                    // On failure the retry text replaces the spinner, and the early return leaves
                    // both lists with their previous contents.
                    binding?.flLoading?.setVisible()
                    binding?.loadingView?.setGone()
                    binding?.tvReload?.setVisible()
                    return@observe
                }
            }
            // sticker
            val categories = it.data?.toMutableList()
            categoryAdapter.setList(categories)
            pagerAdapter.setList(categories)
        }
        // 点击文案重新请求
        binding?.tvReload?.setThrottledClickListener {
            // A retry starts a fresh observation of the category source through the view model.
            observeStickerResources()
        }
    }
}
