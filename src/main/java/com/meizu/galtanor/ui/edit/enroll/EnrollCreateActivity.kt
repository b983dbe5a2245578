/*
 * Screen for creating or editing a signup event, covering its name, location, introduction,
 * activity time, expected and passed participant counts, signup deadline and a draggable list of
 * input items. onCreate injects the routed model and builds the views. It then either seeds
 * defaults or copies the model into the fields, and locks the screen when the model is an
 * EnrollDetailModel that has signups or is overdue. Every edit calls refreshSubmitState, which
 * hands the current values to the view model, and the view model's enrollEnabled LiveData drives
 * the confirm button. On confirm the view model builds the result, which is returned through
 * setResult before the activity finishes.
 */
package com.meizu.galtanor.ui.edit.enroll

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityEnrollCreateBinding
import com.meizu.galtanor.ui.edit.enroll.model.EnrollCreateModel
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.galtanor.ui.edit.enroll.model.IxnoRixItemState
import com.meizu.galtanor.ui.model.DraggableWrapperMultiAdapter
import com.meizu.galtanor.utils.NonScrollLinearLayoutManager
import com.meizu.galtanor.widgets.ActivityDateSelectDialog
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.setMaxLength as limitInputLength
import com.meizu.myplusbase.utils.select as selectExclusively
import com.meizu.myplusbase.utils.toIntValue
import com.cyderix.dreamcar.R
import app.ui.dialog.ConfirmDialogBuilder
import ixnorix.IxnoRixProvider
import store.item.model.ViewDataWrapper
import router.ServiceLocator
import app.util2.KeyboardUtils
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.util2.toArrayList
import app.util.ToastHelper
import app.util.getStringRes

@Route(path = "/enroll/create")
class EnrollCreateActivity : BaseUiComponentBindingActivity<GaltanorActivityEnrollCreateBinding>() {
    companion object

    /**
     * Holds the state that outlives the widgets: the activity time, the custom deadline (-1 or
     * non-positive when unset) and the enabled state of the submit button.
     */
    private val viewModel: EnrollCreateViewModel by viewModels()
    /**
     * Each entry wraps an IxnoRixItemState, and both the casts in this class and collectInputItems
     * depend on that. Adapter order is the order that is submitted, so drag reordering changes the
     * result.
     */
    private val adapter = DraggableWrapperMultiAdapter()

    /**
     * Null means a brand-new event. An EnrollDetailModel with signups or an overdue event makes
     * isEditLocked true and the screen read-only.
     */
    @Autowired(name = "edit_model")
    @JvmField
    var model: EnrollCreateModel? = null


    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityEnrollCreateBinding {
        return GaltanorActivityEnrollCreateBinding.inflate(inflater)
    }

