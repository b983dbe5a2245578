/*
 * Shows a combined collection's sub-albums in a two-column grid and opens a combined page when a
 * card is tapped. onCreateView inflates the binding first, then sets up the list and the observer,
 * and both rely on that binding. Data comes from the activity-scoped PostCombineParentViewModel.
 * Each successful result replaces the whole list, and paging is closed after every load, so only
 * one page is ever shown.
 */
package com.meizu.galtanor.ui.combine

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.post.list.LoadMoreView
import com.meizu.galtanor.databinding.GaltanorFragmentCombineCoverBinding
import com.meizu.galtanor.ui.combine.model.PostCombineParentViewModel
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.widgets.GridSpaceDecoration
import com.cyderix.dreamcar.R
import route.PageRouter

class PostCombineCoverFragment : BaseUiComponentFragment() {
    private var binding: GaltanorFragmentCombineCoverBinding? = null
    val viewModel: PostCombineParentViewModel by activityViewModels()
    private val adapter = PostCombineCoverAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GaltanorFragmentCombineCoverBinding.inflate(inflater, container, false)
        initRecyclerView()
        observeData()
        return binding?.root
    }

    fun initRecyclerView() {
        binding?.run {
            rvCategory.layoutManager = GridLayoutManager(requireContext(), 2)
            rvCategory.addItemDecoration(object : GridSpaceDecoration(
                2,
                dimenPx(R.dimen.convert_30px),
                dimenPx(R.dimen.convert_42px),
                dimenPx(R.dimen.convert_48px)
            ) {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val adapterPosition = parent.getChildAdapterPosition(view)
                    // Data items get the grid spacing; positions past the last data item, such as
                    // the load-more footer, get zero left and right insets.
                    if (adapterPosition <= (adapter.data.size - 1)) {
                        super.getItemOffsets(outRect, view, parent, state)
                    } else {
                        outRect.left = 0
                        outRect.right = 0
                    }
                }
            })
            rvCategory.adapter = adapter
        }
        adapter.loadMoreModule.loadMoreView = LoadMoreView(false, R.layout.galtanor_widget_combine_load_more_view).apply {
            setFooterHeight(dimenPx(R.dimen.convert_570px))
            // binding is non-null here because onCreateView assigns it before calling
            // initRecyclerView.
            setRecyclerView(binding!!.rvCategory)
        }
        adapter.addChildClickViewIds(R.id.click_layout)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.click_layout) {
                // The position indexes adapter.data directly, and tapping a card without a domain
                // does nothing.
                adapter.data[position].domain?.let {
                    PageRouter.openCombine(it, requireActivity())
                }
            }
        }
        adapter.loadMoreModule.run {
            // The load-more callback loadMoreEnd() is registered here, and observeData calls
            // loadMoreEnd() after each successful load.
            isEnableLoadMoreIfNotFullPage = true
            // Any load-more request is ended at once, so scrolling to the end never asks for
            // another page.
            setOnLoadMoreListener {
                loadMoreEnd()
            }
        }
    }

    fun observeData() {
        viewModel.getCombineData().observe(viewLifecycleOwner) {
            // Failed results are ignored, and the list already shown stays in place.
            if (!it.success) return@observe
            val newData = it.data?.subAlbums?.toMutableList()
            // The list is replaced rather than appended to, so each emission shows exactly its own
            // sub-albums.
            adapter.setList(newData)
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
