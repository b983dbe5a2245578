/*
 * This screen creates or edits a vote: a title, a single or multiple choice type, a list of
 * options that may carry images, an end time, and a maximum choice count for multiple choice. The
 * end time is either a fixed day count or a custom date. onCreate injects the routed extras and
 * wires the listeners. It then either fills the views from a passed VoteCreateModel or sets
 * defaults, and the ViewModel's submitEnable drives the confirm button. Much of the state lives in
 * view selection flags and in the adapter's data and enableDelete and enableImg flags, which
 * several handlers read and rewrite. On confirm, viewModel.buildVoteModel checks the gathered
 * state, and a successful model goes back to the caller with result code 3001.
 */
package com.meizu.galtanor.ui.edit.vote

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.meizu.myplus.databinding.GaltanorActivityVoteCreateBinding
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.ui.edit.vote.model.VoteCreateModel
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import com.meizu.galtanor.utils.NonScrollLinearLayoutManager
import com.meizu.galtanor.widgets.ActivityDateSelectDialog
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dp as dp2px
import com.meizu.myplusbase.utils.select
import com.meizu.myplusbase.utils.setMaxLength as setInputLimit
import com.meizu.myplusbase.utils.setNestedScroll
import app.ui.dialog.ConfirmDialogBuilder
import vote.option.VoteOptionAdapter
import kotlin.jvm.JvmField
import app.util.ToastHelper
import app.util.getStringRes as stringRes
import app.util2.KeyboardUtils
import app.util2.setGone as gone
import app.util2.setVisible as visible
import app.util2.setThrottledClickListener
import route.PageRouter
import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton.SwitchListener
import com.meizu.myplus.widgets.switchbutton.SwitchIOSButton as SwitchButton
import com.cyderix.dreamcar.R
import store.item.model.ViewDataWrapper

/**
 * @description 发起投票页面
 */
@Route(path = "/create/vote")
class VoteCreateActivity : BaseUiComponentBindingActivity<GaltanorActivityVoteCreateBinding>() {

    /**
     * Filled from the "edit_model" extra during injection. When it is null, the screen starts a
     * new vote with default options.
     */
    @Autowired(name = "edit_model")
    @JvmField
    var editModel: VoteCreateModel? = null

    /**
     * Only chooses which cannot-edit message showCannotEditToast shows.
     */
    @Autowired(name = "is_vote_end")
    @JvmField
    var isVoteEnd = false

    /**
     * When false, onCreate calls disableEditing, option clicks only show a toast, and back exits
     * without confirmation.
     */
    @Autowired(name = "enable_edit")
    @JvmField
    var enableEdit = true

    /**
     * Supplies the default and new option items, the submit check, date formatting and the final
     * model build.
     */
    private val viewModel by viewModels<VoteCreateViewModel>()

    /**
     * Holds ViewDataWrapper items whose data is a VoteOptionItemState. Several handlers cast it
     * that way.
     */
    private val adapter = VoteCreateAdapter()

    /**
     * Registered as the adapter's item provider in setupOptionList. Its change callback rechecks
     * submit enablement when an option's content changes.
     */
    private val optionValidator = VoteOptionAdapter()

    /**
     * Custom end time from the date dialog or the edited model. A value of 0 or -1 means none is
     * chosen. While it is 0 or less, the custom button opens the dialog.
     */
    private var customEndTime: Long = 0

