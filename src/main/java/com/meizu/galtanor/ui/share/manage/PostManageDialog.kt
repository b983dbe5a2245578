/*
 * Shows a management menu for one post. The factory stores post id, circle id and optional topic
 * ids in arguments, and onCreateView hands the ids to PostManagerViewModel, wires the clicks and
 * observes two LiveData results. The status result is cached in status and drives both the row
 * labels and the apply flag that each reason row passes on. The mark result stores CircleMarkInfo
 * in the view model and may reveal the mark row. Every row opens either a follow-up dialog or a
 * reason dialog, then dismisses this menu.
 */
package com.meizu.galtanor.ui.share.manage

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.meizu.galtanor.databinding.GaltanorDialogPostManageBinding
import com.meizu.myplusbase.net.bean.CircleMarkInfo
import com.meizu.myplusbase.net.bean.PostManageStatus
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.ui.BaseUiComponentBSDialogFragment

class PostManageDialog : BaseUiComponentBSDialogFragment() {

    companion object Factory {
        fun newInstance(
            postId: Long,
            circleId: Long,
            addedTopicIds: List<Long>?
        ): PostManageDialog {
            val fragment = PostManageDialog()
            val bundle = Bundle()
            bundle.putLong("key_post_id", postId)
            bundle.putLong("key_circle_id", circleId)
            // A null topic list stores a null array, which onTopicClicked reads back and passes on
            // unchanged.
            bundle.putLongArray("key_topics_id", addedTopicIds?.toLongArray())
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: GaltanorDialogPostManageBinding? = null
    private val viewModel by viewModels<PostManagerViewModel>()
    private var status: PostManageStatus? = null

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        // The ids are set before any other view-model call here; the fallback of 0 applies only
        // when arguments itself is null.
        viewModel.setIds(
            arguments?.getLong("key_post_id") ?: 0,
            arguments?.getLong("key_circle_id") ?: 0
        )
        binding = GaltanorDialogPostManageBinding.inflate(inflater, container, false)
        bindClickListeners()
        observeViewModel()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later access goes through binding?, so delayed posts and animation end actions
        // that run after the view is gone do nothing.
        binding = null
    }

    private fun bindClickListeners() {
        binding?.run {
            tvSink.setThrottledClickListener {
                // apply is true unless the cached flag is true, so before the status result
                // arrives (status is null) every reason row opens with apply = true. The codes 1,
                // 2, 3, 4 and 6 match the ones given to getActionLabel in updateStatusLabels for
                // the same row.
                showReasonDialog(1, status?.down != true)
            }
            tvStick.setThrottledClickListener {
                showReasonDialog(2, status?.stick != true)
            }
            tvRecommend.setThrottledClickListener {
                showReasonDialog(3, status?.recommend != true)
            }
            tvClose.setThrottledClickListener {
                showReasonDialog(4, status?.close != true)
            }

            tvDelete.setThrottledClickListener {
                showReasonDialog(6, status?.delete != true)
            }
            tvTransfer.setThrottledClickListener {
                onTransferClicked()
                // The follow-up dialog is added to the parent fragment manager, so dismissing this
                // menu right after does not remove it.
                dismissAllowingStateLoss()
            }
            tvRecords.setThrottledClickListener {
                onRecordsClicked()
                dismissAllowingStateLoss()
            }
            tvMakeMark.setThrottledClickListener {
                onMarkClicked()
                dismissAllowingStateLoss()
            }
            tvTopicManage.setThrottledClickListener {
                onTopicClicked()
                dismissAllowingStateLoss()
            }
        }
        // The loading tips cover the menu until handleMarkResult fades them out.
        binding?.tipsLayout?.showLoading()
    }

    private fun onTopicClicked() {
        // The tag lookup stops repeated taps from stacking a second copy; commitNow makes the new
        // fragment findable by tag at once.
        val fragment = parentFragmentManager.findFragmentByTag("PostManageTopicDialog")
        if (fragment != null) {
            return
        }
        val dialog = PostManageTopicDialog.newInstance(
            viewModel.postId,
            viewModel.circleId,
            arguments?.getLongArray("key_topics_id")
        )
        parentFragmentManager.beginTransaction()
            .add(dialog, "PostManageTopicDialog")
            .commitNowAllowingStateLoss()
    }

    private fun onMarkClicked() {
        // If the mark result has not been stored yet, nothing opens, though the click handler
        // still dismisses this menu.
        val markInfo = viewModel.markInfo ?: return
        val fragment = parentFragmentManager.findFragmentByTag("PostManageMarkDialog")
        if (fragment != null) {
            return
        }
        val dialog = PostManageMarkDialog.newInstance(viewModel.postId, markInfo)
        parentFragmentManager.beginTransaction()
            .add(dialog, "PostManageMarkDialog")
            .commitNowAllowingStateLoss()
    }

    private fun onRecordsClicked() {
        val fragment = parentFragmentManager.findFragmentByTag("PostManageRecordDialog")
        if (fragment != null) {
            return
        }
        val dialog = PostManageRecordDialog.newInstance(viewModel.postId)
        parentFragmentManager.beginTransaction()
            .add(dialog, "PostManageRecordDialog")
            .commitNowAllowingStateLoss()
    }

    private fun onTransferClicked() {
        val fragment = parentFragmentManager.findFragmentByTag("PostTransferDialog")
        if (fragment != null) {
            return
        }
        val dialog = PostTransferFragment.newInstance(viewModel.postId)
        parentFragmentManager.beginTransaction()
            .add(dialog, "PostTransferDialog")
            .commitNowAllowingStateLoss()
    }

    private fun showReasonDialog(type: Int, apply: Boolean) {
        val activity: FragmentActivity = this.activity ?: return
        // canApply picks the variant: true opens the reason list dialog, false the reason input
        // dialog, and both get the same type, apply flag and post id.
        if (viewModel.canApply(type, apply)) {
            PostManageReasonListDialog(activity, type, apply, viewModel.postId).show()
        } else {
            PostManageReasonInputDialog(activity, type, apply, viewModel.postId).show()
        }
        dismissAllowingStateLoss()
    }

    private fun observeViewModel() {
        viewModel.getPostStatus().observe(viewLifecycleOwner, ::handleStatusResult)
        viewModel.getMarkInfoOnCircle().observe(viewLifecycleOwner, ::handleMarkResult)
    }


    private fun handleStatusResult(resource: Resource<PostManageStatus>) {
        val status = resource.data
        // A failed or empty status result leaves the labels and the cached status unchanged, so
        // clicks keep using the previous value or null.
        if (resource.success && status != null) {
            updateStatusLabels(status)
        }
    }

    private fun updateStatusLabels(status: PostManageStatus) {
        // Cached for the click handlers set up in bindClickListeners.
        this.status = status
        binding?.tvClose?.text = viewModel.getActionLabel(4, status.close)
        binding?.tvDelete?.text = viewModel.getActionLabel(6, status.delete)
        binding?.tvStick?.text = viewModel.getActionLabel(2, status.stick)
        binding?.tvSink?.text = viewModel.getActionLabel(1, status.down)
        binding?.tvRecommend?.text = viewModel.getActionLabel(3, status.recommend)
    }

    private fun handleMarkResult(markInfoRes: Resource<CircleMarkInfo>) {
        if (!markInfoRes.success) {
            // On failure the method returns before the fade is scheduled, so the loading tips stay
            // visible.
            showToast("加载失败, 请重新打开")
            return
        }
        markInfoRes.data?.let { markInfo ->
            viewModel.updateMarkInfo(markInfo)
            // The mark row is shown only when the circle's switch is open; otherwise it keeps the
            // visibility it has in the layout.
            if (markInfo.isSwitchOpen()) {
                binding?.tvMakeMark?.setVisible()
            }
        }

        // The fade starts 200 ms after the result and itself runs 200 ms, so the tips disappear
        // about 400 ms after a successful mark result, even when its data is null.
        binding?.root?.postDelayed({
            fadeOutTips()
        }, 200)
    }

    private fun fadeOutTips() {
        val layout = binding?.tipsLayout ?: return
        layout.animate()
            .alpha(0f)
            .setDuration(200L)
            .withEndAction {
                // Alpha 0 alone leaves the layout in place, so hide() is called once the animation
                // ends.
                hideTips()
            }.start()
    }

    private fun hideTips() {
        binding?.tipsLayout?.hide()
    }
}
