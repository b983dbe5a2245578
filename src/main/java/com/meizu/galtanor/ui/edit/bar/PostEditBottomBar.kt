/*
 * Drives the post editor's bottom toolbar. Taps on its buttons go to the item callback as BarItem
 * values, while the location row and the status chips go to the status and location callbacks. The
 * chip list is a local copy kept in step by handleRequest, after which renderChips rebuilds the
 * chip row and renderLocation rebuilds the location row. setEditorMode stores permission flags
 * that updateEditTypeVisibility combines with the edit type. The vote or enroll float window is
 * inflated from its stub on first use and hidden again whenever visibility is recomputed.
 */
package com.meizu.galtanor.ui.edit.bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.GaltanorViewEditSpecialFloatWindowBinding
import com.meizu.myplus.databinding.GaltanorItemEditStatusBinding
import com.meizu.myplus.databinding.GaltanorItemEditorBarBinding
import post.edit.EditAction
import post.edit.EditChip

/**
 * 发帖编辑页底部工具栏：功能按钮、圈子/话题/位置标签、推荐话题与投票/报名浮窗
 */
class PostEditBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * 工具栏上可点击的功能项
     */
    enum class BarItem {
        /**
         * Location is not bound through bindClick, because its row uses addLocationCallback
         * instead; SpecialEdit and SpecialCancel come only from the float window.
         */
        AddPicture, AddTopic, AtUser, EditType, Location, SpecialOption, Sticker,
        Vote, Enroll, AddProduct, DraftSelect, SpecialEdit, SpecialCancel
    }

    private val binding = GaltanorItemEditorBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until showFloatWindow first inflates the stub, and kept afterwards because a ViewStub
     * can be inflated only once.
     */
    private var floatBinding: GaltanorViewEditSpecialFloatWindowBinding? = null

    /** 当前展示的标签，与 PostEditViewModel.items 同步 */
    private val chips = mutableListOf<EditChip>()

    private var itemClickCallback: ((BarItem) -> Unit)? = null
    private var statusDeleteCallback: ((EditChip) -> Unit)? = null
    private var statusClickCallback: ((EditChip) -> Unit)? = null
    private var addLocationCallback: ((BarItem) -> Unit)? = null

    /**
     * Set only by setEditorMode and read by updateEditTypeVisibility; they say what the user may
     * add, not whether a vote or enrollment already exists.
     */
    var isVoteBarShown = false
        private set
    var isEnrollBarShown = false
        private set
    var isTimingEnabled = false
        private set
    private var isDraftEnabled = false
    /**
     * Only recorded here and mirrored to the sticker button's selected state; opening the panel is
     * left to the caller.
     */
    private var stickerOpen = false

    init {
        orientation = VERTICAL
        bindClick(binding.ivAddPicture, BarItem.AddPicture)
        bindClick(binding.ivAddTopic, BarItem.AddTopic)
        bindClick(binding.ivAtUser, BarItem.AtUser)
        bindClick(binding.ivEditType, BarItem.EditType)
        bindClick(binding.ivSpecialFunc, BarItem.SpecialOption)
        bindClick(binding.viewAddSticker, BarItem.Sticker)
        bindClick(binding.viewAddVote, BarItem.Vote)
        bindClick(binding.viewAddEnroll, BarItem.Enroll)
        bindClick(binding.viewAddProduct, BarItem.AddProduct)
        bindClick(binding.viewDraftSelect, BarItem.DraftSelect)
        val locationClick = OnClickListener {
            // 已选位置时点击打开位置标签，否则走添加位置
            val location = chips.firstOrNull { it.isLocation }
            if (location != null) {
                statusClickCallback?.invoke(location)
            } else {
                addLocationCallback?.invoke(BarItem.Location)
            }
        }
        // The whole row, its icon and its text share one handler, so any tap on the row behaves
        // the same.
        binding.clAddress.setOnClickListener(locationClick)
        binding.ivLocation.setOnClickListener(locationClick)
        binding.tvLocation.setOnClickListener(locationClick)
        // The trailing icon removes the current location chip through the delete callback, and
        // does nothing when no location is set.
        binding.ivLocationArrow.setOnClickListener {
            chips.firstOrNull { it.isLocation }?.let { statusDeleteCallback?.invoke(it) }
        }
        // Shows the add-location prompt before any chip has arrived.
        renderLocation()
    }

    private fun bindClick(view: View, item: BarItem) {
        // Reads the field at tap time, so a callback set after init still takes effect.
        view.setOnClickListener { itemClickCallback?.invoke(item) }
    }

    fun setItemClickCallback(callback: (BarItem) -> Unit) {
        itemClickCallback = callback
    }

    fun setStatusDeleteCallback(callback: (EditChip) -> Unit) {
        statusDeleteCallback = callback
    }

    fun setStatusClickCallback(callback: (EditChip) -> Unit) {
        statusClickCallback = callback
    }

    fun setAddLocationCallback(callback: (BarItem) -> Unit) {
        addLocationCallback = callback
    }

    /**
     * 按编辑类型与用户权限决定展示哪些功能项
     */
    fun setEditorMode(
        editType: String,
        voteEnabled: Boolean,
        enrollEnabled: Boolean,
        timingEnabled: Boolean,
        draftEnabled: Boolean
    ) {
        // The flags are stored before the visibility pass below because that pass reads them.
        isVoteBarShown = voteEnabled
        isEnrollBarShown = enrollEnabled
        isTimingEnabled = timingEnabled
        isDraftEnabled = draftEnabled
        updateEditTypeVisibility(editType)
    }

    /**
     * Reuses the flags from the last setEditorMode call; before any such call they are all false.
     */
    fun setEditType(editType: String) {
        updateEditTypeVisibility(editType)
    }

    /**
     * 长文可以插入商品、设置字体、添加投票/报名；动态只有图片、话题、@用户等基础项。
     * 同时收起投票/报名浮窗。
     */
    fun updateEditTypeVisibility(editType: String) {
        val isArticle = editType == "article"
        binding.ivEditType.isVisible = isArticle
        binding.viewAddProduct.isVisible = isArticle
        binding.viewAddVote.isVisible = isArticle && isVoteBarShown
        binding.viewAddEnroll.isVisible = isArticle && isEnrollBarShown
        // Example: an article with vote and enroll both off but timing on still shows the special
        // button, while a non-article with timing off hides it.
        binding.ivSpecialFunc.isVisible = (isArticle && (isVoteBarShown || isEnrollBarShown)) || isTimingEnabled
        binding.viewDraftSelect.isVisible = isDraftEnabled
        if (!isArticle) {
            // Non-articles have no font button, so the font panel closes along with it.
            setFontEditStatus(false)
        }
        // Hidden on every recompute, so after a type switch a caller that still has a vote or
        // enrollment must call showFloatWindow again.
        floatBinding?.root?.isVisible = false
    }

    /**
     * Ids of containers inside this bar where the host places its own content: the hot topics and
     * the extra panel that setFontEditStatus opens.
     */
    fun getRecommendContainerId(): Int = R.id.fl_hot_topics

    fun getExtraContentContainerId(): Int = R.id.fl_extra_content

    /**
     * 键盘弹出时展示推荐话题等附加信息
     */
    fun setExtraInfoOpen(open: Boolean) {
        binding.llExtraInfo.isVisible = open
        binding.flHotTopics.isVisible = open
    }

    /**
     * Selects the edit-type button, shows its indicator and opens the extra content container
     * together.
     */
    fun setFontEditStatus(open: Boolean) {
        binding.ivEditType.isSelected = open
        binding.viewFontIndicator.isVisible = open
        binding.flExtraContent.isVisible = open
    }

    fun isStickerOpen(): Boolean = stickerOpen

    fun setStickerOpenStatus(open: Boolean) {
        stickerOpen = open
        binding.viewAddSticker.isSelected = open
    }

    /**
     * 已添加投票/报名时展示的浮窗：点击编辑，关闭按钮删除
     */
    fun showFloatWindow(title: String?, @DrawableRes iconRes: Int, animate: Boolean = true) {
        // On the first call this sets the stub's layout, inflates it and binds the click handlers
        // once; later calls reuse the stored binding.
        val floatView = floatBinding ?: run {
            binding.vsFloatWindow.layoutResource = R.layout.galtanor_view_edit_special_float_window
            GaltanorViewEditSpecialFloatWindowBinding.bind(binding.vsFloatWindow.inflate()).also {
                it.root.setOnClickListener { itemClickCallback?.invoke(BarItem.SpecialEdit) }
                it.ivClose.setOnClickListener { itemClickCallback?.invoke(BarItem.SpecialCancel) }
                floatBinding = it
            }
        }
        floatView.tvTitle.text = title.orEmpty()
        // The icon is applied as the view's background, not as an image source.
        floatView.viewIcon.setBackgroundResource(iconRes)
        floatView.root.isVisible = true
        if (animate) {
            // Fades in from fully transparent; passing false shows the window at once.
            floatView.root.alpha = 0f
            floatView.root.animate().alpha(1f).start()
        }
        // 已有投票/报名时不能再添加
        binding.viewAddVote.isVisible = false
        binding.viewAddEnroll.isVisible = false
    }

    /**
     * 同步 PostEditViewModel 发出的标签变化
     */
    fun handleRequest(action: EditAction) {
        when (action) {
            is EditAction.ItemsLoaded -> {
                // Replaces the whole list with the view model's items.
                chips.clear()
                chips.addAll(action.items)
            }
            is EditAction.ItemInserted -> chips.add(action.index.coerceIn(0, chips.size), action.item)
            is EditAction.ItemChanged -> {
                // Out-of-range indices are ignored here and in removal, while an insert index is
                // clamped, so inserting at 10 into three chips appends at position 3.
                if (action.index in chips.indices) chips[action.index] = action.item
            }
            is EditAction.ItemRemoved -> {
                if (action.index in chips.indices) chips.removeAt(action.index)
            }
            is EditAction.ItemAppended -> {
                // 位置只有一个：追加前移除旧的位置，null 表示清除位置
                chips.removeAll { it.isLocation }
                action.item?.let { chips.add(it) }
            }
        }
        // Every request rebuilds the whole chip row, whatever changed.
        renderChips()
    }

    private fun renderChips() {
        val inflater = LayoutInflater.from(context)
        // Views are recreated on each call, so each listener captures its own chip object.
        binding.llStatus.removeAllViews()
        // The location chip appears only in the location row, never among these chips.
        chips.filter { !it.isLocation }.forEach { chip ->
            val item = GaltanorItemEditStatusBinding.inflate(inflater, binding.llStatus, false)
            item.tvSelectInfo.text = chip.text
            // Zero means unset for the colour, the icon and the background, leaving the layout's
            // defaults in place.
            if (chip.textColor != 0) {
                item.tvSelectInfo.setTextColor(chip.textColor)
            }
            if (chip.icon != 0) {
                item.viewLabelIcon.setBackgroundResource(chip.icon)
            }
            if (chip.backgroundRes != 0) {
                item.llContent.setBackgroundResource(chip.backgroundRes)
            }
            item.viewDelete.isVisible = chip.deletable
            // Both the small delete icon and its larger touch area call the delete callback.
            item.deleteDelegate.isVisible = chip.deletable
            item.deleteDelegate.setOnClickListener { statusDeleteCallback?.invoke(chip) }
            item.viewDelete.setOnClickListener { statusDeleteCallback?.invoke(chip) }
            item.root.setOnClickListener { statusClickCallback?.invoke(chip) }
            binding.llStatus.addView(item.root)
        }
        // The chip area is hidden when there is only a location chip or no chip at all.
        binding.flStatusParent.isVisible = binding.llStatus.childCount > 0
        renderLocation()
    }

    private fun renderLocation() {
        val location = chips.firstOrNull { it.isLocation }
        // With no location chip the row shows the add-location prompt, and the arrow's selected
        // state marks that a location is set.
        binding.tvLocation.text = location?.text ?: context.getString(R.string.post_edit_add_location)
        binding.ivLocationArrow.isSelected = location != null
    }
}
