/*
 * Shows a bottom sheet where a moderator picks a reason from a list of options and confirms a
 * moderation action on a post. The options come from ReportRepository. A cached list is bound at
 * once; otherwise a progress bar shows while the repository's LiveData is observed and a fetch is
 * started. Each option row is inflated into llParent and tracked in optionBindings by index.
 * Choosing the last option reveals a text field, and the reason sent is then the typed text
 * instead of the option's own text. The moderation result comes back through the shared view
 * model's filtered result: success toasts and dismisses, and failure toasts the returned message.
 */
package com.meizu.galtanor.ui.share.manage

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.util.getStringRes
import app.util2.KeyboardUtils
import app.util2.setGone
import app.util2.setVisible
import app.util2.ViewUtil.showToast as showToastResource
import com.meizu.galtanor.databinding.GaltanorDialogPostManageReasonBinding
import com.meizu.galtanor.databinding.GaltanorItemTipOffOptionBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialog
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TipOffOption
import com.cyderix.dreamcar.R
import report.load.ReportRepository

/**
 * 内容管理原因列表弹窗
 */
class PostManageReasonListDialog(
    private val activity: FragmentActivity,
    private val manageType: Int,
    private val isEnable: Boolean,
    private val managePostId: Long
) : BaseBottomSheetDialog(activity) {

    private val viewModel = ViewModelProvider(activity)[PostManagerViewModel::class.java]
    private val binding =
        GaltanorDialogPostManageReasonBinding.inflate(layoutInflater)
    /**
     * Holds one binding per option in list order, so a position in this list is the option's
     * index.
     */
    private val optionBindings = mutableListOf<GaltanorItemTipOffOptionBinding>()
    /**
     * Stays null until the user taps an option; onSubmitClick refuses to submit while it is null.
     */
    private var selectedOption: TipOffOption? = null
    /**
     * Starts at 0 but only means something once selectedOption is set.
     */
    private var selectedIndex = 0
    /**
     * Guards against binding the options twice when the repository LiveData emits more than once.
     */
    private var optionsLoaded = false
    /**
     * Used to spot the last option, the one that opens free-text input.
     */
    private var optionCount = 0

    init {
        setupView()
        loadOptions()
    }

    private fun setupView() {
        setContentView(binding.root)
        // The sheet cannot be swiped away and closes only through the buttons, the result or the
        // empty-options timeout.
        behavior.isHideable = false
        // Pans the window so the reason field stays visible above the soft keyboard.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.tvTitle.text = getStringRes(
            R.string.choose_manage_reason,
            viewModel.getActionLabel(manageType, !isEnable)
        )
        // Caps the typed reason at 40 characters, the same limit as the input dialog.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(40))
        binding.tvConfirm.setOnClickListener {
            onSubmitClick(it)
        }
        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        (binding.root.parent as? ViewGroup)?.setClipChildren(false)
        (binding.root.parent.parent as? ViewGroup)?.setClipChildren(false)
    }

    private fun loadOptions() {
        // The ids are set before any option is bound, so a submit always carries this dialog's
        // post id.
        viewModel.setIds(managePostId, 0)
        viewModel.getFilteredResult().observe(this) {
            onResultReceived(it)
        }
        // On the cached path no options observer is registered and optionsLoaded stays false.
        if (ReportRepository.hasOptions()) {
            bindOptions(ReportRepository.getOptionsValue())
            return
        }
        binding.pbProgress.visibility = View.VISIBLE
        // Each emission goes through onOptionsLoaded, which binds only the first non-empty list.
        ReportRepository.options.observe(this) { data ->
            onOptionsLoaded(data)
        }
        ReportRepository.fetchOptions()
    }

    private fun onResultReceived(resource: Resource<*>) {
        if (!resource.success) {
            resource.message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
        } else {
            Toast.makeText(activity, "操作成功", Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    private fun onOptionsLoaded(options: List<TipOffOption>) {
        // The empty check runs before the loaded guard, so an empty emission closes the dialog
        // after 1000 ms even if options were already shown.
        if (options.isEmpty()) {
            showToastResource(activity, R.string.network_error)
            binding.root.postDelayed({
                dismiss()
            }, 1000)
            return
        }
        if (optionsLoaded) return
        optionsLoaded = true
        bindOptions(options)
    }

    private fun bindOptions(options: List<TipOffOption>) {
        binding.pbProgress.setGone()
        val inflater = LayoutInflater.from(context)
        options.forEachIndexed { index, option ->
            val child = inflateOptionBinding(inflater)
            child.tvTitle.text = option.text
            child.root.setOnClickListener {
                onOptionClick(index, option, child, it)
            }
            optionBindings.add(child)
            // Insertion starts at position 1, so the first existing child of llParent stays on
            // top; options A, B and C land at positions 1, 2 and 3.
            binding.llParent.addView(child.root, index + 1)
        }
        optionCount = options.size
    }

    /**
     * All rows are cleared before the tapped one is marked, so exactly one stays selected. With 4
     * options, index 3 shows the input, bottom line and keyboard and hides the spacer; any other
     * index reverses this.
     */
    private fun selectOption(
        index: Int,
        option: TipOffOption,
        child: GaltanorItemTipOffOptionBinding
    ) {
        selectedOption = option
        selectedIndex = index
        optionBindings.forEach { it.viewOption.isSelected = false }
        // Relies on optionBindings being in the same order as the options bound.
        optionBindings[index].viewOption.isSelected = true
        if (index == optionCount - 1) {
            binding.etInput.setVisible()
            binding.viewBottomLine.setVisible()
            binding.viewStubSpace.setGone()
            binding.etInput.requestFocus()
            KeyboardUtils.showKeyboard(activity, binding.etInput)
        } else {
            binding.etInput.clearFocus()
            KeyboardUtils.hideKeyboard(activity, binding.etInput)
            binding.etInput.setGone()
            binding.viewBottomLine.setGone()
            binding.viewStubSpace.setVisible()
        }
    }

    /**
     * Without a selection it only toasts a prompt. For the last option it needs non-blank typed
     * text; otherwise it sends the option's text and ignores anything typed earlier.
     */
    private fun onSubmitClick(v: View) {
        val option = selectedOption ?: run {
            Toast.makeText(context, R.string.please_select_manage_reason, Toast.LENGTH_SHORT).show()
            return
        }
        val reason = if (selectedIndex == this@PostManageReasonListDialog.optionCount - 1) {
            val input = binding.etInput.text?.toString()
            if (input.isNullOrBlank()) {
                Toast.makeText(context, R.string.please_input_manage_reason, Toast.LENGTH_SHORT).show()
                return
            }
            input
        } else {
            option.text
        }

        viewModel.applyModeration(manageType, isEnable, reason)
    }

    private fun onOptionClick(
        index: Int,
        option: TipOffOption,
        child: GaltanorItemTipOffOptionBinding,
        view: View
    ) {
        selectOption(index, option, child)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun inflateOptionBinding(inflater: LayoutInflater): GaltanorItemTipOffOptionBinding {
        return GaltanorItemTipOffOptionBinding.inflate(inflater, binding.llParent, false)
    }
}
