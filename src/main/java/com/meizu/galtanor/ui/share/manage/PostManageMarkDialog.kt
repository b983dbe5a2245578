/*
 * Lets the user pick one mark for a post from the CircleMarkInfo passed in arguments and submits
 * it through forumService.setPostMarkType. bindViews inflates one row per mark plus a trailing
 * clear entry and records each row's selection view in itemViews under its list index. selectItem
 * keeps at most one row selected, and submitMark maps the selected index back to a mark id. A
 * successful save shows a success message and dismisses; a failure shows the server message and
 * keeps the dialog open.
 */
package com.meizu.galtanor.ui.share.manage

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.forEach
import app.network.ApiClient
import app.util.toLiveData
import com.meizu.galtanor.databinding.GaltanorDialogPostManageMarkBinding
import com.meizu.myplusbase.net.bean.CircleMarkInfo
import com.meizu.myplusbase.net.bean.CircleMarkItem
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.ui.BaseUiComponentBSDialogFragment
import com.cyderix.dreamcar.R

class PostManageMarkDialog : BaseUiComponentBSDialogFragment() {

    companion object Factory {
        fun newInstance(postId: Long, markInfo: CircleMarkInfo): PostManageMarkDialog {
            val fragment = PostManageMarkDialog()
            val bundle = Bundle()
            bundle.putLong("key_post_id", postId)
            bundle.putParcelable("key_mark_info", markInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Maps each row index to its selection indicator; the indices match positions in the list
     * built by bindViews.
     */
    private val itemViews = SparseArray<View>()

    private var binding: GaltanorDialogPostManageMarkBinding? = null
    private var markInfo: CircleMarkInfo? = null
    /**
     * forEach is inline, so return exits at the first selected view; the result is null when
     * nothing is selected or no rows exist.
     */
    private fun getSelectedIndex(): Int? {
        itemViews.forEach { index, view ->
            if (view.isSelected) {
                return index
            }
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GaltanorDialogPostManageMarkBinding.inflate(inflater, container, false)
        markInfo = arguments?.getParcelable("key_mark_info")
        bindViews()
        return binding?.root
    }

    private fun bindViews() {
        binding?.run {
            tvCancel?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvConfirm?.setOnClickListener {
                submitMark()
            }
        }
        // A null markInfo or list leaves dataList null, so no rows are added and confirming only
        // shows the choose-a-label toast.
        val dataList = markInfo?.forumMarkDetailList?.toMutableList()
        // Extra last entry that clears the post's mark
        dataList?.add(
            CircleMarkItem(
                0L,
                0,
                null,
                "取消标记"
            )
        )

        dataList?.forEachIndexed { index, item ->
            addMarkItem(index, item)
        }
    }

    private fun submitMark() {
        val index = getSelectedIndex()
        if (index == null) {
            showToast("请选择一个标签")
            return
        }
        hideProgress()
        // The index is looked up in the original list, not dataList. With 3 marks the clear row
        // has index 3, getOrNull(3) is null, and id 0 is sent, which matches the clear entry's 0L
        // id.
        ApiClient.forumService.setPostMarkType(
            arguments?.getLong("key_post_id") ?: 0,
            markInfo?.forumMarkDetailList?.getOrNull(index)?.id ?: 0,
            ""
        ).toLiveData().observe(viewLifecycleOwner, ::handleSaveResult)
    }

    /**
     * Both branches dismiss the loading state first; only success closes the dialog, so a failed
     * save can be retried.
     */
    private fun handleSaveResult(resource: Resource<Any>) {
        dismissLoading()
        if (!resource.success) {
            resource.message?.let { showToast(it) }
            return
        }
        showMessageRes(R.string.manage_op_success)
        dismissAllowingStateLoss()
    }

    private fun addMarkItem(index: Int, item: CircleMarkItem) = binding?.run {
        val itemView = layoutInflater.inflate(
            R.layout.galtanor_item_post_manage_mark_item,
            flContainer,
            false
        )
        val selectView = itemView.findViewById<View>(R.id.view_option_select)
        val tvType = itemView.findViewById<TextView>(R.id.tv_mark_type)
        // Clicking anywhere in the row selects it, but the selected state is set on selectView
        // only.
        itemView.setOnClickListener {
            selectItem(index)
        }
        tvType.text = item.name
        itemViews.put(index, selectView)
        flContainer.addView(itemView)
    }

    private fun selectItem(index: Int) {
        itemViews.forEach { _, view ->
            view.isSelected = false
        }
        // All rows are cleared first, so exactly one selection view ends up selected.
        itemViews[index]?.isSelected = true
    }
}
