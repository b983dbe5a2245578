/*
 * A modal dialog with a title, a text field capped at 40 characters, and cancel and confirm
 * buttons. Confirm passes the entered text to the callback once, then dismisses. Cancel dismisses
 * without calling it.
 */
package com.meizu.galtanor.ui.comment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.meizu.galtanor.databinding.GaltanorDialogPostManageReasonInputBinding
import com.meizu.myplusbase.utils.setMaxLength

class CommentManageReasonInputDialog(
    private val titleText: String,
    private val activity: FragmentActivity,
    private var callback: ((String?) -> Unit)?
) : AlertDialog(activity) {

    /**
     * Inflated at construction from the dialog's own inflater, before init attaches it as the
     * view.
     */
    private val binding = GaltanorDialogPostManageReasonInputBinding.inflate(layoutInflater)

    init {
        // Drops the title area and makes the window background transparent, so only the inflated
        // layout's background shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.etContent.setMaxLength(40)
        binding.tvTitle.text = titleText
        binding.tvCancel.setOnClickListener(::onCancelClick)
        binding.tvConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // The text is passed as is, empty or not; clearing the callback stops a second tap from
        // delivering it twice.
        callback?.invoke(binding.etContent.text?.toString())
        callback = null
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
