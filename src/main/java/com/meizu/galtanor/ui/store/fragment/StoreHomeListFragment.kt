/*
 * Shows a paged, vertically scrolling list of store gift items for one classify id, and opens a
 * detail page when an item is tapped. onCreateView stores the "classifyId" argument before calling
 * the base class. createPresenter reads that field, so the presenter sees the argument only when
 * it is built after that point.
 */
package com.meizu.galtanor.ui.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.databinding.GaltanorFragmentHomeStoreListBinding
import com.meizu.galtanor.ui.common.page.BasePageSupportFragment
import com.meizu.myplusbase.net.bean.GiftListItem
import pageview.PageView
import storeprovider.StoreHomeListAdapter
import storepresenter.StoreHomeListPresenter
import presenter.PagePresenter
import record.RecordItem
import router.Router

class StoreHomeListFragment : BasePageSupportFragment() {

    /**
     * The adapter is built once, on first access through the adapter property.
     */
    private val adapterLazy = lazy { StoreHomeListAdapter() }
    private var binding: GaltanorFragmentHomeStoreListBinding? = null

    private var classifyId = -1

    override fun createPageView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageView {
        // The binding is assigned just above, so the assertions below find it set. The page view
        // receives the root, the list, the tips view and the refresh layout.
        binding = GaltanorFragmentHomeStoreListBinding.inflate(inflater, container, false)
        return PageView(binding!!.root, binding!!.rvList, binding!!.tipsView, binding!!.swipeRefreshLayout)
    }

    override fun bindAdapter(adapter: BaseProviderMultiAdapter<RecordItem>) {
        // The argument is this.adapter, the private property, not the parameter.
        adapter.w0(this.adapter)
    }

    override fun createPresenter(): PagePresenter {
        return StoreHomeListPresenter(classifyId)
    }

    private val adapter
        get() = adapterLazy.value

    // Opens the goods detail page for the clicked gift item
    override fun onItemClick(wrapper: RecordItem, position: Int) {
        when (position) {
            else -> {
                // If the data is not a GiftListItem, id is null and goods_id is sent as -1.
                val id = (wrapper.data as? GiftListItem)?.id
                Router.navigateTo(this, "/store/detail") {
                    withInt("goods_id", id ?: -1)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value is -1 only when there are no arguments; a bundle without the key gives 0 from
        // getInt.
        classifyId = arguments?.getInt("classifyId") ?: -1
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    fun setPullEnabled(isEneable: Boolean){
        // Does nothing while binding is null.
        binding?.swipeRefreshLayout?.setEnablePull(isEneable)
    }

}
