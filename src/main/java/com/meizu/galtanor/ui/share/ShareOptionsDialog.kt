/*
 * Shows share options in a bottom sheet with two horizontal rows: options flagged onFirstLine go
 * in the top row and the rest go in the second. When no option falls in the second row, that row
 * and its divider are hidden and the container gets a shorter fixed height. Tapping an option
 * passes it to the listener set through setOnOptionSelectedListener and then dismisses the sheet.
 * Dismissing clears that listener and sets dismissed, so the listener has to be set before the
 * user can pick an option.
 */
package com.meizu.galtanor.ui.share

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.share2.ShareOption
import app.util2.setGone
import app.util2.setThrottledClickListener
import com.meizu.myplus.databinding.GaltanorDialogBottomShareSheetBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialog
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.setLayoutHeight
import com.meizu.myplusbase.utils.initRecyclerView as setupRecyclerStyle
import com.cyderix.dreamcar.R

class ShareOptionsDialog(context: Context, private val options: List<ShareOption>) :
    BaseBottomSheetDialog(context) {

    private var binding: GaltanorDialogBottomShareSheetBinding? = null
    private var onOptionSelected: ((ShareOption) -> Unit)? = null
    var dismissed = false

    init {
        binding = GaltanorDialogBottomShareSheetBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupViews()
    }

    private fun setupViews() {
        val topFuncOptions = arrayListOf<ShareOption>()
        val restOptions = arrayListOf<ShareOption>()
        options.forEach {
            if (it.onFirstLine) {
                topFuncOptions.add(it)
            } else {
                restOptions.add(it)
            }
        }

        setupRecycler(topFuncOptions, binding!!.rvTopFunc)
        if (restOptions.isEmpty()) {
            binding?.viewLine?.setGone()
            binding?.rvSecFunc?.setGone()
            binding?.llContainer?.setLayoutHeight(dimenPx(R.dimen.convert_180px))
        } else {
            setupRecycler(restOptions, binding!!.rvSecFunc)
        }
        binding?.ivClose?.setThrottledClickListener { dismiss() }
    }

    /**
     * Looks up the source option by equality in the row chosen by onFirstLine, swaps in the
     * destination option, and redraws only that cell. If the row has no ShareOptionAdapter or the
     * option is not found (index -1), nothing changes.
     */
    fun replaceOption(srcOption: ShareOption, dstOption: ShareOption, onFirstLine: Boolean) {
        val itemIndex: Int?
        if (onFirstLine) {
            itemIndex = (binding?.rvTopFunc?.adapter as? ShareOptionAdapter)?.data?.indexOf(srcOption)
        } else {
            itemIndex = (binding?.rvSecFunc?.adapter as? ShareOptionAdapter)?.data?.indexOf(srcOption)
        }
        if (itemIndex != null && itemIndex >= 0) {
            if (onFirstLine) {
                (binding?.rvTopFunc?.adapter as ShareOptionAdapter).data[itemIndex] = dstOption
                (binding?.rvTopFunc?.adapter as ShareOptionAdapter).notifyItemChanged(itemIndex)
            } else {
                (binding?.rvSecFunc?.adapter as ShareOptionAdapter).data[itemIndex] = dstOption
                (binding?.rvSecFunc?.adapter as ShareOptionAdapter).notifyItemChanged(itemIndex)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Once dismissed, the listener is dropped, so a later tap cannot report a selection.
        dismissed = true
        onOptionSelected = null
    }

    private fun setupRecycler(options: List<ShareOption>, rvView: RecyclerView) {
        rvView.setupRecyclerStyle()
        rvView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter holds its own copy of the list, so replaceOption edits that copy and not the
        // options passed to the dialog.
        val adapter = ShareOptionAdapter(options.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            val selectedOption = adapter.data[position]
            // The listener runs before dismiss because dismiss sets it to null.
            onOptionSelected?.invoke(selectedOption)
            dismiss()
        }
        rvView.adapter = adapter
    }

    fun setOnOptionSelectedListener(listener: ((ShareOption) -> Unit)?) {
        onOptionSelected = listener
    }
}
