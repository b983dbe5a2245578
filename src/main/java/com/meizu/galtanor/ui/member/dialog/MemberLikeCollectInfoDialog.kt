/*
 * Displays three counts (posts, likes received, collects received) in a full-screen dialog with
 * one confirm button that dismisses it. Callers go through show(), which stores the counts in the
 * fragment arguments Bundle. onCreateView reads them back, fills the three text views and wires
 * the button. onDestroyView then drops the binding.
 */
package com.meizu.galtanor.ui.member.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.galtanor.databinding.GaltanorDialogMemberLikeCollectInfoBinding

/**
 * 成员点赞收藏信息弹窗
 */
class MemberLikeCollectInfoDialog : FullScreenTransDialogFragment() {
    private var binding: GaltanorDialogMemberLikeCollectInfoBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing arguments Bundle or key yields 0, so a dialog created without show() displays
        // 0 for each count.
        val postCount = arguments?.getInt(KEY_POST_COUNT, 0) ?: 0
        val getLikeCount = arguments?.getInt(KEY_GET_LIKE_COUNT, 0) ?: 0
        val getCollectCount = arguments?.getInt(KEY_GET_COLLECT_COUNT, 0) ?: 0
        initWindow()
        binding = GaltanorDialogMemberLikeCollectInfoBinding.inflate(inflater, container, false).apply {
            tvPostCount.text = postCount.toString()
            tvLikeCount.text = getLikeCount.toString()
            tvCollectCount.text = getCollectCount.toString()
            // A plain click listener, unlike the throttled ones used elsewhere, so rapid taps can
            // call dismiss more than once.
            tvConfirm.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        return binding?.root
    }

    /**
     * Clearing the binding here keeps the fragment from holding the destroyed view tree after its
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val KEY_POST_COUNT = "key_post_count"
        private const val KEY_GET_LIKE_COUNT = "key_get_like_count"
        private const val KEY_GET_COLLECT_COUNT = "key_get_collect_count"
        /**
         * Passing counts through arguments rather than constructor fields lets them survive
         * fragment recreation, because Android restores the arguments Bundle.
         */
        fun show(manager: FragmentManager, postCount: Int, getLikeCount: Int, getCollectCount: Int) {
            val dialog = MemberLikeCollectInfoDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_POST_COUNT, postCount)
                    putInt(KEY_GET_LIKE_COUNT, getLikeCount)
                    putInt(KEY_GET_COLLECT_COUNT, getCollectCount)
                }
            }
            dialog.showDialog(manager)
        }
    }
}
