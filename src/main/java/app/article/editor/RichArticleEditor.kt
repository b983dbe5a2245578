/*
 * Coordinates a list-based article editor. It owns the shared list of item wrappers and hands it
 * to an adapter set on the container. Paragraphs are split, merged, inserted and removed through
 * that adapter. Focus is kept in one FocusPosition object that every paragraph, media, spacer and
 * product block created here receives, so the index written before an adapter change is the one
 * the rebuilt rows read. Row callbacks (focus, click, long click, span click, text edits) arrive
 * through RichEditorListener and are either turned into list edits or forwarded to an optional
 * ArticleEditListener. Formatting toggles and mention, link and topic insertions act on the
 * focused text field, or on the last cached one.
 */
package app.article.editor

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import app.editor.render.EditorConfig
import app.editor.render.PostItem
import app.gallery.MediaType2 as MediaType
import app.mention.LinkSpan
import app.mention.MentionEditor
import app.mention.TopicLinkSpan
import app.util2.KeyboardUtils
import app.util2.ScreenUtils
import app.util2.ViewUtil
import app.util2.logDebug
import app.util2.logError
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplus.func.editor.widgets.RichWidgetEditText
import com.meizu.galtanor.ui.edit.article.ArticleEditWidgetContainer
import com.meizu.galtanor.ui.edit.article.ArticleItemEditAdapter
import com.meizu.myplusbase.net.bean.StoreProductItem
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.utils.dimenPx as dimenToPx
import com.meizu.myplusbase.utils.dp as dpToPx
import com.cyderix.dreamcar.R
import editor.model.CoverMediaBlock
import editor.model.EditorBlock
import editor.model.FocusPosition
import editor.model.MediaBlock
import editor.model.ParagraphType
import editor.model.ProductBlock
import editor.model.SpacerBlock
import editor.model.TextParagraph
import richtext.span.SelectionState
import richtext.view.SpanClickable
import store.item.model.ViewDataWrapper

/**
 * 1、富文本组件状态数据维护
 * 2、Item组件增加删除管理
 * 3、所有的输入操作必须经过组件实现
 * 4、监听子View的变化，并导出数据
 * 5、全局组件操作
 */