    //选择图片对应的item位置
    private var pendingOptionIndex: Int = -1

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityVoteCreateBinding {
        return GaltanorActivityVoteCreateBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before editModel and enableEdit are read below; until then they hold their
        // field initializers.
        ARouter.getInstance().inject(this)

        // Restores the option row that is waiting for a picked image if the activity is recreated
        // while the picker is open. -1 means no row is waiting.
        savedInstanceState?.let { state ->
            pendingOptionIndex = state.getInt(KEY_SAVE_PENDING_OPTION_INDEX, -1)
        }

        setupListeners()

        editModel?.let {
            bindEditModel(it)
        } ?: run {
            // New vote: single choice, the 7-day end, the ViewModel's default options, and the
            // keyboard opened on the title.
            binding.tvVoteTypeSingle.isSelected = true
            binding.tvSelectDay7.select()
            //默认选项
            adapter.setList(viewModel.createDefaultOptions())

            KeyboardUtils.showKeyboard(this, binding.etVoteTitle)
        }
        if (enableEdit) {
            viewModel.submitEnable.observe(this) {
                // Confirm is enabled and highlighted only when the value is exactly true, so null
                // counts as false.
                binding.tvConfirm.isEnabled = it == true
                binding.tvConfirm.isSelected = it == true
            }
        } else {
            // In read-only mode submitEnable is never observed. Confirm then stays enabled only so
            // that a tap can show the cannot-edit toast.
            disableEditing()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending picker row so onActivityResult can still place the image after
        // recreation.
        outState.putInt(KEY_SAVE_PENDING_OPTION_INDEX, pendingOptionIndex)
    }

    /**
     * A multiple value of 1 means multiple choice, and null or any other value means single. For
     * example, multiple = 1 with 4 options selects multiple, allows deletion (4 > 3) and shows the
     * max-choice setting using editModel.maxChoice.
     */
    private fun bindEditModel(editModel: VoteCreateModel) {
        binding.etVoteTitle.setText(editModel.voteTitle)

        //单选
        binding.tvVoteTypeSingle.isSelected = editModel.multiple == null || editModel.multiple != 1
        //多选
        binding.tvVoteTypeMultiple.isSelected = editModel.multiple != null && editModel.multiple == 1
        //是否显示添加选项按钮
        if ((editModel.voteOptions?.size ?: 0) >= 30) {
            // 30 options is the cap. At 30 or more, the add button gives way to the max-reached
            // view.
            binding.tvAddOptionItem.gone()
            binding.viewOptionMax.visible()
        } else {
            binding.tvAddOptionItem.visible()
            binding.viewOptionMax.gone()
        }
        //投票截止时间
        when (editModel.voteDays) {
            1 -> {
                binding.tvSelectDay1.select()
            }

            3 -> {
                binding.tvSelectDay3.select()
            }

            7 -> {
                binding.tvSelectDay7.select()
            }

            30 -> {
                binding.tvSelectDay30.select()
            }

            else -> {
                // A voteDays value other than 1, 3, 7 or 30 means a custom end. It is restored
                // only when voteOverdue is positive. Otherwise no day button is selected, and
                // getSelectedDays returns 0.
                if (editModel.voteOverdue > 0) {
                    customEndTime = editModel.voteOverdue
                    binding.tvSelectCustom.select()
                    //将过期进行转换
                    binding.tvSelectCustom.text = viewModel.formatDate(editModel.voteOverdue)
                }
            }
        }
        //选项数超过下限时允许删除
        adapter.enableDelete = (
            if (editModel.multiple != null && editModel.multiple == 1) {
                (editModel.voteOptions?.size ?: 0) > 3
            } else {
                (editModel.voteOptions?.size ?: 0) > 2
            }
        )
        //是否显示选择图片
        val enableEditImg = editModel.voteOptions?.isEmpty() == false && editModel.voteOptions?.all {
            it.imagePath.isNullOrEmpty() && it.localItem == null
        }?.not() ?: false
        // enableEditImg is true only when the list is non-empty and at least one option has an
        // image path or a local item. A null list gives false.
        binding.scAddPicture.setChecked(enableEditImg)
        adapter.enableImg = (enableEditImg)
        //选项列表
        if (editModel.voteOptions == null) {
            adapter.setList(arrayListOf())
        } else {
            adapter.setList(
                ViewDataWrapper.wrapList(
                    editModel.voteOptions,
                    384
                )
            )
        }
        //多选要显示可选的最大选项个数
        if (binding.tvVoteTypeMultiple.isSelected) {
            // Fills the count from the model instead of the default 2. updateChoiceSize still
            // clamps it between 2 and the option count.
            showMaxChoiceSetting(editModel.maxChoice)
        }
    }

    /**
     * The title is limited to 20 characters. Each change rechecks submit enablement against the
     * current option list.
     */
    private fun setupListeners() {
        //标题
        binding.etVoteTitle.setInputLimit(
            20,
            false,
            stringRes(R.string.post_vote_title_limit)
        ) { text ->
            viewModel.checkSubmitEnable(text?.toString(), adapter.data)
        }
        //投票类型
        binding.tvVoteTypeSingle.setOnClickListener {
            binding.tvVoteTypeSingle.select()
            //单选时隐藏最大可选项设置
            binding.clMaxChoiceSetting.gone()
            // Single choice needs at least 2 options, so deleting is allowed only above 2. The
            // full rebind shows or hides the delete controls on every row.
            adapter.enableDelete = (adapter.data.size > 2)
            adapter.notifyDataSetChanged()
        }
        binding.tvVoteTypeMultiple.setOnClickListener {
            binding.tvVoteTypeMultiple.select()
            //多选时选项不足三个则补充一个
            if (adapter.data.size <= 2) {
                adapter.addData(viewModel.createOptionItem())
            }
            // Called without an argument, so the max-choice count resets to 2 on each switch to
            // multiple.
            showMaxChoiceSetting()
            adapter.enableDelete = (adapter.data.size > 3)
            adapter.notifyDataSetChanged()
        }
        //添加选项
        binding.tvAddOptionItem.setOnClickListener {
            adapter.addData(viewModel.createOptionItem())
            // Stops adding at the cap of 30 by swapping the add button for the max-reached view.
            if (adapter.data.size >= 30) {
                binding.tvAddOptionItem.gone()
                binding.viewOptionMax.visible()
            }
            // Re-clamps the max-choice count against the new total, and text that is not a number
            // counts as 0, which becomes 2. For example, with 3 options and a max of 3, adding a
            // fourth keeps 3 and enables the increase button. This also reevaluates the
            // enableDelete threshold.
            updateChoiceSize(binding.tvRequireChoiceSize.text.toString().toIntOrNull() ?: 0)
        }
        //选项内容变化
        optionValidator.setChangeCallback {
            // Option edits inside a row reach the submit check here. Row additions and removals go
            // through the adapter observer registered below.
            viewModel.checkSubmitEnable(binding.etVoteTitle.text?.toString(), adapter.data)
        }
        //允许选择图片
        binding.scAddPicture.setOnCheckedChangeListener(object : SwitchListener {
            override fun onCheckedChanged(isOpen: Boolean, button: SwitchButton) {
                // Rebinds all rows so each one shows or hides its image picker.
                adapter.enableImg = (isOpen)
                adapter.notifyDataSetChanged()
            }
        })
        //最大可选项个数输入
        binding.tvRequireChoiceSize.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clamps typed values. Above the option count the text resets to the count, and below
            // 2 it resets to 2, each with a toast. Empty text is left alone and counts as 0.
            // Calling setText re-enters this watcher, so the button states end up matching the
            // corrected value. For example, with 5 options, typing 9 resets the text to 5, and the
            // rerun disables increase.
            override fun afterTextChanged(s: Editable?) {
                //最大最小值校验
                val max = s.toString().toIntOrNull() ?: 0
                val maxSize = adapter.data.size
                if (max > maxSize) {
                    Toast.makeText(
                        this@VoteCreateActivity,
                        "最大不能超过${maxSize} 项",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    binding.tvRequireChoiceSize.setText(maxSize.toString())
                    binding.tvRequireChoiceSize.setSelection(binding.tvRequireChoiceSize.text.length)
                } else if (max < 2 && !s.isNullOrEmpty()) {
                    Toast.makeText(
                        this@VoteCreateActivity,
                        "最小不能低于${2} 项",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    binding.tvRequireChoiceSize.setText(2.toString())
                    binding.tvRequireChoiceSize.setSelection(binding.tvRequireChoiceSize.text.length)
                }
                //减少按钮
                if (max > 2) {
                    binding.ivOptionDecrease.setEnabled(true)
                    binding.ivOptionDecrease.isSelected = true
                } else {
                    binding.ivOptionDecrease.setEnabled(false)
                    binding.ivOptionDecrease.isSelected = false
                }
                //增加按钮
                if (max < maxSize) {
                    binding.ivOptionIncrease.setEnabled(true)
                    binding.ivOptionIncrease.isSelected = true
                } else {
                    binding.ivOptionIncrease.setEnabled(false)
                    binding.ivOptionIncrease.isSelected = false
                }
            }
        })
        //投票列表
        setupOptionList()
        //截止时间选择
        bindDayButtons()
        //最大可选项个数
        bindChoiceSizeButtons()
        //确认
        binding.tvConfirm.setOnClickListener {
            submitVote()
        }
        //取消
        binding.tvCancel.setOnClickListener {
            onBackPressed()
        }
        //键盘弹出时滑动
        val rootView = window.decorView.rootView
        // Runs on every layout pass of the window, so keyboard show and hide changes reach
        // adjustScrollForKeyboard.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            adjustScrollForKeyboard(rootView)
        }
        // Adding or removing option rows rechecks submit enablement with the current title.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                viewModel.checkSubmitEnable(binding.etVoteTitle.text?.toString(), adapter.data)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                viewModel.checkSubmitEnable(binding.etVoteTitle.text?.toString(), adapter.data)
            }
        })
    }

    private fun setupOptionList() {
        binding.rvOptions.setNestedScroll()
        // Only these child views are passed to setOnItemChildClickListener below.
        adapter.addChildClickViewIds(
            R.id.iv_vote_icon,
            R.id.view_delete_img,
            R.id.iv_delete_item,
            R.id.et_vote_option,
        )
        binding.rvOptions.layoutManager = NonScrollLinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        binding.rvOptions.adapter = adapter.apply {
            // The adapter renders its option rows through optionValidator.
            addItemProvider(optionValidator)
        }
        // Answers with the same threshold used for enableDelete: more than 3 options for multiple
        // choice, more than 2 for single.
        optionValidator.setFocusInterceptor {
            val maxSize = adapter.data.size
            if (isMultipleSelected()) {
                maxSize > 3
            } else {
                maxSize > 2
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (!enableEdit) {
                this.showCannotEditToast()
                return@setOnItemChildClickListener
            }
            val state = adapter.data[position].data as VoteOptionItemState
            when (view.id) {
                R.id.iv_vote_icon -> {
                    // Remembers the tapped row so onActivityResult can put the single picked image
                    // there.
                    pendingOptionIndex = position
                    PageRouter.openMediaSelect(
                        "image",
                        1,
                        REQ_CODE_SELECT_IMAGE,
                        this
                    )
                }

                R.id.view_delete_img -> {
                    // Clears both image sources so the row shows no image.
                    state.localItem = null
                    state.imagePath = null
                    adapter.notifyItemChanged(position)
                }

                R.id.iv_delete_item -> {
                    // Removal drops the count below 30, so the add button returns. The max-choice
                    // count is re-clamped, so 4 options with a max of 4 become 3 and 3.
                    adapter.removeAt(position)
                    updateChoiceSize(binding.tvRequireChoiceSize.text.toString().toIntOrNull() ?: 0)
                    binding.tvAddOptionItem.visible()
                    binding.viewOptionMax.gone()
                }
            }
        }
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Rebinds every row when a drag starts.
                adapter.notifyItemRangeChanged(
                    0,
                    adapter.data.size
                )
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int,
            ) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }

        })
    }

    /**
     * Text that is not a number counts as 2 before stepping. updateChoiceSize then clamps the
     * result between 2 and the option count.
     */
    private fun bindChoiceSizeButtons() {
        //增加可选项数
        binding.ivOptionIncrease.setOnClickListener {
            val optionMax = binding.tvRequireChoiceSize.text.toString().toIntOrNull() ?: 2
            updateChoiceSize(optionMax + 1)
        }

        //减少可选项数
        binding.ivOptionDecrease.setOnClickListener {
            val optionMax = binding.tvRequireChoiceSize.text.toString().toIntOrNull() ?: 2
            updateChoiceSize(optionMax - 1)
        }
    }


    private fun bindDayButtons() {

        // Picking a fixed day while custom is selected sets customEndTime to -1 and restores the
        // custom label. The next tap on custom then opens the dialog.
        binding.tvSelectDay1.setOnClickListener {
            //取消自定义时间选择
            if (binding.tvSelectCustom.isSelected) {
                customEndTime = -1
                binding.tvSelectCustom.setText(R.string.post_enroll_custom_day)
            }
            binding.tvSelectDay1.select()
        }
        binding.tvSelectDay3.setOnClickListener {
            //取消自定义时间选择
            if (binding.tvSelectCustom.isSelected) {
                customEndTime = -1
                binding.tvSelectCustom.setText(R.string.post_enroll_custom_day)
            }
            binding.tvSelectDay3.select()
        }
        binding.tvSelectDay7.setOnClickListener {
            //取消自定义时间选择
            if (binding.tvSelectCustom.isSelected) {
                customEndTime = -1
                binding.tvSelectCustom.setText(R.string.post_enroll_custom_day)
            }
            binding.tvSelectDay7.select()
        }
        binding.tvSelectDay30.setOnClickListener {
            //取消自定义时间选择
            if (binding.tvSelectCustom.isSelected) {
                customEndTime = -1
                binding.tvSelectCustom.setText(R.string.post_enroll_custom_day)
            }
            binding.tvSelectDay30.select()
        }
        //自定义截止时间
        binding.tvSelectCustom.setOnClickListener {
            // The dialog opens when custom is already selected, to change the date, or when no
            // custom time is kept. Otherwise the kept time is reselected without the dialog.
            if (binding.tvSelectCustom.isSelected || customEndTime <= 0) {
                val dialog = ActivityDateSelectDialog.create(
                    getString(R.string.date_select_end_title),
                    if (customEndTime <= 0) null else customEndTime
                )
                dialog.setOnTimeSelectedListener { time: Long ->
                    customEndTime = time
                    binding.tvSelectCustom.text = viewModel.formatDate(time)
                    binding.tvSelectCustom.select()
                }
                dialog.showInManager(supportFragmentManager)
            } else {
                binding.tvSelectCustom.select()
            }
        }
    }

    /**
     * Checks the buttons in order 1, 3, 7, 30. A result of 0 means no fixed day, which submitVote
     * treats as a custom end.
     */
    private fun getSelectedDays(): Int {
        return when {
            binding.tvSelectDay1.isSelected -> 1
            binding.tvSelectDay3.isSelected -> 3
            binding.tvSelectDay7.isSelected -> 7
            binding.tvSelectDay30.isSelected -> 30
            else -> 0
        }
    }

    /**
     * Clamps the count to between 2 and the option count, and the lower bound wins because it is
     * checked first. With 5 options, 7 gives 5 and 1 gives 2, and with only 1 option any input
     * gives 2. The buttons change only in edit mode, so read-only keeps the look that
     * disableEditing set.
     */
    private fun updateChoiceSize(maxChoiceSize: Int) {
        val maxSize = adapter.data.size
        val newSize = when {
            maxChoiceSize <= 2 -> 2
            maxChoiceSize >= maxSize -> maxSize
            else -> maxChoiceSize
        }
        if (enableEdit) {
            binding.ivOptionDecrease.setEnabled(newSize > 2)
            binding.ivOptionDecrease.isSelected = newSize > 2
            binding.ivOptionIncrease.setEnabled(newSize < maxSize)
            binding.ivOptionIncrease.setEnabled(newSize < maxSize)
        }
        // setText fires the max-choice TextWatcher, which checks the bounds again and sets both
        // buttons.
        binding.tvRequireChoiceSize.setText(newSize.toString())
        binding.tvRequireChoiceSize.setSelection(binding.tvRequireChoiceSize.text.length)
        // The deletable state and a full rebind change only when the deletable threshold differs.
        if (adapter.enableDelete != adapter.data.size > if (isMultipleSelected()) 3 else 2) {
            adapter.enableDelete = (adapter.data.size > if (isMultipleSelected()) 3 else 2)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Unwraps the options in their current list order, so order changes from dragging carry into
     * the built model.
     */
    private fun collectOptionStates(): List<VoteOptionItemState> {
        val result = ArrayList<VoteOptionItemState>()
        for (item in adapter.data) {
            val data = item.data as VoteOptionItemState
            result.add(data)
        }
        return result
    }

    /**
     * The local copy shadows the field. With no fixed day, the custom time must be later than now.
     * A 10-digit value is taken as seconds and multiplied by 1000 before the comparison, and a
     * value of 0 or -1 always fails with the time-limit message. buildVoteModel receives the
     * unscaled value.
     */
    private fun submitVote() {
        val days = getSelectedDays()
        var customEndTime = customEndTime
        if (days == 0 && (if (customEndTime.toString().length == 10) customEndTime * 1000 else customEndTime) - System
                .currentTimeMillis() <= 0
        ) {
            showMessageRes(R.string.post_vote_time_limit)
            return
        }
        // The setting is visible only for multiple choice, so single choice sends 0.
        val maxChoice = if (binding.clMaxChoiceSetting.visibility == View.VISIBLE) {
            binding.tvRequireChoiceSize.text.toString().toIntOrNull() ?: 0
        } else {
            0
        }
        val resource = viewModel.buildVoteModel(
            binding.etVoteTitle.text.trim().toString(),
            isMultipleSelected(),
            customEndTime,
            days,
            maxChoice,
            collectOptionStates(),
            adapter.enableImg,
        )
        // On failure the optional message is shown and the screen stays open.
        if (!resource.success) {
            resource.message?.let { showToast(it) }
            return
        }
        // The built model goes back under "key_vote_model" with result code 3001. The toast is
        // posted before finish.
        val intent = Intent()
        intent.putExtra("key_vote_model", resource.data)
        setResult(3001, intent)
        ToastHelper.postNewToastRes(R.string.post_enroll_vote_create_tips)
        finish()
    }

    /**
     * The choice type is held only in the multiple button's selected flag.
     */
    private fun isMultipleSelected(): Boolean {
        return binding.tvVoteTypeMultiple.isSelected
    }

    /**
     * Shows the setting and applies the clamped starting count, 2 unless a value is given.
     */
    private fun showMaxChoiceSetting(initChoiceSize: Int = 2) {
        binding.clMaxChoiceSetting.visible()
        updateChoiceSize(initChoiceSize)
    }

    private fun disableEditing() {
        // Confirm stays enabled but unselected, so a tap reaches the toast handler. The text
        // fields lose focus ability but stay clickable for the same reason.
        binding.tvConfirm.setEnabled(true)
        binding.tvConfirm.isSelected = false
        binding.etVoteTitle.isFocusable = false
        binding.etVoteTitle.isClickable = true
        // 禁用编辑时降低透明度
        binding.llVoteType.alpha = 0.5f
        binding.scAddPicture.alpha=0.5f
        binding.tvAddOptionItem.alpha=0.5f
        binding.llChooseTime.alpha = 0.5f
        binding.tvRequireChoiceSize.isFocusable = false
        binding.tvRequireChoiceSize.isClickable = true
        binding.ivOptionDecrease.setEnabled(true)
        binding.ivOptionDecrease.isSelected = false
        binding.ivOptionIncrease.setEnabled(true)
        binding.ivOptionIncrease.isSelected = false
        // Consumes every touch so the switch never toggles, and shows the toast only on ACTION_UP,
        // once per tap.
        binding.scAddPicture.setOnTouchListener { _, event ->
            if(event.action==MotionEvent.ACTION_UP){
                this.showCannotEditToast()
            }
            true // 消耗事件，不再传递给开关
        }
        arrayListOf(
            binding.tvConfirm,
            binding.etVoteTitle,
            binding.tvVoteTypeSingle,
            binding.tvVoteTypeMultiple,
            binding.tvAddOptionItem,
            binding.ivOptionIncrease,
            binding.ivOptionDecrease,
            binding.tvRequireChoiceSize,
            binding.tvSelectDay1,
            binding.tvSelectDay3,
            binding.tvSelectDay7,
            binding.tvSelectDay30,
            binding.tvSelectCustom,
        ).forEach {
            // Each listed view now answers a click with the cannot-edit toast through a throttled
            // listener.
            it.setThrottledClickListener {
                this.showCannotEditToast()
            }
        }
        // Turns off dragging and editing in the adapter. The full rebind applies this to the rows
        // already shown.
        adapter.draggableModule.isDragEnabled = false
        adapter.editable = false
        adapter.notifyDataSetChanged()
    }

    private fun showCannotEditToast(){
        if(isVoteEnd){
            ToastHelper.showToastRes(R.string.post_vote_end_can_not_edit_vote_content)
        }else{
            ToastHelper.showToastRes(R.string.post_can_not_edit_vote_content)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores the result when no row is pending, no media came back, or the row index is no
        // longer in the list. The first medium replaces any existing image path, and the pending
        // index is cleared only after a success.
        if(requestCode==REQ_CODE_SELECT_IMAGE){
            if(pendingOptionIndex<0) {
                return
            }
            val medias = data?.getParcelableArrayListExtra<MediaItem>("medias")
            if(medias.isNullOrEmpty()){
                return
            }
            val optionState =
                adapter.data.getOrNull(pendingOptionIndex)
                    ?: return
            val state = optionState.data as VoteOptionItemState
            state.imagePath = null
            state.localItem = medias.first()
            adapter.notifyItemChanged(pendingOptionIndex)
            pendingOptionIndex =-1
        }
    }

    override fun onBackPressed() {
        // Read-only mode has nothing to lose, so back closes at once. Otherwise leaving needs
        // confirmation.
        if (!enableEdit) {
            finish()
            return
        }
        ConfirmDialogBuilder.create()
            .setTitleRes(R.string.post_edit_quit_content)
            .setPositiveTextRes(R.string.exit)
            .setNegativeTextRes(R.string.galtanor_cancel)
            .setPositiveCallback {
                finish()
            }.show(this@VoteCreateActivity)
    }

    /**
     * Takes the keyboard height as the root height minus the visible frame's bottom, and does
     * nothing while the title has focus. For example, a 2400 px root with a visible bottom of 1500
     * gives 900, which is over 800, so the content scrolls to 40dp.
     */
    private fun adjustScrollForKeyboard(root: View) {
        val rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = root.height
        val keyboardHeight = screenHeight - rect.bottom

        if (binding.etVoteTitle.hasFocus()) return

        if (keyboardHeight > screenHeight / 3) {
            // 键盘显示
            binding.nsContent.scrollY = 40.dp2px()
        } else {
            // 键盘隐藏
            binding.nsContent.scrollY = -40.dp2px()
        }
    }

    companion object {
        /**
         * Matches the picker request in onActivityResult; other request codes are ignored there.
         */
        private const val REQ_CODE_SELECT_IMAGE = 1000
        private const val KEY_SAVE_PENDING_OPTION_INDEX = "key_save_pending_option_index"
    }
}
