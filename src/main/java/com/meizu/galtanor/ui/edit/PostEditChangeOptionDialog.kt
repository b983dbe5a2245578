/*
 * Shows a dimmed full-screen popup that offers to switch the post being edited to the other kind,
 * article or dynamic, whichever is not current. Picking the option dismisses the popup and emits
 * the new kind into the activity-scoped PostEditViewModel. Tapping elsewhere on the root also
 * dismisses it. The pointer view is positioned once, on its first pre-draw, from an offset read
 * from the arguments.
 */
package com.meizu.galtanor.ui.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.createViewModelLazy
import app.util.StatusBarHelper
import app.util2.getBoundsOnScreen
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.galtanor.databinding.GaltanorVsPostEditChangeMaskBinding
import com.meizu.myplusbase.utils.dimenPx as getDimenPixel
import com.meizu.myplusbase.utils.setTopMargin
import com.cyderix.dreamcar.R

class PostEditChangeOptionDialog : FullScreenTransDialogFragment() {
    private var binding: GaltanorVsPostEditChangeMaskBinding? = null

    private val viewModelLazy = createViewModelLazy(
        viewModelClass = PostEditViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private val viewModel: PostEditViewModel get() = this.viewModelLazy.value

    override fun dimAmount(): Float = 0.2f

    private fun setupViews() {
        // Any value other than "article", including a missing argument, is treated as dynamic
        // mode, so the article option is offered.
        val editType = arguments?.getString("key_current_edit_type")
        if (editType == "article") {
            binding?.llSendArticle?.run { setGone(this) }
            binding?.llSendDynamic?.run { setVisible(this) }

        } else {
            binding?.llSendArticle?.run { setVisible(this) }
            binding?.llSendDynamic?.run { setGone(this) }
        }

        binding?.llSendArticle?.setThrottledClickListener {
            dismissAllowingStateLoss()
            viewModel.emitEditType("article")
        }

        binding?.llSendDynamic?.setThrottledClickListener {
            dismissAllowingStateLoss()
            viewModel.emitEditType("dynamic")

        }

        // The dimen fallback applies only when arguments is null. A Bundle without the key gives
        // getInt's default of 0.
        val offsetX = arguments?.getInt("key_align_offset")
            ?: getDimenPixel(R.dimen.convert_260px)

        val triangleAlignOffset =
            offsetX + getDimenPixel(R.dimen.convert_30px)
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(requireContext())
        binding?.viewTriangle?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // The listener removes itself first, so the margin is set only once. When the
            // pointer's on-screen top is above 0, the status bar height is subtracted. For
            // example, an aligned offset of 430 and a status bar of 60 give a top margin of 370,
            // while a top of 0 keeps 430.
            override fun onPreDraw(): Boolean {
                binding?.viewTriangle?.viewTreeObserver?.let { observer ->
                    if (observer.isAlive) {
                        observer.removeOnPreDrawListener(this)
                    }
                }
                binding?.viewTriangle?.getBoundsOnScreen()?.let {
                    if (it.top > 0) {
                        binding?.viewTriangle?.setTopMargin(
                            triangleAlignOffset - statusBarHeight
                        )
                    } else {
                        binding?.viewTriangle?.setTopMargin(triangleAlignOffset)
                    }
                }
                return true
            }

        })

        binding?.root?.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        initWindowStyle()
        // The binding must be assigned before setupViews, because every view access there goes
        // through it.
        binding = GaltanorVsPostEditChangeMaskBinding.inflate(inflater, container, false)
        setupViews()
        return binding?.root
    }

    companion object
}