class RichArticleEditor(private val richConfig: EditorConfig,
                        private val container: ArticleEditWidgetContainer,
                        private val editItems: MutableList<ViewDataWrapper>) : RichEditorListener {

    /**
     * Host callbacks: taps on link spans, focus changes of any row together with its wrapper, and
     * content changes fired by setItems and by every editable change.
     */
    interface ArticleEditListener {
        fun onLinkSpanClicked(linkSpan: LinkSpan, widget: RichWidgetEditText)
        fun onItemFocusChanged(focus: Boolean, widget: View, item: ViewDataWrapper)
        fun onContentChanged()
    }


    private var listener: ArticleEditListener? = null

    private val adapter: ArticleItemEditAdapter = ArticleItemEditAdapter(this)

    private var activity: Activity? = null

    /**
     * Row views keyed by the adapter position they had when clicked. Keys are not shifted when
     * rows are added or removed. getFocusInfo falls back to this when no child holds focus.
     */
    private val widgetViews = SparseArray<View>()

    /**
     * Last text field that gained focus, or the first one clicked. Insertions use it when the
     * container no longer holds focus.
     */
    private var focusedEditText: RichWidgetEditText? = null

    /**
     * Shared focus record, where -1 means no row is focused. This same instance is passed to every
     * block this class creates.
     */
    private val focusTracker = FocusPosition().apply {
        focusIndex = -1
    }

    /**
     * Tracks text fields registered in onItemClick. Its count listener is supplied through
     * setHeightCallback.
     */
    private val spanHelper = SpanCountWatcher(editItems)

    /**
     * Attaching the adapter here lets the container render editItems as soon as the editor exists.
     * The panel touch callback is installed once.
     */
    init {
        container.adapter = adapter
        setupClickCallback()
    }

    fun containsCardItem() : Boolean {
        // True when any adapter row has view type 158.
        return adapter.data.any { it.viewType == 158 }
    }
    /**
     * Scrolls the container so the cursor line of the focused EditText stays above the bottom bar.
     * height is an extra offset added to the cursor top. A negative height, a missing activity or
     * a non-EditText focus does nothing.
     */
    fun scrollToCursor(height: Int){
        if (height < 0) return
        activity ?: return
        val view = getFocusedView()
        if (view !is EditText) return
        val cursorPos = view.selectionEnd
        val layout = view.layout
        val globalRect = Rect()
        view.getGlobalVisibleRect(globalRect)
        val line = layout.getLineForOffset(cursorPos)
        // 游标顶部距离全屏顶部的距离
        val cursorTopDistanceScreenTop = (globalRect.top + layout.getLineBaseline(line) + layout.getLineAscent(line) + height)
        val screenHeight = ScreenUtils.getScreenHeight(activity!!) - 20.dpToPx() - R.dimen.galtanor_post_edit_article_bottom_bar.dimenToPx()
        // Example: a visible top of 400, line baseline 60, ascent -40 and height 800 give 1220.
        // With 1100 usable pixels, the container scrolls by 120.
        val diff = cursorTopDistanceScreenTop - screenHeight
        if (diff > 0) container.smoothScrollBy(0, diff)
    }

    /**
     * Positions outside the list are ignored. Images become CoverMediaBlock and other kinds become
     * MediaBlock, both sharing the focus record, and the adapter replaces the row in place.
     */
    fun replaceMediaItem(position: Int,replaceItem: MediaItem){
        if (position <0 || position>=editItems.size) return
        val media: PostItem = if(replaceItem.kind == MediaType.IMAGE){
            CoverMediaBlock(replaceItem,focusTracker)
        }else{
            MediaBlock(replaceItem,focusTracker)
        }
        val wrapper = ViewDataWrapper.wrap(media,media.getViewType())
        adapter.setData(position, wrapper)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ViewDataWrapper>?) {
        // Null or empty input leaves the current items untouched; it does not clear the editor.
        if (items.isNullOrEmpty()) return
        editItems.clear()
        // Rows of view type 155 carry TextParagraph data and are rebound to this editor's focus
        // record, so focus changes they make are seen here.
        items.forEach {
                if (it.viewType == 155) {
                    (it.data as? TextParagraph)?.run {
                        this.focusRecord = focusTracker
                    }
                }
            }
        editItems.addAll(items)
        adapter.notifyDataSetChanged()
        listener?.onContentChanged()
    }

    /**
     * Applies a formatting change to the paragraph at the current focus index and redraws that
     * row. Returns null and logs when that row is not a text paragraph, including when the index
     * is -1.
     */
    private fun updateFocusedItem(block: TextParagraph.() -> Unit) :TextParagraph? {
        val focusIndex = getFocusInfo().focusIndex
        val targetItem = editItems.getOrNull(focusIndex)
        if (targetItem?.viewType == 155) {
            val data = (targetItem.data as TextParagraph)
            data.block()
            adapter.notifyItemChanged(focusIndex)
            return data
        } else {
            logError(this, "RichWidgetEditor", "No focusing edittext now!")
            return null
        }
    }

    /**
     * 替换超链接
     */
    fun insertLinkSpan(focusText: RichWidgetEditText, srcSpan: LinkSpan, title: String, url: String) {
        // A new MentionEditor is bound on each call, so no state carries over between
        // replacements.
        MentionEditor(richConfig).run {
            bindEditText(focusText)
            replaceLink(srcSpan,title,url)
        }
    }

    override fun onSpanClick(widget: SpanClickable, span: SelectionState) {
        // Only LinkSpan taps are forwarded, and repeated taps on the same view are dropped.
        if (span is LinkSpan) {
            // 1、当前view可能处于被userclick的过程中
            if (ViewUtil.isRepeatClick(widget as View)) return
            // 2、只有linkspan需要处理
            listener?.onLinkSpanClicked(span, widget as RichWidgetEditText)
        }
    }

    /**
     * Gaining focus makes the row position the shared focus index and caches a text field; losing
     * focus only notifies the listener. position must be a valid index into editItems.
     */
    override fun onFocusChange(editText: View, hasFocus: Boolean, position: Int) {
        if (hasFocus) {
            focusTracker.focusIndex = position
            if (editText is RichWidgetEditText) this.focusedEditText = editText
            logDebug(this, "RichWidgetEditor", "focus change:$position")
        }
        listener?.onItemFocusChanged(hasFocus, editText, item = editItems[position])
    }

    /**
     * Caches the clicked view by position, seeds focusedEditText if nothing is cached yet, and
     * registers text fields with spanHelper.
     */
    override fun onItemClick(widget: View, position: Int) {
        // 0、记录当前view，方便查找
        widgetViews.put(position,widget)
        if(focusedEditText == null && widget is RichWidgetEditText){
            this.focusedEditText = widget
        }
        // 1、监听文本框相应数量变化
        if (widget is RichWidgetEditText) {
            spanHelper.watch(widget)
        }
    }

    /**
     * Handles a line break in a text row. With a collapsed cursor it inserts an empty paragraph
     * above or below, or splits the text, and focus moves to position + 1.
     */
    override fun onRichWidgetClick(widget: RichWidgetEditText, position: Int) {
        if (position == 0) adapter.notifyItemChanged(0)
        // Failures while reading the selection become -1, which the guard below treats as "do
        // nothing".
        val selStart = runCatching { widget.selectionStart }.getOrDefault(-1)
        val selEnd = runCatching { widget.selectionEnd }.getOrDefault(-1)
        // 0、首先保证是插入点的情况，而不是选中
        if (selStart < 0 || selEnd < 0 || selStart != selEnd) return
        // 插入一行
        val insertData = ViewDataWrapper.wrap(TextParagraph(focusRecord = focusTracker), 155)
        // Quote rows never take the insert-above branch. An empty quote row therefore falls
        // through to insert-below, since 0 equals its length.
        val isQuoteItem = editItems.getOrNull(position).run { (this?.data as? TextParagraph)?.quote == true }
        val textLength = widget.length()
        when {
            // 前面一行的文本框, 只有都是各自面板的起点才添加新行
            selStart == 0 && selEnd == 0  && !isQuoteItem -> {
                focusTracker.focusIndex = position + 1
                adapter.addData(position, insertData)
                logDebug(this, "RichWidgetEditor", "插入新一行到上一行")
            }
            // 下一行的文本框
            selStart == textLength && selEnd == textLength -> {
                focusTracker.focusIndex = position + 1
                adapter.addData(position + 1, insertData)
                logDebug(this, "RichWidgetEditor", "插入新一行到下一行")
            }
            // 从中间断行
            else -> {
                val wrapper = insertData.data as TextParagraph
                val remainingText = SpannableStringBuilder()
                val breakText = runCatching { widget.text?.subSequence(selEnd, textLength) }.getOrNull()
                // If the tail cannot be read, the method returns before inserting or scrolling.
                breakText ?: return
                remainingText.append(breakText)
                // 软文本框删除从光标开始到结尾的字符串
                widget.deleteRange(selEnd, textLength)
                wrapper.editText = breakText
                wrapper.selStart = 0
                focusTracker.focusIndex = position + 1 // 确保可以聚焦到下个里面
                adapter.addData(position + 1, insertData)
                logDebug(this, "RichWidgetEditor", "断开文本, 新开一行至下一行")
            }
        }
        // 延迟滚动到焦点所在行
        container.postDelayed({ scrollToFocus() }, 50)
    }
    /**
     * At row 0, only a non-text row is removed. Elsewhere focus moves to the previous row. A text
     * row is merged into a previous text field, or just hands focus to a non-text previous row. A
     * non-text row is removed.
     */
    override fun onItemLongClick(widget: View, position: Int) {
        if (position <= 0) {
            if (adapter.data.size >= 1 && widget !is RichWidgetEditText) {
                // 当最顶部的view不是软文本框的时候，直接删除当前元素
                focusTracker.focusIndex = 0
                adapter.removeAt(0)
            }
        } else {
            // 此时非顶部元素
            focusTracker.focusIndex = position - 1
            if (widget is RichWidgetEditText) {
                // 获取上一个元素（如果为普通文本框，则合并）
                val prevView = container.getChildViewAt(position - 1)
                if (prevView is RichWidgetEditText) {
                    // Example: previous "abc" and current "de" give "abcde", with the cursor at 3,
                    // the join point, before the current row is removed.
                    val srcText = SpannableStringBuilder(widget.text ?: "")
                    val srcLen = prevView.length()
                    prevView.append(srcText)
                    prevView.requestFocus()
                    prevView.setSelection(srcLen)
                    adapter.removeAt(position)
                } else {
                    prevView?.requestFocus()
                }
            } else {
                adapter.removeAt(position)
            }
            // 删除第二项的时候，刷新顶部
            if (position == 1) adapter.notifyItemChanged(0)
        }
        // An empty list resets focus to -1.
        if (adapter.data.size == 0) focusTracker.focusIndex = -1
    }

    /**
     * Inserts the mention at the cursor of the resolved text field, then requests focus back if
     * the field had lost it.
     */
    fun insertMention(member: UserItemData) {
        val focusView = getFocusInfo().focusView ?: focusedEditText // 移除的时候会丢失焦点,只能从缓存里面选择最后一个
        if (focusView == null || focusView !is RichWidgetEditText) {
            logError(this, "RichWidgetEditor", "No focusing edittext now!")
            return
        }
        MentionEditor(richConfig).run {
            bindEditText(focusView)
            insertUser(member)
        }
        if (!focusView.hasFocus()) {
            focusView.requestFocus()
        }
    }

    /**
     * Follows the insertMention flow, but inserts a titled link.
     */
    fun insertLink(title: String, url: String) {
        val focusView = getFocusInfo().focusView ?: focusedEditText // 移除的时候会丢失焦点,只能从缓存里面选择最后一个
        if (focusView == null || focusView !is RichWidgetEditText) {
            logError(this, "RichWidgetEditor", "No focusing edittext now!")
            return
        }
        MentionEditor(richConfig).run {
            bindEditText(focusView)
            insertLink(title, url)
        }
        if (!focusView.hasFocus()) {
            focusView.requestFocus()
        }
    }

    /**
     * Follows the insertMention flow, but inserts a topic mention.
     */
    fun insertTopicMention(topic: TopicsItemData) {
        val focusView = getFocusInfo().focusView ?: focusedEditText // 移除的时候会丢失焦点,只能从缓存里面选择最后一个
        if (focusView == null || focusView !is RichWidgetEditText) {
            logError(this, "RichWidgetEditor", "No focusing edittext now!")
            return
        }
        MentionEditor(richConfig).run {
            bindEditText(focusView)
            insertTopic(topic)
        }
        if (!focusView.hasFocus()) {
            focusView.requestFocus()
        }
    }

    /**
     * 一批item的插入操作，其余都继承插入操作
     */
    fun insertItems(block: (MutableList<ViewDataWrapper>) -> Unit) {
        // The block fills a fresh list, which is inserted after the focused row.
        val focusInfo = getFocusInfo()
        val fceIndex = focusInfo.focusIndex + 1
        var pos = fceIndex
        // 当前聚焦的是空文本框的时候，先移除该文本框
        val focusView = focusInfo.focusView
        val currentFocus = focusInfo.focusIndex
        // An empty focused text field is replaced rather than followed. Example: focus on an empty
        // row 2 sets pos to 2 and removes row 2, so the new items take its place. pos != 0 skips
        // this when the focus index is -1.
        if (focusView is RichWidgetEditText && focusView.length() == 0 && currentFocus >= 0 && pos != 0) {
            pos -= 1
            adapter.removeAt(currentFocus)
        }
        // Clamped because a focus index from the record or from the cache can exceed the current
        // row count.
        if (pos > adapter.data.size) {
            pos = adapter.data.size
        }
        val items = mutableListOf<ViewDataWrapper>()
        block.invoke(items)
        // 插入到末尾的时候，追加一个新的文本框并聚焦
        val isLastItem = pos == adapter.data.size
        // Inserting at the end also appends and focuses an empty paragraph. Example: with 4 rows
        // and 2 new items, the paragraph makes 3 items, so focus becomes 4 + 3 - 1 = 6.
        if (isLastItem) {
            val data = TextParagraph(focusRecord = focusTracker)
            items.add(ViewDataWrapper.wrap(data, 155))
            focusTracker.focusIndex = pos + items.size - 1
        }
        adapter.addData(pos, items)
        if (isLastItem) {
            adapter.notifyItemChanged(focusTracker.focusIndex)
            container.postDelayed({ scrollToFocusDelayed() }, 50)
        } else {
            // Otherwise the row just after the inserted batch is refreshed.
            adapter.notifyItemChanged(pos + items.size)
        }
    }

    /**
     * An empty list gets a single paragraph holding the topic text, or no text when the topic is
     * null. A non-empty list only has its focus records rebound. Either way, editItems becomes the
     * adapter's new list.
     */
    fun insertTopic(useTopicItem: TopicsItemData?) {
        if (editItems.isEmpty()) {
            val sequence = useTopicItem?.run {
                buildTopicText(this)
            }
            editItems.add(ViewDataWrapper.wrap(TextParagraph(
                    editText = sequence,
                    focusRecord = focusTracker
            ), 155))
        } else {
            editItems.forEach {
                if (it.viewType == 155) {
                    (it.data as? TextParagraph)?.run {
                        this.focusRecord = focusTracker
                    }
                }
            }
        }
        adapter.setNewInstance(editItems)
    }

    /**
     * The span covers prefix, title and the trailing space. Example: a one-character prefix and a
     * four-character title give a six-character span.
     */
    fun buildTopicText(topicItem: TopicsItemData): CharSequence {
        return SpannableString(richConfig.topicPrefixSign + topicItem.title + " ").apply {
            setSpan(TopicLinkSpan(topicItem, richConfig.topicTextColor), 0, this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun removeItemAt(position: Int) {
        // Positions outside the list are ignored. If the removed row had focus, focus moves to the
        // previous row, or stays at 0 for row 0.
        if (position in 0 until editItems.size) {
            if (focusTracker.focusIndex == position) {
                focusTracker.focusIndex = Math.max(0, position - 1)
            }
            adapter.removeAt(position)
        }
    }

    data class FocusFindResult(val focusIndex: Int, val focusView: View?)

    /**
     * Prefers the view that actually holds focus inside the container, with its adapter position.
     * With no rows it returns -1 and null. Otherwise it falls back to the focus record and the
     * cached view, which may be null.
     */
    fun getFocusInfo() : FocusFindResult {
        val focus = container.findFocus()
        if (focus != null) {
            return FocusFindResult(container.getChildAdapterPosition(focus), focus)
        } else if (adapter.data.size == 0) {
            return FocusFindResult(-1, null)
        } else {
            return FocusFindResult(focusTracker.focusIndex, widgetViews[focusTracker.focusIndex])
        }
    }

    fun getItemStates() : List<EditorBlock> {
        // Every item's data must be an EditorBlock, or the cast fails.
        return editItems.map { it.data as EditorBlock }
    }

    /**
     * Scrolls the container to the row at the shared focus index.
     */
    private fun scrollToFocus() = with(container) {
        scrollToPosition(focusTracker.focusIndex)
    }

    private fun scrollToFocusDelayed() = with(container) {
        scrollToPosition(focusTracker.focusIndex)
    }

    fun getFocusedView(): View? {
        // Falls back to the cached text field when focus cannot be resolved.
        return getFocusInfo().focusView ?: focusedEditText
    }

    fun setupClickCallback(){
        // A touch on the panel itself focuses the last paragraph, or appends one when the last row
        // is not a paragraph.
        container.setParentCatchDownCallback {
            // 1、点击面板的时候，让最后一个文本框聚焦
            logDebug(this, "RichWidgetEditor", "user perform click")
            val lastItem = editItems.lastOrNull()
            if (lastItem?.viewType == 155) {
                // 最后一项为文本框
                focusTracker.focusIndex = editItems.size - 1
                // The payload asks the adapter to rebind only for the focus request.
                adapter.notifyItemChanged(focusTracker.focusIndex, "request_focus")
                val lastView = container.getChildAt(container.childCount - 1)
                if (lastView is RichWidgetEditText) {
                    // Posted so the keyboard request runs after the pending row update.
                    lastView.post {
                        KeyboardUtils.showKeyboard(activity!!, lastView) // 主动弹出软键盘
                    }
                }
            } else {
                // 最后一项非文本框，动态添加一行
                val insertData = ViewDataWrapper.wrap(TextParagraph(focusRecord = focusTracker), 155)
                // The new row's index equals the current size, so focus is set before the row is
                // added.
                focusTracker.focusIndex = editItems.size
                adapter.addData(insertData)
                logDebug(this, "RichWidgetEditor", "动态添加一行最后的文本")
            }
        }
    }

    fun setListener(handler: ArticleEditListener) {
        this.listener = handler
    }


    /**
     * Each toggle returns the updated paragraph, or null when no text paragraph is focused.
     */
    fun setBoldEnabled(enable: Boolean) = updateFocusedItem { bold = enable }
    fun setDeleteEnabled(enable: Boolean) = updateFocusedItem { delete = enable }
    fun setItalicEnabled(enable: Boolean) = updateFocusedItem { italic = enable }
    /**
     * Enabling a paragraph type clears quote. Disabling reverts to NORMAL whichever type was set.
     */
    fun setTypedFlag(type: ParagraphType, enable: Boolean) = updateFocusedItem {
        if (enable){
            quote = false
            paragraphType = type
        }else{
            paragraphType = ParagraphType.NORMAL
        }

    }

    /**
     * Quote and paragraph types exclude each other, so either quote setting resets the type to
     * NORMAL.
     */
    fun setQuoteEnabled(enable: Boolean) = updateFocusedItem {
        quote = enable
        paragraphType = ParagraphType.NORMAL
    }

    companion object{}

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setHeightCallback(callback: (Int) -> Unit){
        spanHelper.setCountListener(callback)
    }
    /**
     * Every edit in any text field is reported to the listener.
     */
    override fun onEditableChanged(s: Editable?) {
        listener?.onContentChanged()
    }
    /**
     * 页脚插入
     */
    fun addFooter() {
        // The spacer goes through insertItems, so it follows the empty-field replacement and
        // trailing-paragraph rules.
        insertItems {
            it.add(ViewDataWrapper.wrap(SpacerBlock(focusTracker), 156))
        }
    }

    fun insertMedia(medias: List<MediaItem>) {
        // Each media item becomes one row, in list order.
        insertItems {
            medias.forEach { media ->
                val mediaItem: PostItem = if (media.kind == MediaType.IMAGE) {
                    CoverMediaBlock(media,focusTracker)
                } else {
                    MediaBlock(media,focusTracker)
                }
                it.add(ViewDataWrapper.wrap(mediaItem, mediaItem.getViewType()))
            }
        }
    }

    fun insertProduct(productItem: StoreProductItem){
        // Adds one product card at the SINGLE card position.
        insertItems {
            val productBlock = ProductBlock(ProductBlock.CardPosition.SINGLE,productItem,focusTracker)
            it.add(ViewDataWrapper.wrap(productBlock, productBlock.getViewType()))
        }
    }
}
