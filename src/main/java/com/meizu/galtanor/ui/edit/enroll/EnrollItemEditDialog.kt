/*
 * Runs a bottom sheet dialog that edits one enrollment item's title, required flag and multiple
 * flag. A caller builds it through the companion factory, which stores the confirm callback on the
 * instance and puts the item state and the titles already in use into the arguments bundle. Once
 * the view exists, setupView reads those arguments, fills the inputs and wires the listeners.
 * Confirming writes the inputs back into the state, passes it to the callback and dismisses the
 * dialog.
 */
package com.meizu.galtanor.ui.edit.enroll

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ToastHelper
import app.util.getStringRes
import com.meizu.myplus.databinding.GaltanorDialogEnrollItemEditBinding
import com.meizu.galtanor.ui.edit.enroll.model.IxnoRixItemState
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.cyderix.dreamcar.R

class EnrollItemEditDialog : BaseBottomSheetDialogFragment() {

    companion object {
        val factory = EditDialogFactory()
    }

    private lateinit var binding: GaltanorDialogEnrollItemEditBinding
    private lateinit var editItemState: IxnoRixItemState
    private var existTitles: ArrayList<String>? = null

    /**
     * Set only by the factory and not kept in the arguments, so confirm checks that it is
     * initialized before invoking it.
     */
    private lateinit var onConfirmCallBack: (IxnoRixItemState) -> Unit

    private fun onConfirmClicked(view: View) {
        editItemState.apply {
            val title = binding.etEnrollItemName.text.toString().trim()
            // A duplicate title shows a toast and returns from onConfirmClicked, so the dialog
            // stays open and neither the title nor the flags are written to the state.
            this.title = (title.takeIf { !isTitleExists(title) } ?: run {
                ToastHelper.postToast(getStringRes(R.string.post_enroll_item_same_title_tips))
                return
            })

            required = binding.scNecessary.isChecked
            multiple = binding.scEnableMulti.isChecked
        }
        if (::onConfirmCallBack.isInitialized) onConfirmCallBack.invoke(editItemState)
        dismissAllowingStateLoss()
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Checks for an exact, case-sensitive match against the taken titles; a null list means no
     * title is taken.
     */
    private fun isTitleExists(title: String): Boolean {
        existTitles?:return false
        existTitles!!.forEach {
            if (it == title) {
                return true
            }
        }
        return false
    }

    private fun setupView() {
        existTitles = arguments?.getStringArrayList("exist_titles")
        // With no state in the arguments a fresh IxnoRixItemState is edited, so the dialog
        // serves for both adding and editing.
        editItemState = (arguments?.getParcelable<Parcelable>("edit_item_state") as? IxnoRixItemState)?.apply {
            binding.etEnrollItemName.setText(title)
            binding.scEnableMulti.isChecked = multiple
            binding.scNecessary.isChecked = required
            // Removes the item's own trimmed title from the taken list, so saving it unchanged is
            // not reported as a duplicate.
            existTitles?.remove(title?.trim()?.toString())
        } ?: IxnoRixItemState()

        // Confirm is enabled only when the trimmed name is non-empty, so "  " leaves it disabled.
        // The watcher below repeats this check after every edit.
        binding.tvConfirm.isEnabled = binding.etEnrollItemName.text.trim().isNotEmpty()
        binding.etEnrollItemName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvConfirm.isEnabled = binding.etEnrollItemName.text.trim().isNotEmpty()
            }
        })

        binding.ivClose.setOnClickListener(this::onCloseClicked)
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GaltanorDialogEnrollItemEditBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    class EditDialogFactory {
        fun create(
            editItemState: IxnoRixItemState?,
            existTitles: ArrayList<String>?, onConfirmCallBack: (IxnoRixItemState) -> Unit
        ): EnrollItemEditDialog {
            // Only non-null inputs go into the arguments, so a null state leads setupView to edit
            // a new item.
            return EnrollItemEditDialog().also {
                it.onConfirmCallBack = onConfirmCallBack
                val bundle = Bundle()
                editItemState?.let { editItemState -> bundle.putParcelable("edit_item_state", editItemState) }
                existTitles?.let {list -> bundle.putStringArrayList("exist_titles", list) }
                it.arguments = bundle
            }
        }
    }
}
