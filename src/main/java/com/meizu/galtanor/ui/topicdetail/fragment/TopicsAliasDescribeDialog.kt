/*
 * A bottom-sheet dialog that shows a parent topic and the titles of its child topics as its
 * aliases. newInstance stores the topic as a parcelable argument. onCreateView inflates the
 * binding and fills it in when that argument is present. The confirm button dismisses the dialog.
 */
package com.meizu.galtanor.ui.topicdetail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meizu.galtanor.databinding.GaltanorDialogTopicsAliasDescribeBinding
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.ui.BaseUiComponentBSDialogFragment

class TopicsAliasDescribeDialog: BaseUiComponentBSDialogFragment() {

    companion object {
        fun newInstance(parentTopic: TopicsItemData): TopicsAliasDescribeDialog {
            val dialog = TopicsAliasDescribeDialog()
            val args = Bundle()
            args.putParcelable("key_parent_topic", parentTopic)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * This is null until onCreateView runs, so bindTopic must not be called earlier.
     */
    private var binding: GaltanorDialogTopicsAliasDescribeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GaltanorDialogTopicsAliasDescribeBinding.inflate(inflater, container, false)
        // Without the argument, the inflated layout is shown unfilled.
        arguments?.getParcelable<TopicsItemData>("key_parent_topic")?.also { bindTopic(it) }

        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun bindTopic(item: TopicsItemData) {
        binding?.tvParentTopic?.text = "#${item.title} 的别名"
        // A null topicChild passes null to the label list rather than an empty list.
        binding?.labelParent?.setLabelList(item.topicChild?.map { "# ${it.title}" })
        binding?.tvConfirm?.setOnClickListener {
            // Dismissing with state loss allowed avoids an exception if the host state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }
}
