/*
 * Shows a submitted enrollment as read-only. The status line comes from the partake info passed in
 * the arguments. The list comes from loadItems on the activity-shared EnrollInfoInputViewModel,
 * whose result fills a multi-type adapter and also supplies the activity name. newInstance writes
 * the info under the same key that onViewCreated reads.
 */
package com.meizu.galtanor.ui.edit.enroll.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.util2.ScreenUtils
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.edit.enroll.EnrollInfoInputViewModel
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import com.meizu.myplus.databinding.GaltanorFragmentIxnoRixStatusBinding
import com.meizu.myplusbase.net.bean.EnrollPartakeInfo
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import ixnorix.EnrollCancelProvider
import ixnorix.EnrollStatusProvider
import ixnorix.EnrollTitleProvider

/**
 * 报名后的只读状态页：审核状态与已填写的报名信息
 */
class IxnoRixStatusFragment : BaseUiComponentFragment() {

    private lateinit var binding: GaltanorFragmentIxnoRixStatusBinding
    private var partakeInfo: EnrollPartakeInfo? = null

    private val adapter = ViewDataWrapperMultiAdapter()

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val viewModel: EnrollInfoInputViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GaltanorFragmentIxnoRixStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        partakeInfo = arguments?.getParcelable("enroll_partake_info")
        // A spacer sized to the status bar height, so the header sits below the status bar.
        binding.vFakeStatusBar.layoutParams.height = ScreenUtils.getStatusBarHeight(requireContext())
        binding.ivCancel.setOnClickListener { activity?.onBackPressed() }
        // A null status shows the pending text, like any code the mapping does not list.
        binding.tvStatus.setText(statusText(partakeInfo?.status))

        // Providers are registered before the adapter is attached and before any items arrive.
        adapter.addItemProvider(EnrollTitleProvider())
        adapter.addItemProvider(EnrollStatusProvider())
        adapter.addItemProvider(EnrollCancelProvider())
        binding.rvList.adapter = adapter

        viewModel.loadItems(partakeInfo).observe(viewLifecycleOwner) { items ->
            binding.tvActivityName.text = items.firstOrNull()?.data as? String
            adapter.setList(items)
        }
    }

    /**
     * Example: 1 gives the agreed text, -1 the refused text, -2 the cancelled tip, and 0 or null
     * the pending text.
     */
    private fun statusText(status: Int?): Int = when (status) {
        1 -> R.string.choice_has_agree
        -1 -> R.string.choice_disagree
        -2 -> R.string.post_enroll_partake_cancel_tips
        else -> R.string.post_enroll_status_pending
    }

    companion object {
        fun newInstance(data: EnrollPartakeInfo?): IxnoRixStatusFragment {
            return IxnoRixStatusFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("enroll_partake_info", data)
                }
            }
        }
    }
}