    /**
     * A locked screen has nothing to lose, so it closes at once. Otherwise the user must confirm
     * before unsaved edits are dropped. The Cancel button also routes through here.
     */
    override fun onBackPressed() {
        if (isEditLocked()) {
            finish()
            return
        }
        ConfirmDialogBuilder.create()
            .setTitleRes(R.string.post_edit_quit_content)
            .setPositiveTextRes(R.string.exit)
            .setNegativeTextRes(R.string.galtanor_cancel)
            .setPositiveCallback { finish() }.show(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fills the @Autowired fields from the route extras
        ServiceLocator.getInstance().inject(this)
        // Injection must come first, because initRecyclerView reads isEditLocked, and so model, to
        // decide whether item rows are editable.
        initView()

        // A new event starts with the view model's default items, the 7-day deadline chip and the
        // keyboard open on the name field.
        if (model == null) {
            adapter.setList(viewModel.defaultInputItems())
            selectExclusively(binding.tvSelectDay7)
            KeyboardUtils.postShowKeyboard(this@EnrollCreateActivity, binding.etEnrollNameInput)
        } else {
            fillFromModel(model!!)
        }

        // Runs after the fields are filled, so the read-only screen still shows the model's
        // values.
        if (isEditLocked()) {
            setReadOnlyMode()
        }
    }


    /**
     * The suppression covers the counter strings built by concatenation, such as "7/20".
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The name has no counter and shows no toast at the 20-character limit. Every limited
        // field re-evaluates the submit state on each change.
        limitInputLength(
            binding.etEnrollNameInput,
            20,
            isShowToast = false,
            toastMessage = getStringRes(R.string.post_enroll_title_limit_tips)
        ) { refreshSubmitState() }
        limitInputLength(
            binding.etEnrollLocationInput,
            20,
            isShowToast = true,
            toastMessage = getStringRes(R.string.post_enroll_location_limit_tips)
        ) {
            refreshSubmitState()
            // For example, 7 typed characters show "7/20".
            binding.tvLocationCounter.text = "${binding.etEnrollLocationInput.text.length}/20"
        }
        limitInputLength(
            binding.etEnrollIntroduce,
            150,
            isShowToast = true,
            toastMessage = getStringRes(R.string.post_enroll_introduce_limit_tips)
        ) {
            refreshSubmitState()
            binding.tvIntroCounter.text = "${binding.etEnrollIntroduce.text.length}/150"

        }

        // Tapping anywhere on the row container focuses the field and raises the keyboard.
        binding.clInputLocation.setOnClickListener {
            KeyboardUtils.postShowKeyboard(this@EnrollCreateActivity, binding.etEnrollLocationInput)
        }

        binding.clInputIntroduce.setOnClickListener {
            KeyboardUtils.postShowKeyboard(this@EnrollCreateActivity, binding.etEnrollIntroduce)
        }

        binding.etAddEditItem.setOnClickListener {
            // 1000 marks an add. showEditItemDialog treats any code other than 1001 as an append.
            showEditItemDialog(null, 1000)
        }

        binding.tvEnrollTimeChoose.setOnClickListener {
            // A non-positive activityTime means no time has been chosen yet, so the dialog opens
            // with no preset.
            val current = viewModel.activityTime
            val dialog = ActivityDateSelectDialog.create(
                getString(R.string.date_select_enroll_title),
                if (current > 0) current else null,
            )
            dialog.setOnTimeSelectedListener { timestamp ->
                setActivityTime(timestamp)
            }
            dialog.showInManager(supportFragmentManager)
        }

        binding.tvConfirm.setOnClickListener {
            // An empty count field is sent as Int.MAX_VALUE, meaning unlimited. fillFromModel
            // reads a stored count of 0 as unlimited.
            val enrollPartakeCount = if (binding.etEnrollPartakeNumInput.text.isNullOrEmpty()) {
                Int.MAX_VALUE
            } else {
                binding.etEnrollPartakeNumInput.toIntValue()
            }
            val enrollPassCount = if (binding.etEnrollPassNumInput.text.isNullOrEmpty()) {
                Int.MAX_VALUE
            } else {
                binding.etEnrollPassNumInput.toIntValue()
            }

            submitCreate(
                activityTitle = binding.etEnrollNameInput.text?.toString(),
                introduction = binding.etEnrollIntroduce.text?.toString(),
                expectEnrollCount = enrollPartakeCount,
                expectPassCount = enrollPassCount,
                location = binding.etEnrollLocationInput.text?.toString(),
                inputItems = collectInputItems(),
            )
        }

        binding.tvCancel.setOnClickListener { onBackPressed() }

        // Swaps the first decoration for one that overrides nothing, so any offsets a previous
        // first decoration added are removed.
        if (binding.rvInputs.itemDecorationCount > 0) binding.rvInputs.removeItemDecorationAt(0)
        binding.rvInputs.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // These run before onCreate fills the adapter, so the list is attached and its listeners
        // exist before any data arrives.
        initRecyclerView()
        bindDayClickListeners()
        bindListeners()
    }


    /**
     * Stores the chosen time in the view model, shows it formatted, switches the text from
     * placeholder colour to normal text colour and rechecks whether submit is allowed.
     */
    private fun setActivityTime(timestamp: Long) {
        viewModel.activityTime = timestamp
        binding.tvEnrollTimeChoose.text = viewModel.formatFullDateTime(timestamp)
        binding.tvEnrollTimeChoose.setTextColor(ContextCompat.getColor(this, R.color.bbs_auto_black_color_90))
        refreshSubmitState()
    }

    /**
     * A count of 0 is shown as an empty field with the "unlimited" hint. Any other count is shown
     * as its number with the hint cleared.
     */
    private fun fillFromModel(data: EnrollCreateModel) {
        val isUnlimitedPartake = data.expectEnrollCount == 0
        val isUnlimitedPass = data.expectPassCount == 0

        binding.etEnrollNameInput.setText(data.activityTitle)
        binding.etEnrollIntroduce.setText(data.introduction)

        if (isUnlimitedPartake) {
            binding.etEnrollPartakeNumInput.setText("")
            binding.etEnrollPartakeNumInput.setHint(R.string.post_people_unlimited)
        } else {
            binding.etEnrollPartakeNumInput.setText(data.expectEnrollCount.toString())
            binding.etEnrollPartakeNumInput.hint = ""
        }

        if (isUnlimitedPass) {
            binding.etEnrollPassNumInput.setText("")
            binding.etEnrollPassNumInput.setHint(R.string.post_people_unlimited)
        } else {
            binding.etEnrollPassNumInput.setText(data.expectPassCount.toString())
            binding.etEnrollPassNumInput.hint = ""
        }

        binding.etEnrollLocationInput.setText(data.location)
        setActivityTime(data.activityTime)

        // Items are wrapped with the same type value, 383, that the edit dialog uses for new
        // items, so both kinds of entry reach the same provider.
        adapter.setList(data.inputItems?.let { ViewDataWrapper.wrapList(it, 383) })

        // Only 1, 3, 7 and 30 days map to preset chips. Otherwise a positive partakeEndTime
        // restores the custom deadline and its label. If neither applies, the 7-day chip is
        // selected: for example, partakeEndDays 5 with partakeEndTime 0 selects 7 days.
        when {
            data.partakeEndDays == 1 -> selectExclusively(binding.tvSelectDay1)
            data.partakeEndDays == 3 -> selectExclusively(binding.tvSelectDay3)
            data.partakeEndDays == 7 -> selectExclusively(binding.tvSelectDay7)
            data.partakeEndDays == 30 -> selectExclusively(binding.tvSelectDay30)
            data.partakeEndTime > 0 -> {
                viewModel.enrollDeadline = data.partakeEndTime
                selectExclusively(binding.tvSelectCustom)
                binding.tvSelectCustom.text = viewModel.formatShortDateTime(data.partakeEndTime)
            }
            else -> selectExclusively(binding.tvSelectDay7)
        }

        updateAddItemVisibility()
        refreshSubmitState()
    }

    /**
     * Items are capped at 10. With 10 entries the add button hides, and deleting one shows it
     * again.
     */
    private fun updateAddItemVisibility() {
        if (adapter.data.size >= 10) {
            binding.etAddEditItem.setGone()
        } else {
            binding.etAddEditItem.setVisible()
        }
    }

    /**
     * Choosing a preset while the custom chip is selected clears the stored deadline to -1 and
     * restores the custom chip's default label. A later custom tap then opens the picker rather
     * than silently reselecting an old time.
     */
    private fun bindDayClickListeners() {
        binding.tvSelectDay1.setOnClickListener {
            if (binding.tvSelectCustom.isSelected) {
                viewModel.enrollDeadline = -1L
                binding.tvSelectCustom.setText(R.string.post_enroll_custom_day)
            }
            selectExclusively(binding.tvSelectDay1)
        }
        binding.tvSelectDay3.setOnClickListener {
            if (binding.tvSelectCustom.isSelected) {
                viewModel.enrollDeadline = -1L
                binding.tvSelectCustom.setText(R.string.post_enroll_custom_day)
            }
            selectExclusively(binding.tvSelectDay3)
        }
        binding.tvSelectDay7.setOnClickListener {
            if (binding.tvSelectCustom.isSelected) {
                viewModel.enrollDeadline = -1L
                binding.tvSelectCustom.setText(R.string.post_enroll_custom_day)
            }
            selectExclusively(binding.tvSelectDay7)
        }
        binding.tvSelectDay30.setOnClickListener {
            if (binding.tvSelectCustom.isSelected) {
                viewModel.enrollDeadline = -1L
                binding.tvSelectCustom.setText(R.string.post_enroll_custom_day)
            }
            selectExclusively(binding.tvSelectDay30)
        }
        binding.tvSelectCustom.setOnClickListener {
            // a custom deadline is already set: just switch back to it
            if (!binding.tvSelectCustom.isSelected && viewModel.enrollDeadline > 0) {
                selectExclusively(binding.tvSelectCustom)
                return@setOnClickListener
            }

            val deadline = viewModel.enrollDeadline
            val dialog = ActivityDateSelectDialog.create(
                getString(R.string.date_select_end_enroll_title),
                if (deadline > 0) deadline else null,
            )
            dialog.setOnTimeSelectedListener { timestamp ->
                viewModel.enrollDeadline = timestamp
                binding.tvSelectCustom.text = viewModel.formatShortDateTime(timestamp)
                selectExclusively(binding.tvSelectCustom)
            }
            dialog.showInManager(supportFragmentManager)
        }
    }

    /**
     * Confirm stays enabled but unselected, and fields become non-focusable but clickable. Taps
     * therefore still arrive and can be answered by the throttled listeners set below.
     */
    private fun setReadOnlyMode() {
        binding.tvConfirm.isEnabled = true
        binding.tvConfirm.isSelected = false

        binding.etEnrollNameInput.isFocusable = false
        binding.etEnrollNameInput.isClickable = true
        binding.etAddEditItem.setGone()

        // Stops the user from reordering items while the screen is locked.
        adapter.draggableModule.isDragEnabled = false

        val disabledEditTexts = arrayListOf(
            binding.etEnrollLocationInput,
            binding.etEnrollIntroduce,
            binding.etEnrollPartakeNumInput,
            binding.etEnrollPassNumInput,
        )
        disabledEditTexts.forEach {
            it.isFocusable = false
            it.isClickable = true
            it.alpha = 0.5f
        }

        binding.tvEnrollTimeChoose.alpha = 0.5f
        binding.llChooseTime.alpha = 0.5f

        val allWidgets = arrayListOf(
            binding.tvConfirm,
            binding.etEnrollNameInput,
            binding.etEnrollLocationInput,
            binding.etEnrollIntroduce,
            binding.tvEnrollTimeChoose,
            binding.etEnrollPartakeNumInput,
            binding.etEnrollPassNumInput,
            binding.tvSelectDay1,
            binding.tvSelectDay3,
            binding.tvSelectDay7,
            binding.tvSelectDay30,
            binding.tvSelectCustom,
        )
        allWidgets.forEach { it.setThrottledClickListener { showEditBlockedToast() } }
    }

    /**
     * An overdue event takes precedence over existing signups when choosing the message. A model
     * that is neither shows nothing.
     */
    private fun showEditBlockedToast() {
        if (model is EnrollDetailModel) {
            if ((model as EnrollDetailModel).isEventOverdue) {
                ToastHelper.postToastRes(R.string.post_can_not_edit_enroll_content_end)
            } else if ((model as EnrollDetailModel).hasEnrollCount > 0) {
                ToastHelper.postToastRes(R.string.post_can_not_edit_enroll_content)
            }
        }
    }

    /**
     * True only for an EnrollDetailModel that has at least one signup or whose event is overdue. A
     * plain EnrollCreateModel is never locked.
     */
    private fun isEditLocked(): Boolean {
        return model is EnrollDetailModel && ((model as EnrollDetailModel).hasEnrollCount > 0 || (model as EnrollDetailModel).isEventOverdue)
    }

    /**
     * Text is trimmed first, so whitespace-only input counts as empty. Both count flags are always
     * true, because an empty count is valid and means unlimited.
     */
    private fun refreshSubmitState() {
        viewModel.updateSubmitEnabled(
            enrollTitle = binding.etEnrollNameInput.text?.trim().toString(),
            introduction = binding.etEnrollIntroduce.text?.trim().toString(),
            location = binding.etEnrollLocationInput.text?.trim().toString(),
            enrollNumInput = true,
            passNumInput = true,
            inputItems = collectInputItems(),
        )
    }

    /**
     * The layout manager is the non-scrolling variant, and the provider learns at creation whether
     * rows are editable. Locking after this call would not update the provider.
     */
    private fun initRecyclerView() {
        binding.rvInputs.setLayoutManager(NonScrollLinearLayoutManager(this, RecyclerView.VERTICAL, false))

        val rv = binding.rvInputs
        adapter.addItemProvider(IxnoRixProvider(!isEditLocked()))
        rv.setAdapter(adapter)
        adapter.addChildClickViewIds(R.id.iv_del, R.id.iv_edit)
        // Delete and edit taps on a locked screen only show the blocked-edit toast.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (isEditLocked()) {
                showEditBlockedToast()
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.iv_del) {
                // After removal the add button may reappear, and the submit state is rechecked
                // with the shorter list.
                adapter.removeAt(position)
                updateAddItemVisibility()
                refreshSubmitState()
            } else if (view.id == R.id.iv_edit) {
                // Every adapter entry is expected to wrap an IxnoRixItemState; this cast and
                // collectInputItems would throw otherwise.
                val state = adapter.data[position].data as IxnoRixItemState
                showEditItemDialog(state, 1001)
            }
        }
    }

    /**
     * The two count fields skip limitInputLength, so they need their own watcher to keep the
     * submit state current.
     */
    private fun bindListeners() {
        for (widget in listOf(binding.etEnrollPartakeNumInput, binding.etEnrollPassNumInput)) {
            widget.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) = refreshSubmitState()
                },
            )
        }

        // The observer does nothing while the screen is locked, so read-only mode keeps confirm
        // enabled. A null value counts as disabled.
        viewModel.enrollEnabled.observe(this) {
            if (!isEditLocked()) {
                binding.tvConfirm.isEnabled = it ?: false
                binding.tvConfirm.isSelected = it ?: false
            }
        }
    }


    /**
     * Copies the items into a new list in adapter order.
     */
    private fun collectInputItems(): List<IxnoRixItemState> {
        val list = ArrayList<IxnoRixItemState>()
        adapter.data.forEach { list.add(it.data as IxnoRixItemState) }
        return list
    }

    private fun submitCreate(
        activityTitle: String?,
        introduction: String?,
        expectEnrollCount: Int,
        expectPassCount: Int,
        location: String?,
        inputItems: List<IxnoRixItemState>,
    ) {
        // The view model validates the input and builds the payload. selectEndDays is 0 when the
        // custom deadline chip is selected.
        val result = viewModel.buildCreateResource(
            activityTitle = activityTitle,
            selectEndDays = getSelectedDayCount(),
            introduction = introduction,
            expectEnrollCount = expectEnrollCount,
            expectPassCount = expectPassCount,
            location = location,
            inputItems = inputItems,
        )
        // On failure the screen stays open and shows the message, if there is one.
        if (!result.success) {
            result.message?.let { showToast(it) }
            return
        }

        // The built model is returned under "key_enroll_model" with result code 3000.
        setResult(
            3000,
            Intent().apply { putExtra("key_enroll_model", result.data) },
        )
        ToastHelper.postNewToastRes(R.string.post_enroll_vote_create_tips)
        finish()
    }

    /**
     * Returns 0 when no preset chip is selected, which is the case when the custom deadline chip
     * is active.
     */
    private fun getSelectedDayCount(): Int {
        return when {
            binding.tvSelectDay1.isSelected -> 1
            binding.tvSelectDay3.isSelected -> 3
            binding.tvSelectDay7.isSelected -> 7
            binding.tvSelectDay30.isSelected -> 30
            else -> 0
        }
    }

    private fun showEditItemDialog(item: IxnoRixItemState?, requestCode: Int) {
        // Collects the trimmed titles of all current items, skipping null ones, and passes them to
        // the dialog as existTitles.
        val titleList = toArrayList(adapter.data.mapNotNull { (it.data as IxnoRixItemState).title?.trim()?.toString() })
        val dialog = EnrollItemEditDialog.EditDialogFactory().create(
            editItemState = item,
            existTitles = titleList,
            onConfirmCallBack = { state ->
                val wrapped = ViewDataWrapper.wrapList(listOf(state), 383)
                if (requestCode == 1001) {
                    // An edit replaces the entry whose identity matches, not the tapped position.
                    // If no entry matches (-1), the list is left unchanged.
                    val index = indexOfInputItem(state)
                    if (index >= 0) {
                        adapter.setData(index, wrapped[0])
                    }
                } else {
                    // Anything other than an edit appends to the end, for example the add button's
                    // code 1000.
                    adapter.addData(wrapped)
                }
                updateAddItemVisibility()
                refreshSubmitState()
            },
        )
        dialog.showSafely(supportFragmentManager)
    }

    /**
     * Linear scan that returns the first index whose item has the same identity, or -1 when none
     * does.
     */
    private fun indexOfInputItem(target: IxnoRixItemState): Int {
        for (index in adapter.data.indices) {
            val item = adapter.data[index].data as IxnoRixItemState
            if (item.identity == target.identity) {
                return index
            }
        }
        return -1
    }


}
