/*
 * Shows a vote card with a title, a status line giving the voter count and time, one row per vote
 * option, an expand bar and a confirm button. bind stores the VoteDetailModel and sets the button
 * and expand bar. It then calls populateOptions, which recycles the old option rows and builds new
 * ones through createOptionView; each row carries its VoteOptionItemState and BindingCompact as
 * view tags. Option clicks are handled only when the isCustomInteract attribute is set: they write
 * choose back into the model, and the confirm button hands the chosen items to SelectionCallback.
 * toggleExpand adds or removes the rows past the third, and markAsVoted rebinds the existing rows
 * to show results.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.meizu.galtanor.databinding.GaltanorItemPostVoteWidgetCardBinding
import com.meizu.galtanor.ui.edit.vote.model.VoteDetailModel
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.setEndPadding
import com.meizu.myplusbase.utils.setStartPadding
import com.meizu.myplusbase.utils.setVisible as setVisibleIf
import com.cyderix.dreamcar.R

import app.image.ImageResizeFormat

import app.banner.ImageLoader
import app.banner.PostUtil

import app.util.getStringRes

import app.util2.sizeOrZero
import app.util2.setGone
import app.util2.setVisible
import app.util2.setThrottledClickListener
import app.util2.showViewToast

import imagepreview.ImagePreviewLauncher

import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

class VoteOptionChooseCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Views of the card layout, inflated into this LinearLayout in init; the option rows are
     * inserted among its children.
     */
    private val binding: GaltanorItemPostVoteWidgetCardBinding
    private var eventCallback: SelectionCallback? = null
    /**
     * Model from the last bind call; while it is null, toggleExpand and markAsVoted do nothing.
     */
    private var detailModel: VoteDetailModel? = null

    /**
     * True while every option row is shown and false while only the first three are; bind sets it,
     * and toggleExpand flips it after each successful add or remove.
     */
    private var isCollapsed = false
    /**
     * FIFO pool of row bindings, filled by recycleOptionViews and drained by obtainBinding; rows
     * removed by toggleExpand are not put here.
     */
    private val bindingPool = mutableListOf<BindingCompact>() // item 被 remove 后缓存
    /**
     * Rows built by the last populateOptions call; toggleExpand clears it.
     */
    private val optionViewList = mutableListOf<View>() // 记录 item view
    private val itemTopMargin = dimenPx(R.dimen.convert_36px)
    /**
     * Read once from the styleable in init; when false, rows get no click listener, use the
     * text-only style, and the confirm button is hidden on bind.
     */
    private var isCustomInteract: Boolean = false

    companion object {
        /**
         * Number of rows shown while collapsed; bind, populateOptions and toggleExpand also use
         * the literal 3 for the same limit.
         */
        private const val DefaultOptionShowMaxSize = 3
    }

    /**
     * Reads the selection from the model, not from the views, so chosen options hidden while
     * collapsed still count; the confirm click passes this list to onSelectionConfirmed.
     */
    private fun getCurrentSelection(): List<VoteOptionItemState> {
        val result = mutableListOf<VoteOptionItemState>()
        detailModel?.voteOptions.orEmpty().forEach {
            if (it.choose == true) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * 获取选中个数
     */
    private fun getSelectCount(): Int {
        // Counts only attached option rows, so rows hidden by collapsing are left out;
        // onOptionClick expands first, so all rows exist by the time it counts.
        return children.count {
            it is VoteOptionChooseChildRoot && it.isSelected
        }
    }

    /**
     * 创建投票项 View
     */
    private fun createOptionView(
        itemDetailModel: VoteDetailModel,
        itemOptionModel: VoteOptionItemState
    ): View {
        // An option has a picture when it has a local item or a non-blank imagePath; a pooled
        // binding keeps the hasPic it was created with, so visibility is set again on the next
        // line.
        val hasPic = itemOptionModel.localItem != null || itemOptionModel.imagePath?.trim().isNullOrEmpty().not()
        val itemBinding = obtainBinding(hasPic)
        itemBinding.picView?.setVisibleIf(hasPic)

        // A remote imagePath wins over a local item; with neither, the old drawable of a reused
        // row is cleared.
        if (itemOptionModel.imagePath.isNullOrEmpty().not()) {
            ImageLoader.loadWithCallback(
                itemBinding.picView!!,
                itemOptionModel.imagePath,
                ImageResizeFormat.RESIZE_FORMAT_WEBP_BIG.value
            )
        } else if (itemOptionModel.localItem != null) {
            ImageLoader.loadWithCallback(
                itemBinding.picView!!,
                itemOptionModel.getDisplayPath()
            )
        } else {
            itemBinding.picView?.setImageDrawable(null)
        }
        // 选中状态
        if (itemOptionModel.choose == true && itemDetailModel.phaseState == "has_vote") {
            // For not_vote rows this is the final icon state; for other phases bindOptionState
            // below sets the icon again from choose alone.
            itemBinding.selectedIcon?.setVisible()
        } else {
            itemBinding.selectedIcon?.setGone()
        }
        // 储存选项状态 & 处理元素状态
        itemBinding.rootView.setTag(R.id.vote_option_data, itemOptionModel)
        itemBinding.childRoot.isSelected = itemOptionModel.choose == true
        itemBinding.titleView.text = itemOptionModel.content
        bindOptionState(itemBinding, itemDetailModel, false)
        // 可交互时, 点击投票项
        if (isCustomInteract) {
            // A row reused from the pool keeps its earlier listener until this one replaces it;
            // isCustomInteract is only assigned in init, so every row of a card gets one.
            itemBinding.childRoot.setOnClickListener { childRoot ->
                onOptionClick(itemOptionModel, itemBinding)
            }
        }
        // 点击查看大图
        itemBinding.picView?.setThrottledClickListener {
            // Options without an imagePath add an empty entry, so list positions match voteOptions
            // and the index found below; when voteOptions is null the click does nothing.
            val previewImageList = itemDetailModel.voteOptions
                ?.map { optionItem ->
                    optionItem.imagePath ?: ""
                } // 需要预览的大图
                ?: return@setThrottledClickListener

            val previewImageView = itemBinding.picView
            // 预览大图
            val imageIndex = itemDetailModel.voteOptions.orEmpty().indexOf(itemOptionModel)
            ImagePreviewLauncher.showPreview(previewImageList, imageIndex, previewImageView!!)
        }
        return itemBinding.rootView
    }

    /**
     * Rebinds the card to detailModel; collapsed is ignored once the user has voted, and rows are
     * limited to three only when there are more than three options.
     */
    fun bind(
        detailModel: VoteDetailModel,
        collapsed: Boolean,
    ) {
        this.detailModel = detailModel
        val shouldCollapse = collapsed && !detailModel.isVoted
        val isVoteConfirmActive = detailModel.hasChosenOption() // 是否选中选项
        // 草稿箱状态
        if (detailModel.isDraft) {
            // Draft cards show a disabled confirm button; its final visibility is decided by the
            // isCustomInteract check further down.
            binding.tvVoteConfirm.setVisible()
            binding.tvVoteConfirm.isEnabled = false
            binding.tvVoteConfirm.setText(R.string.post_vote_confirm)
        }
        // 后端数据
        else {
            // has_vote shows the already-voted text; not_vote enables the button only when the
            // model already has a chosen option, and every other phase leaves it disabled.
            if (detailModel.phaseState == "has_vote") {
                binding.tvVoteConfirm.setVisible()
                binding.tvVoteConfirm.isEnabled = false
                binding.tvVoteConfirm.setText(R.string.post_vote_already)
            } else {
                if (detailModel.phaseState == "not_vote" && isVoteConfirmActive) {
                    binding.tvVoteConfirm.setVisible()
                    binding.tvVoteConfirm.isEnabled = true
                    binding.tvVoteConfirm.setText(R.string.post_vote_confirm)
                } else if (detailModel.phaseState == "event_overdue") {
                    // 投票已结束
                    binding.tvVoteConfirm.setVisible()
                    binding.tvVoteConfirm.isEnabled = false
                    binding.tvVoteConfirm.setText(R.string.post_vote_confirm)
                } else {
                    binding.tvVoteConfirm.setVisible()
                    binding.tvVoteConfirm.isEnabled = false
                    binding.tvVoteConfirm.setText(R.string.post_vote_confirm)
                }
            }
        }

        // 选项多于三项时收起
        if (shouldCollapse && detailModel.voteOptions.sizeOrZero() > 3) {
            // Collapsed case: the expand bar appears with its arrow rotation reset, and
            // isCollapsed is false so the next toggleExpand adds rows. Example: 5 options,
            // collapsed true and not voted gives 3 rows and the bar.
            binding.llVoteExpand.setVisible()
            binding.tvVoteConfirm.setGone() // 未展开时不展示按钮
            isCollapsed = false
            binding.tvVoteExpand.text = getStringRes(R.string.check_all_items)
            binding.ivVoteExpand.setRotation(0f)
        } else {
            // All rows will be shown, so a toggleExpand call would remove rows.
            isCollapsed = true
            binding.llVoteExpand.setGone()
        }

        // 如果不可交互状态, 隐藏掉按钮
        if (isCustomInteract) {
            // Overrides the visibility set above, including the setGone for a collapsed card; the
            // enabled state and text stay as set.
            binding.tvVoteConfirm.setVisible()
        } else {
            binding.tvVoteConfirm.setGone()
        }

        // multiple == 1 selects the multi-choice prefix and, in onOptionClick, the max-choice
        // limit; any other value is handled as single choice.
        val isSelectSingle = (detailModel.multiple == 1) // 多选为1, 单选为0
        val multipleSelectedTip = if (isSelectSingle) "【多选】" else "【单选】"
        binding.tvVoteTitle.text = multipleSelectedTip + (detailModel.voteTitle ?: "")
        updateVoteInfo(detailModel)
        // Rows are built last, after the button, expand bar and texts are set.
        populateOptions(detailModel, shouldCollapse)
    }

    /**
     * 展开/收起
     */
    fun toggleExpand() {
        // Needs a prior bind; does nothing for a model with no options.
        val itemDetailModel = detailModel ?: return
        val itemOptionList = itemDetailModel.voteOptions

        if (itemOptionList.isNullOrEmpty()) return

        var lastViewIndex = -1 // 最后一个 item view 的下标
        var viewCount = 0 // item view 总数
        // Scans from the end: lastViewIndex becomes the highest child index holding an option row,
        // and viewCount the number of such rows.
        for (index in childCount - 1 downTo 0) {
            val child = getChildAt(index)
            if (child is VoteOptionChooseChildRoot) {
                if (lastViewIndex == -1) {
                    lastViewIndex = index
                }
                viewCount++
            }
        }

        if (lastViewIndex < 0 || viewCount > itemOptionList.size) return // 没有 item, 或者 view 数量超过 item

        optionViewList.clear()

        if (isCollapsed) {
            // 需要收起的数量
            val collapsedCount = viewCount - 3
            // Assumes the rows are contiguous children. Example: rows at indexes 1..5 give
            // lastViewIndex 5, collapsedCount 2 and removeTopIndex 4, so children 4 and 5 go and
            // rows 1..3 stay.
            val removeTopIndex = lastViewIndex - collapsedCount + 1

            if (removeTopIndex < 0 || collapsedCount <= 0) {
                return
            }

            // Removed rows are not returned to bindingPool; expanding again builds them through
            // createOptionView.
            removeViews(removeTopIndex, collapsedCount)

            // 修改 text 文案
            binding.tvVoteExpand.text = getStringRes(R.string.check_all_items)
            binding.ivVoteExpand.setRotation(0f)
        } else {
            // 需要展开的数量
            val expandedCount = itemOptionList.size - 3

            if (expandedCount <= 0) {
                return
            }
            var originAddedCount = 0

            // Rows for options at index 3 and above are built fresh.
            for (index in itemOptionList.indices) {
                if (index < DefaultOptionShowMaxSize) {
                    continue
                }
                val expandedItemView = createOptionView(itemDetailModel, itemOptionList[index])
                // The cast holds because obtainBinding inflates with this as parent, which gives
                // LinearLayout margin params.
                val itemMarginParam =
                    expandedItemView.layoutParams as ViewGroup.MarginLayoutParams
                itemMarginParam.topMargin = itemTopMargin
                // Incrementing before addView places each row right after the previous one.
                // Example: rows at 1..3 give lastViewIndex 3; with five options, option 3 goes to
                // index 4 and option 4 to index 5.
                originAddedCount++
                addView(
                    expandedItemView, originAddedCount + lastViewIndex
                )
            }

            // 修改 text 文案
            binding.tvVoteExpand.text = getStringRes(R.string.post_vote_item_collapse)
            binding.ivVoteExpand.setRotation(-90f)
        }
        // Reached only after rows were removed or added; the early returns leave the flag
        // unchanged.
        isCollapsed = !isCollapsed
    }

    /**
     * view 复用池
     */
    private fun obtainBinding(hasPic: Boolean): BindingCompact {
        val binding = bindingPool.removeFirstOrNull()
        // The pool is taken from the front, so bindings come back in the order recycleOptionViews
        // added them, and hasPic matters only for a new instance. Inflating with this as parent
        // and attachToRoot false gives the view layout params without attaching it;
        // populateOptions and toggleExpand add it.
        return binding ?: LayoutInflater.from(context).inflate(
            R.layout.galtanor_item_post_vote_option_item, this, false
        ).let {
            BindingCompact(it, hasPic) // 新实例
        }
    }

    /**
     * 投票项点击事件
     */
    private fun onOptionClick(
        optionItem: VoteOptionItemState, itemBinding: BindingCompact
    ) {
        // 回调返回 true 时不处理点击
        if (eventCallback?.isConfirmEnabled() == true) {
            // A callback whose isConfirmEnabled returns true blocks every option click; without a
            // callback, clicks go on.
            return
        }

        // 是否收起
        val isCollapsed = isCollapsed

        // 未全部展开时, 点击选项先展开
        if (!isCollapsed) {
            // While only three rows are shown, the first click just expands, so later counts see
            // every row.
            toggleExpand()
            return
        }

        // Selections change only in the not_vote phase.
        if (detailModel?.phaseState != "not_vote") return
        val targetCardView = itemBinding.childRoot
        val currentChooseCount = getSelectCount() // 当前选中的数量
        val optionTotalSize = detailModel?.voteOptions?.size ?: 0 // 选项总数
        // A null or 0 maxChoice both fall back to the option count minus one. Example: 5 options
        // with maxChoice 0 gives a limit of 4.
        var maxOptionCount = detailModel?.maxChoice.run {
            this ?: optionTotalSize - 1
        } // 最大选中数
        if (maxOptionCount == 0) {
            maxOptionCount = optionTotalSize - 1
        }
        // 非单选才有最大选中 tip
        val isSelectSingle = (detailModel?.multiple == 1)
        // The limit applies only when multiple is 1 and only to selecting another row; deselecting
        // never hits it.
        if (isSelectSingle && currentChooseCount >= maxOptionCount && !targetCardView.isSelected) {
            showViewToast(
                getStringRes(R.string.vote_option_reach_max, "$maxOptionCount")
            )
            return
        }
        // 当前状态
        targetCardView.isSelected = !targetCardView.isSelected
        // 选中状态切换时同步更新数据层状态
        optionItem.choose = targetCardView.isSelected
        itemBinding.titleView.isActivated = detailModel?.phaseState != "not_vote"

        // For any multiple other than 1, the clicked row stays the only selection: other rows and
        // their model items are cleared, in the views and in voteOptions both.
        if (!isSelectSingle) {
            // 单选
            for (index in 0 until childCount) {
                val child = children.toList()[index]
                if (child is VoteOptionChooseChildRoot && child !== targetCardView) {
                    child.isSelected = false
                }
            }
            detailModel?.voteOptions?.forEach {
                if (it !== optionItem) {
                    it.choose = false
                }
            }
        }

        // The confirm button follows the count of selected rows: disabled at 0, enabled and shown
        // otherwise. For example, deselecting the only single-choice row disables it.
        val targetSelectCount = getSelectCount()
        if (targetSelectCount == 0) {
            binding.tvVoteConfirm.isEnabled = false
        } else {
            if (detailModel?.phaseState == "not_vote") {
                binding.tvVoteConfirm.isEnabled = true
                binding.tvVoteConfirm.setVisible()
            }
        }
    }

    /**
     * 回收的时候，需要回收的是已挂在的 view
     */
    private fun recycleOptionViews() {
        // Rows are found by type and their bindings by tag; each binding is pooled, then its row
        // is removed from the layout.
        val itemViewList = children.toList().filterIsInstance<VoteOptionChooseChildRoot>().toList()
        itemViewList.forEach {
            val recycleBinding = it.getTag(R.id.vote_option_binding) as BindingCompact
            bindingPool.add(recycleBinding)
            removeView(recycleBinding.rootView)
        }
    }

    /**
     * 将模块标记为已投票，更新 UI 展示
     */
    fun markAsVoted() {
        // Needs a prior bind; the rows show results only if the model's phaseState is no longer
        // not_vote by now, because bindOptionState branches on it.
        val itemDetailModel = detailModel ?: return
        binding.tvVoteConfirm.setVisible()
        binding.tvVoteConfirm.isEnabled = false
        binding.tvVoteConfirm.setText(R.string.post_vote_already)

        updateVoteInfo(itemDetailModel)
        children.forEach {
            if (it !is VoteOptionChooseChildRoot) return@forEach
            val itemBinding = it.getTag(R.id.vote_option_binding) as BindingCompact
            // Passing true starts the progress animation for rows that have votes.
            bindOptionState(itemBinding, itemDetailModel, true)
        }
    }

    /**
     * 生成投票选项 UI
     */
    private fun populateOptions(detailModel: VoteDetailModel, collapse: Boolean) {
        // Old rows go to the pool first, so createOptionView can reuse their bindings.
        recycleOptionViews()

        val optionList = detailModel.voteOptions ?: return

        optionViewList.clear()

        // When collapse is set, only indexes 0..2 get rows.
        optionList.forEachIndexed { index, voteOptionItemState ->
            if (collapse && index >= 3) return@forEachIndexed
            val itemView = createOptionView(detailModel, voteOptionItemState)
            optionViewList.add(itemView)
        }

        // Reverse order with a fixed index 1 keeps the option order. Example: for rows A, B and C,
        // C goes to 1, then B to 1, then A to 1, giving A, B, C at indexes 1..3.
        for (viewIndex in optionViewList.indices.reversed()) {
            val itemMarginParam =
                optionViewList[viewIndex].layoutParams as ViewGroup.MarginLayoutParams
            itemMarginParam.topMargin = itemTopMargin
            addView(optionViewList[viewIndex], 1)
        }
    }

    /**
     * Sets a row's style, progress and count for the current phase; createOptionView calls it
     * without animation and markAsVoted with it.
     */
    private fun bindOptionState(itemBinding: BindingCompact, detailModel: VoteDetailModel, animate: Boolean) {
        val voteOptionItem =
            itemBinding.childRoot.getTag(R.id.vote_option_data) as VoteOptionItemState
        // Before voting, the row shows no count or progress; isCustomInteract picks the multi- or
        // single-choice style, otherwise the row is text only.
        if (detailModel.phaseState == "not_vote") {
            if (isCustomInteract) {
                if (detailModel.multiple == 1) {
                    itemBinding.childRoot.setMultiChoiceStyle()
                } else {
                    itemBinding.childRoot.setSingleChoiceStyle()
                }
            } else {
                itemBinding.childRoot.setEmptyStyle() // 仅展示文本
            }
            // 文字置空
            itemBinding.countView.text = null
            itemBinding.childRoot.setVoteTargetProgress(0f)
            itemBinding.titleView.isActivated = false
        } else {
            // 展示投票结果
            if (voteOptionItem.voters > 0 && detailModel.totalVoters > 0) {
                // Share of all voters. Example: 3 of 12 voters gives 0.25; with no votes, progress
                // is 0 and no animation is started.
                val progress = voteOptionItem.voters.toFloat() / detailModel.totalVoters
                itemBinding.childRoot.setVoteTargetProgress(progress)
                if (animate) {
                    itemBinding.childRoot.startProgressAnimation()
                }
            } else {
                itemBinding.childRoot.setVoteTargetProgress(0f)
            }
            itemBinding.countView.text = PostUtil.formatCount(voteOptionItem.voters)
            itemBinding.titleView.isActivated = voteOptionItem.choose == true
            // For any phase other than not_vote, this decides the chosen icon by choose alone,
            // overriding the has_vote check in createOptionView.
            itemBinding.selectedIcon?.setVisibleIf(voteOptionItem.choose == true)
            itemBinding.childRoot.setEmptyStyle()
        }
    }

    private fun updateVoteInfo(data: VoteDetailModel) {
        // Formatted voter count, later located in infoText so it can be highlighted.
        val text = PostUtil.formatCount(data.voters)
        // event_overdue shows the completed template; every other phase shows the remaining-time
        // template.
        val infoText = if (data.phaseState == "event_overdue") { // 投票已结束
            getStringRes(
                R.string.post_vote_state_complete_info,
                text,
                getStringRes(R.string.post_vote_state_complete_status)
            )
        } else {
            getStringRes(
                R.string.post_vote_state_remain_info,
                text,
                PostUtil.formatElapsedTime(data.voteOverdue, data.receiveTime)
            )
        }

        val spannableString = SpannableString(infoText)
        try {
            // indexOf gives the first match; if the text is absent it returns -1 and setSpan
            // throws. The catch absorbs this, leaving the text shown with fewer or no highlights.
            val startIndex = infoText.indexOf(text)
            val endIndex = startIndex + text.length
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF3C2C")),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            if (data.phaseState != "event_overdue") {
                // Located by searching infoText, so it is highlighted only when this call returns
                // the same text as the one formatted into the template above.
                val separator = PostUtil.formatElapsedTime(data.voteOverdue, data.receiveTime)
                val sStartIndex = infoText.indexOf(separator)
                val sEndIndex = sStartIndex + separator.length
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF3C2C")),
                    sStartIndex,
                    sEndIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvVoteInfo.text = spannableString
    }

    /**
     * Replaces any earlier callback; without one, the confirm click does nothing and option clicks
     * are never blocked.
     */
    fun setEventCallback(callback: SelectionCallback) {
        eventCallback = callback
    }

    /**
     * 使用 View 的 Tag 保存避免不必要的查询
     */
    private class BindingCompact(
        val rootView: View,
        val hasPic: Boolean,
    ) {
        /**
         * Views are looked up once per inflated row; the picture and chosen icon may be absent
         * from the layout, while the title and count must exist.
         */
        val picView: ImageView? = rootView.findViewById(R.id.iv_vote_img)
        val titleView: TextView = rootView.findViewById<TextView>(R.id.tv_vote_item)!!
        val countView: TextView = rootView.findViewById<TextView>(R.id.tv_vote_count)!!
        val selectedIcon: ImageView? = rootView.findViewById(R.id.iv_user_selected)
        /**
         * The row layout's root must be a VoteOptionChooseChildRoot; getSelectCount,
         * recycleOptionViews and toggleExpand find rows by that type.
         */
        val childRoot: VoteOptionChooseChildRoot = rootView as VoteOptionChooseChildRoot

        init {
            // This tag lets recycleOptionViews and markAsVoted get the binding back from a child
            // view.
            rootView.setTag(R.id.vote_option_binding, this)
            if (hasPic) {
                picView?.setVisible()
            } else { // 如果没有图片, 就隐藏
                picView?.setGone()
            }
        }
    }

    /**
     * 自定义可交互的投票回调
     */
    interface SelectionCallback {
        /**
         * Receives the model items with choose set when the confirm button is clicked.
         */
        fun onSelectionConfirmed(selection: List<VoteOptionItemState>)
        /**
         * Returning true makes onOptionClick ignore every option click.
         */
        fun isConfirmEnabled(): Boolean
    }

    /**
     * Attribute index 0 of the styleable sets isCustomInteract, default false.
     */
    init {
        val array =
            context.theme.obtainStyledAttributes(attrs, MemberLayoutStyleable.VoteOptionChooseCardView, 0, 0)
        // 默认为false，即默认非自定义交互
        isCustomInteract = array.getBoolean(0, false)

        orientation = VERTICAL
        setBackgroundResource(R.drawable.galtanor_bg_item_post_vote)
        val padding = dimenPx(R.dimen.galtanor_common_padding_horizon)
        setStartPadding(padding)
        setEndPadding(padding)

        // Its views are added before any option row exists; populateOptions then inserts rows from
        // child index 1.
        binding =
            GaltanorItemPostVoteWidgetCardBinding.inflate(LayoutInflater.from(context), this)


        // Sends the model's selection as read at click time.
        binding.tvVoteConfirm.setThrottledClickListener {
            eventCallback?.onSelectionConfirmed(getCurrentSelection())
        }
        // 展开/收起点击事件
        binding.llVoteExpand.setThrottledClickListener {
            toggleExpand()
        }
    }

}
