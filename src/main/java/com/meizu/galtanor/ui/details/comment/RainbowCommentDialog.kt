/*
 * A bottom sheet that shows one server-supplied rainbow comment and lets the user send it as a
 * comment. setupViews wires the click handlers, observes two LiveData on the activity-scoped
 * RainbowViewModel and starts the first load. retRainbowData spins the refresh icon while loading,
 * stores and shows the first returned text on success, and shows a toast and closes on error.
 * retLitmitCount shows the remaining send count and enables sending only while it is above zero.
 * Sending posts an event to the activity-scoped CommentCommonViewModel, then closes the dialog.
 */
package com.meizu.galtanor.ui.details.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import app.banner.ViewAnimUtils
import app.banner.observeNonNull
import app.comment.CommentEvent
import app.util2.setThrottledClickListener
import app.util2.showToast
import com.meizu.baselibs.ui.BaseActivity
import com.meizu.galtanor.databinding.GaltanorDialogRainbowCommentBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.meizu.myplusbase.net.bean.Resource

class RainbowCommentDialog : BaseBottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so late callbacks reach it through safe
     * calls and do nothing once the view is gone.
     */
    private var binding: GaltanorDialogRainbowCommentBinding? = null

    /**
     * Both view models are scoped to the host activity, so the posted send event reaches the
     * activity's observers rather than staying inside this dialog.
     */
    private val commentViewModel: CommentCommonViewModel by activityViewModels()
    private val rainbowViewModel: RainbowViewModel by activityViewModels()

    /**
     * The text currently displayed and the one that will be sent; sending is ignored while it is
     * null or empty.
     */
    private var rainbowText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            GaltanorDialogRainbowCommentBinding.inflate(inflater, container, false)
        setupViews()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupViews() {
        // Limit the comment text to as many lines as fit into the container
        binding?.clContrain?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Integer division gives the number of whole lines that fit, e.g. a height of 300
                // px and a line height of 40 px allow 7 lines; with no binding this gives 0/1 = 0
                // and maxLines is left unchanged.
                val totalMax = (binding?.clContrain?.height ?: 0) / (binding?.tvComment?.lineHeight ?: 1)
                if (totalMax > 0) {
                    binding?.tvComment?.maxLines = totalMax
                }
                // Removed after the first layout pass, so the line limit is computed once and
                // later size changes do not recompute it.
                binding?.clContrain?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }

        })
        // A tap anywhere on the root closes the sheet; ivBg below swallows taps on the card so
        // they do not reach this listener.
        binding?.root?.setThrottledClickListener { dismissAllowingStateLoss() }
        binding?.tvSendComment?.setThrottledClickListener {
            val currentComment = rainbowText
            if(currentComment.isNullOrEmpty()) return@setThrottledClickListener
            // The event is marked as a rainbow comment with no photos, reply target or mentioned
            // users.
            commentViewModel.postEvent(
                CommentEvent.SendCommentEvent(
                    entrance = "type_post_detail",
                    comment = currentComment,
                    photos = null,
                    isRainbow = true,
                    replyTarget = null,
                    replyIndex = 0,
                    atUsers = null
                )
            )
            // dismissAllowingStateLoss still closes the dialog if the host state has already been
            // saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding?.ivClose?.setThrottledClickListener { dismissAllowingStateLoss() }
        binding?.ivBg?.setOnClickListener { onBackgroundClick(it) }
        binding?.llRefresh?.setOnClickListener { onRefreshClick(it) }

        observeNonNull(rainbowViewModel.rainbowData, ::retRainbowData)
        observeNonNull(rainbowViewModel.limitCount, ::retLitmitCount)
        rainbowViewModel.loadRainbowComments()
    }

    private fun retLitmitCount(limitCount: Int) {
        binding?.tvLitmitCount?.text = "当前可发" + limitCount + "次"
        val isCountEnabled = limitCount > 0
        // At a count of 0 the send button is disabled, which keeps the user from sending.
        binding?.tvSendComment?.isEnabled = isCountEnabled
    }

    private fun retRainbowData(rainbow: Resource<List<String>>) {
        when (rainbow) {
            is Resource.Loading -> {
                binding?.ivRefresh?.let {
                    with(ViewAnimUtils) {
                        // The refresh icon rotates with a 500 ms duration until the HideLoading
                        // state clears it.
                        it.startRotateAnimation(duration = 500)
                    }
                }
            }

            is Resource.HideLoading -> {
                binding?.ivRefresh?.clearAnimation()
            }

            is Resource.DataError -> {
                (requireActivity() as BaseActivity).showToast(rainbow.message ?: "")
                // The dialog closes on any failed load, including one started by tapping refresh.
                dismissAllowingStateLoss()
            }

            is Resource.Success -> {
                // A null or empty list leaves the previous text and rainbowText unchanged; only
                // the first entry is used.
                val list = rainbow.data ?: return
                if (list.isEmpty()) return
                rainbowText = list[0]
                binding?.tvComment?.text = list[0]
            }
        }

    }

    private fun onBackgroundClick(v: View) {
        // Consumes the click so it does not reach the root's dismiss listener
    }

    private fun onRefreshClick(v: View) {
        // Each tap starts a new request, which restarts the spinner and, on success, replaces the
        // shown text.
        rainbowViewModel.loadRainbowComments()
    }
}
