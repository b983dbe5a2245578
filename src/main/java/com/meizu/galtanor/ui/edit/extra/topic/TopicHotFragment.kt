/*
 * Shows hot topics in a list and passes a tapped topic to a view model shared with the host
 * activity. onCreateView inflates the binding, registers two row providers, starts observing
 * hotResults and then asks for a load. A click unwraps the row's data and calls selectTopic only
 * when the data is a TopicsItemData.
 */
package com.meizu.galtanor.ui.edit.extra.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.meizu.galtanor.databinding.GaltanorFragmentTopicHotBinding
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import store.item.model.ViewDataWrapper
import ui.topicitem.TopicItemProvider
import ui.topicitem.TopicNameProvider

class TopicHotFragment: BaseUiComponentFragment() {

    /**
     * Scoped to the activity, so a selection reaches other screens that use the same
     * TopicSelectViewModel.
     */
    private val viewModel: TopicSelectViewModel by activityViewModels()

    private val hotAdapter = TopicHotAdapter()

    private var binding: GaltanorFragmentTopicHotBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GaltanorFragmentTopicHotBinding.inflate(inflater, container, false)
        initRecyclerView()
        observeViewModel()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment itself lives on.
        binding = null
    }

    private fun initRecyclerView() {
        hotAdapter.addItemProvider(TopicItemProvider())
        hotAdapter.addItemProvider(TopicNameProvider())
        binding?.rvHotResult?.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            val dataItem = (adapter.data[position] as ViewDataWrapper).data as? TopicsItemData
            dataItem?.also {
                viewModel.selectTopic(it)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.hotResults.observe(viewLifecycleOwner) { resource ->
            if (resource?.success != false) {
                val dataList = resource?.data
                dataList?.also { itemDataList ->
                    if (itemDataList.isNotEmpty()) {
                        hotAdapter.setList(itemDataList.toMutableList())
                    }
                }
            }
        }
        viewModel.loadHotTopics()
    }
}
