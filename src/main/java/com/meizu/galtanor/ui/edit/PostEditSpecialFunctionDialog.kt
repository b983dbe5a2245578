/*
 * Shows a full-screen translucent dialog for adding one special function to a post: an enrollment,
 * a vote, or draft timing. newInstance stores three enable flags in the fragment arguments, and
 * onCreateView reads them to hide disabled rows with their dividers. Each row click reports a
 * PostKind through the callback registered by setFunctionSelectCallback and then dismisses.
 * Tapping the root dismisses without a choice. A click only reaches the caller if the callback was
 * set beforehand, and the reference is dropped in onDestroy.
 */
package com.meizu.galtanor.ui.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.setGone
import app.util2.setThrottledClickListener
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.galtanor.databinding.GaltanorDialogSpecialFuncSelectBinding
import post.edit.PostKind

class PostEditSpecialFunctionDialog : FullScreenTransDialogFragment() {

    var binding: GaltanorDialogSpecialFuncSelectBinding? = null
    /**
     * Stays null until setFunctionSelectCallback is called, and becomes null again after
     * onDestroy; in either state a row click just dismisses.
     */
    private var callback: ((type: PostKind) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments or a missing key read as false, which hides the corresponding row.
        val isVoteEnable = arguments?.getBoolean("vote_enable") ?: false
        val isEnrollEnable = arguments?.getBoolean("enroll_enable") ?: false
        val isTimingEnable = arguments?.getBoolean("timing_enable") ?: false

        binding = GaltanorDialogSpecialFuncSelectBinding.inflate(inflater, container, false).also {
            // Only taps on root space not consumed by a row land here, closing the dialog with no
            // PostKind reported.
            it.root?.setThrottledClickListener {
                // dismissAllowingStateLoss still dismisses if the host has already saved its
                // state, instead of throwing.
                dismissAllowingStateLoss()
            }
            it.llAddEnroll?.setThrottledClickListener {
                callback?.invoke(PostKind.ENROLL)
                dismissAllowingStateLoss()
            }
            it.llAddVote?.setThrottledClickListener {
                callback?.invoke(PostKind.VOTE)
                dismissAllowingStateLoss()
            }
            it.llDraftTiming?.setThrottledClickListener {
                callback?.invoke(PostKind.DRAFT_SCHEDULE)
                dismissAllowingStateLoss()
            }
        }
        // Each disabled row is hidden together with a divider. divider2 is hidden when either
        // enroll or timing is off, so with enroll on and timing off, divider2 still disappears.
        if (!isVoteEnable) {
            binding?.llAddVote?.setGone()
            binding?.divider1?.setGone()
        }
        if (!isEnrollEnable) {
            binding?.llAddEnroll?.setGone()
            binding?.divider2?.setGone()
        }
        if (!isTimingEnable) {
            binding?.llDraftTiming?.setGone()
            binding?.divider2?.setGone()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the lambda here stops the dialog from keeping the caller's captured objects
        // after destruction.
        callback = null
    }

    fun setFunctionSelectCallback(callback: (type: PostKind) -> Unit) {
        this.callback = callback
    }

    override fun getDimAmount(): Float {
        return 0.2F
    }

    companion object {
        /**
         * The flags travel in the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(
            isVoteEnable: Boolean,
            isEnrollEnable: Boolean,
            isTimingEnable: Boolean
        ): PostEditSpecialFunctionDialog {
            return PostEditSpecialFunctionDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("vote_enable", isVoteEnable)
                    putBoolean("enroll_enable", isEnrollEnable)
                    putBoolean("timing_enable", isTimingEnable)
                }
            }
        }
    }
}
