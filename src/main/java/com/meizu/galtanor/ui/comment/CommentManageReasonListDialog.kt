/*
 * A bottom sheet for choosing a deletion reason from options supplied by ReportRepository. The
 * last option reveals a free-text field. If the repository already holds options, they are
 * rendered at once. Otherwise a progress bar is shown, the repository's LiveData is observed, and
 * a fetch is started. Confirm checks the choice, dismisses, and then passes either the option text
 * or the typed text to onSelected.
 */
package com.meizu.galtanor.ui.comment

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.util2.KeyboardUtils
import app.util2.setGone
import app.util2.setVisible
import app.util2.ViewUtil.showToast as showToastResource
import com.meizu.galtanor.databinding.GaltanorDialogPostManageReasonBinding
import com.meizu.galtanor.databinding.GaltanorItemTipOffOptionBinding
import com.meizu.myplusbase.common.BaseBottomSheetDialog
import com.meizu.myplusbase.net.bean.TipOffOption
import com.cyderix.dreamcar.R
import report.load.ReportRepository

class CommentManageReasonListDialog(
    private val activity: FragmentActivity,
    private var onSelected: ((String?) -> Unit)?
) : BaseBottomSheetDialog(activity) {

    private val binding = GaltanorDialogPostManageReasonBinding.inflate(layoutInflater)
    /**
     * One binding per rendered option, in option order, so selectOption can index it by option
     * position.
     */
    private val optionBindings = mutableListOf<GaltanorItemTipOffOptionBinding>()

    private var selectedOption: TipOffOption? = null
    /**
     * Only meaningful once selectedOption is non-null; before that the 0 does not mean a choice
     * was made.
     */
    private var selectedIndex = 0
    /**
     * Zero until options are rendered; the option at optionCount - 1 is the free-text option.
     */
    private var optionCount = 0
    /** 选项是否已由加载回调渲染过，避免重复渲染；空结果不会置为 true */
    private var resultDelivered = false

    init {
        initViews()
        loadOptions()
    }

    /**
     * 选项列表拉取回调。空结果视为加载失败，弹 Toast 后延迟关闭；
     * 非空则渲染选项（仅一次）。
     */
    private fun onOptionsLoaded(options: List<TipOffOption>) {
        if (options.isEmpty()) {
            showToastResource(activity, R.string.network_error)
            binding.root.postDelayed({ onEmptyRetry() }, 1_000)
            return
        }
        if (resultDelivered) {
            return
        }
        resultDelivered = true
        renderOptions(options)
    }

    /** 空结果后延迟关闭弹窗 */
    private fun onEmptyRetry() {
        dismiss()
    }

    private fun initViews() {
        setContentView(binding.root)
        // Not hideable, so the sheet cannot be swiped away; only the buttons or dismiss close it.
        behavior.isHideable = false

        // Pans the window rather than resizing it when the keyboard opens for the input field.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding.tvTitle.text = "选择删除原因"
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(40))
        binding.tvConfirm.setOnClickListener(::onConfirmClick)
        binding.tvCancel.setOnClickListener(::onCancelClick)

        (binding.root.parent as? ViewGroup)?.clipChildren = false
        (binding.root.parent.parent as? ViewGroup)?.clipChildren = false
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onOptionClick(index: Int, option: TipOffOption, holder: GaltanorItemTipOffOptionBinding, v: View) {
        selectOption(index, option, holder)
    }

    private fun renderOptions(options: List<TipOffOption>) {
        // Runs on both the cached path and the loaded path; the cached path never showed the
        // progress bar.
        binding.pbProgress.setGone()

        val inflater = LayoutInflater.from(context)

        options.forEachIndexed { index, option ->
            val optionBinding = inflater.inflateOptionBinding()
            optionBinding.tvTitle.text = option.text

            optionBinding.root.setOnClickListener {
                onOptionClick(index, option, optionBinding, it)
            }

            optionBindings.add(optionBinding)
            // Inserted after llParent's first existing child, in order: option 0 goes to child 1,
            // option 1 to child 2.
            binding.llParent.addView(optionBinding.root, index + 1)
        }

        optionCount = options.size
    }

    private fun loadOptions() {
        val repo = ReportRepository
        if (repo.hasOptions()) {
            renderOptions(repo.getOptionsValue())
            return
        }

        binding.pbProgress.visibility = View.VISIBLE
        // Registered before fetchOptions so the fetch's result reaches onOptionsLoaded.
        repo.options.observe(this) { options ->
            onOptionsLoaded(options)
        }
        repo.fetchOptions()
    }

    private fun LayoutInflater.inflateOptionBinding() =
        GaltanorItemTipOffOptionBinding.inflate(this, binding.llParent, false)

    private fun selectOption(index: Int, option: TipOffOption, holder: GaltanorItemTipOffOptionBinding) {
        selectedOption = option
        selectedIndex = index

        // Clearing every option and then marking one keeps exactly one option selected.
        optionBindings.forEach { it.viewOption.isSelected = false }
        optionBindings[index].viewOption.isSelected = true

        // With 5 options, index 4 shows the input, focuses it and opens the keyboard. Any other
        // index hides the input and shows the spacer; text already typed stays in the field.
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

    private fun onConfirmClick(view: View) {
        val option = selectedOption ?: run {
            Toast.makeText(context, R.string.please_select_manage_reason, Toast.LENGTH_SHORT).show()
            return
        }

        // The last option requires non-blank input, which is returned untrimmed; any other option
        // returns its own text.
        val reason = if (selectedIndex == optionCount - 1) {
            val input = binding.etInput.text?.toString()
            if (input.isNullOrBlank()) {
                Toast.makeText(context, R.string.please_input_manage_reason, Toast.LENGTH_SHORT).show()
                return
            }
            input
        } else {
            option.text
        }

        // The callback is taken before dismiss and invoked after it, so it runs once the sheet has
        // closed.
        val callback = onSelected
        dismiss()
        callback?.invoke(reason)
    }
}
