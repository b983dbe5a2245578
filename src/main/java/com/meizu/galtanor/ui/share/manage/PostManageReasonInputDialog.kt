/*
 * Shows a small dialog where a moderator types a free-text reason of at most 40 characters and
 * confirms a moderation action on one post. Construction stores the post id in the activity-scoped
 * PostManagerViewModel, sets the title from the view model's action label and wires the cancel and
 * confirm buttons. Confirm hands the action type, the enable flag and the typed text to
 * applyModeration. The filtered result is observed from onCreate: success shows a toast and closes
 * the dialog, and failure shows the returned message and keeps it open so the user can retry.
 */
package com.meizu.galtanor.ui.share.manage

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.meizu.galtanor.databinding.GaltanorDialogPostManageReasonInputBinding
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.utils.setMaxLength

class PostManageReasonInputDialog(
    private val activity: FragmentActivity,
    private val manageType: Int,
    private val isEnable: Boolean,
    private val managePostId: Long
) : AlertDialog(activity) {

    /**
     * Scoped to the activity, so every dialog built on the same activity shares this instance, and
     * setIds here replaces ids set by any other such dialog.
     */
    private val viewModel = ViewModelProvider(activity)[PostManagerViewModel::class.java]
    private val binding = GaltanorDialogPostManageReasonInputBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // drawn.
        window?.setBackgroundDrawable(ColorDrawable(0))
        setView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        viewModel.setIds(managePostId, 0)
        setMaxLength(binding.etContent, 40)
        // The label is requested with the inverted enable flag, the same way the list dialog
        // builds its title.
        binding.tvTitle.text = viewModel.getActionLabel(manageType, !isEnable)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The text may be empty. The view model receives it unchecked.
            viewModel.applyModeration(manageType, isEnable, binding.etContent.text?.toString().orEmpty())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is tied to this dialog's lifecycle, so results stop arriving once it is
        // dismissed.
        viewModel.getFilteredResult().observe(this) { 
            onManageResult(it)
        }
    }

    private fun onManageResult(resource: Resource<*>) {
        // A failure with a null message shows nothing and leaves the dialog open.
        if (!resource.success) {
            resource.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            return
        }
        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show()
        dismiss()
    }
}
