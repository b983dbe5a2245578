/*
 * Lists hot circles and hands a tapped one back to the hosting activity. onCreateView inflates the
 * binding, attaches the adapter with its click handler, and then observes the fragment's own view
 * model for the hot-circle request. A failed response, or an empty one, leaves the list as it was.
 * A click puts the item under "select_circle", sets result code 1000 and finishes the activity,
 * the same contract the search list follows.
 */
package com.meizu.galtanor.ui.edit.extra.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.meizu.galtanor.databinding.GaltanorFragmentCircleHotBinding
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.ui.BaseUiComponentFragment

class CircleHotFragment : BaseUiComponentFragment() {

    /**
     * Nullable so the view tree can be released in onDestroyView while the fragment object lives
     * on.
     */
    private var binding: GaltanorFragmentCircleHotBinding? = null

    private val adapter = CircleHotAdapter()

    private val viewModel by viewModels<CircleSelectViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GaltanorFragmentCircleHotBinding.inflate(inflater, container, false)
        setupAdapter()
        setupObservers()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupAdapter() {
        binding?.rvHotResult?.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CircleItemData
            val data = Intent()
            data.putExtra("select_circle", item)
            requireActivity().setResult(1000, data)
            requireActivity().finish()
        }
    }

    private fun setupObservers() {
        binding?.rvHotResult?.adapter = adapter
        // Observing with viewLifecycleOwner stops delivery once the view, and with it the binding,
        // is gone.
        viewModel.getHotCircles().observe(viewLifecycleOwner) {
            if (!it.success) return@observe
            val data = it.data
            if (!data.isNullOrEmpty()) {
                adapter.setList(data.toMutableList())
            }
        }
    }
}
