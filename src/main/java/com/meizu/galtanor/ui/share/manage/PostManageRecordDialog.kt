/*
 * Shows a bottom sheet fragment listing the moderation records of one post. newInstance puts the
 * post id into the arguments, and onCreateView inflates the layout, sets a minimum height and
 * starts loading. The records request is turned into LiveData and observed on the view lifecycle,
 * and its result switches tipsLayout between loading, error, empty and hidden, or fills the
 * RecyclerView. The binding is non-null only between onCreateView and onDestroyView, so every
 * access goes through safe calls.
 */
package com.meizu.galtanor.ui.share.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.network.ApiClient
import app.util.getStringRes
import app.util.toLiveData
import app.util2.TimeUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.databinding.GaltanorDialogPostManageRecordBinding
import com.meizu.myplusbase.net.bean.ContentModeratorInfoBean
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.ui.BaseUiComponentBSDialogFragment
import com.cyderix.dreamcar.R

class PostManageRecordDialog : BaseUiComponentBSDialogFragment() {

    private var binding: GaltanorDialogPostManageRecordBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val screenHeight = inflater.context.resources.displayMetrics.heightPixels
        binding = GaltanorDialogPostManageRecordBinding.inflate(inflater, container, false)
        // Forces the sheet to at least three quarters of the screen, e.g. 2400 px high gives a
        // 1800 px minimum.
        binding?.flParent?.minimumHeight = (screenHeight * 0.75f).toInt()
        binding?.ivClose?.setOnClickListener {
            onCloseClick(it)
        }
        loadRecords()
        return binding?.root
    }

    private fun loadRecords() {
        binding?.tipsLayout?.showLoading()
        // Without the argument the request is made for post id 0.
        val postId = arguments?.getLong(KEY_POST_ID) ?: 0L
        // Each call issues a new request and adds a new observer, which is how the retry reloads.
        ApiClient.forumService.getContentModeratorRecord(postId).toLiveData()
            .observe(viewLifecycleOwner) {
                onRecordsResult(it)
            }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onRecordsResult(it: Resource<*>) {
        // The loading state is cleared first, whatever the result.
        binding?.tipsLayout?.hide()

        if (!it.success) {
            it.message?.let { msg -> showToast(msg) }
            // The error view's retry action runs the whole load again, loading state included.
            binding?.tipsLayout?.showNetTypeError(it) {
                reloadRecords()
            }
            return
        }
        // The data is cast to a list without checking; a null or empty list shows the
        // empty-content message instead.
        val dataList = it.data as List<ContentModeratorInfoBean>?
        if (dataList.isNullOrEmpty()) {
            binding?.tipsLayout?.showEmptyContent("无管理记录")
            return
        }
        // A fresh adapter is set on every successful load, using a mutable copy of the returned
        // list.
        binding?.rvList?.adapter = RecordAdapter(dataList.toMutableList())
    }

    private fun reloadRecords() {
        loadRecords()
    }

    private fun onCloseClick(it: View) {
        // Closes even when the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding once the view is destroyed, so no view is held after it.
        binding = null
    }

    private class RecordAdapter(data: MutableList<ContentModeratorInfoBean>?) :
        BaseQuickAdapter<ContentModeratorInfoBean, BaseViewHolder>(
            R.layout.galtanor_item_post_manage_record,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: ContentModeratorInfoBean) {
            // A reason of null or "" selects the format without a reason; any other reason, even
            // whitespace, fills the fuller format. A null nickname or action description becomes
            // an empty string.
            val detail = item.reason.takeIf {
                !it.isNullOrEmpty()
            }?.let {
                getStringRes(
                    R.string.moderator_record_detail,
                    item.nickname.orEmpty(),
                    item.actionDesc.orEmpty(),
                    it
                )
            } ?: getStringRes(
                R.string.moderator_record_detail_no_reason,
                item.nickname.orEmpty(),
                item.actionDesc.orEmpty()
            )
            holder.setText(R.id.tv_record_detail, detail)
            holder.setText(
                R.id.tv_record_time,
                TimeUtil.formatTime(item.createTime, "yyyy-MM-dd HH:mm:ss")
            )
        }
    }

    companion object {

        private const val KEY_POST_ID = "key_post_id"

        /**
         * Use this instead of the constructor so the post id reaches loadRecords through the
         * arguments.
         */
        fun newInstance(postId: Long): PostManageRecordDialog {
            return PostManageRecordDialog().apply {
                arguments = Bundle().apply {
                    putLong(KEY_POST_ID, postId)
                }
            }
        }
    }
}
