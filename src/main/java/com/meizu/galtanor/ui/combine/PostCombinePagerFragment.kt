/*
 * Shows one pager page per entry of an activity-scoped view model's album list and keeps the page
 * and the view model's selected tab in step both ways. A swipe reports the new position and its
 * entry through selectTab, and a change to the selected tab moves the pager to that album's index.
 * The binding is inflated before the pager listener and observers are set up, because initPager
 * dereferences it with a non-null assertion.
 */
package com.meizu.galtanor.ui.combine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.banner.ViewPagerHelper
import app.util2.logDebug
import com.meizu.galtanor.databinding.GaltanorFragmentCombinePagerBinding
import com.meizu.galtanor.ui.combine.model.PostCombineParentViewModel
import com.meizu.myplusbase.net.bean.PostCombineInfoData
import com.meizu.myplusbase.ui.BaseUiComponentFragment

class PostCombinePagerFragment : BaseUiComponentFragment() {

    /**
     * Builds each page from its entry's domain, falling back to an empty string when it is null;
     * only the visible page is resumed.
     */
    class PagerAdapter(fm: FragmentManager, val data: List<PostCombineInfoData>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return PostCombineContentFragment.create(data[position].domain ?: "")
        }
    }

    private var binding: GaltanorFragmentCombinePagerBinding? = null

    private val viewModelDelegate =
        activityViewModels<PostCombineParentViewModel>()
    private val viewModel: PostCombineParentViewModel by viewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GaltanorFragmentCombinePagerBinding.inflate(inflater, container, false)
        initPager()
        observeViewModel()
        return binding?.root
    }

    private fun observeViewModel() {
        // Observers use the view lifecycle, so they stop when the view is destroyed.
        viewModel.albums.observe(viewLifecycleOwner) {
            onCombineListChanged(it)
        }
        viewModel.getSelectedTab().observe(viewLifecycleOwner) {
            onCombineInfoChanged(it)
        }
    }

    private fun onCombineListChanged(list: List<PostCombineInfoData>) {
        // An empty list leaves the previous adapter and its pages in place.
        if (list.isEmpty()) {
            return
        }
        binding?.vpCombines?.let {
            // A fresh adapter is set on each non-empty list; onPageSelected reads its data to find
            // the selected entry.
            it.adapter = PagerAdapter(childFragmentManager, list)
        }
    }

    private fun initPager() {
        binding!!.vpCombines.apply {
            ViewPagerHelper.configure(this)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    val adapter = binding?.vpCombines?.adapter as? PagerAdapter
                    if (adapter == null) {
                        logDebug("CombinePage", "adapter is null.")
                        return
                    }
                    // A position with no entry returns without selecting a tab.
                    viewModel.selectTab(position, adapter.data.getOrNull(position) ?: return)
                }
            })
        }
    }

    private fun onCombineInfoChanged(data: PostCombineInfoData) {
        val index = viewModel.indexOfAlbum(data)
        // Setting the page only when it differs from the current item leaves the pager alone when
        // a swipe's selection comes back with the same index.
        binding?.vpCombines?.takeIf {
            it.currentItem != index
        }?.let {
            it.currentItem = index
        }
    }

}
