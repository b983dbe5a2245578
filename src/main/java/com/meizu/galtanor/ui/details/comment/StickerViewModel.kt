/*
 * Holds the sticker panel's shared state: the loaded categories, the selected category index, the
 * sticker preview and the last keyboard height. getStickerCategories relays the category resource
 * and caches successful data, so selectCategory can turn a page index into a category. sendSticker
 * and hidePreview publish preview items, which observers read through observeStickerPreview.
 * insertSticker places a chosen sticker into an EditText as a drawable span over its symbol text.
 */
package com.meizu.galtanor.ui.details.comment

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.GlobalApp
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.OnlineStickerContent
import com.meizu.myplusbase.net.bean.OnlineStickersCategory
import com.meizu.myplusbase.net.bean.StatefulResource
import app.util2.KeyboardUtils
import app.util2.ValueHolder
import app.util2.AppLogger.logException
import app.adapter.event.AdapterChange
import app.sticker.StickerItem
import app.sticker2.StickerDisplayScene
import app.sticker2.StickerTools

class StickerViewModel(application: Application) : BaseViewModel(application) {

    private var selectedIndex = 0
    private var categories: List<OnlineStickersCategory>? = null

    // 选择的表情分类
    private val categorySelector = ValueHolder<OnlineStickersCategory>()
    private val stickerPreview = MutableLiveData<StickerItem>()
    private val keyboardHeight = MutableLiveData<Int>()

    /**
     * 监听表情预览
     */
    fun observeStickerPreview(): LiveData<StickerItem> {
        // Snapshot of the value present when observation starts, since MediatorLiveData would
        // otherwise replay it to a new observer as if it were a new event.
        val currentSticker = stickerPreview.value
        val dispatcher = MediatorLiveData<StickerItem>()
        dispatcher.addSource(stickerPreview) {
            // Compared by identity, so only items posted after this call get through, even ones
            // that are equal in content.
            if (it === currentSticker) return@addSource
            dispatcher.value = it
        }
        return dispatcher
    }

    /**
     * 添加表情
     */
    fun insertSticker(
        sticker: OnlineStickerContent,
        displayScene: StickerDisplayScene,
        drawable: Drawable,
        etField: EditText
    ) {
        // 表情对应的文字
        val text = sticker.symbol.orEmpty()
        // 表情字符串
        val spannableString = SpannableString(text).apply {
            // The span covers the whole symbol text, so the drawable is shown in its place while
            // the field's text still holds the symbol.
            setSpan(
                StickerTools.buildDrawableSpan(displayScene, drawable),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 表情插入到光标位置
        val cursorStartIndex = etField.selectionStart
        // Any exception from the insert, for example one caused by a cursor index outside the
        // text, is logged and not rethrown.
        try {
            etField.text?.insert(cursorStartIndex, spannableString)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * 获取表情分类
     */
    fun getStickerCategories(): LiveData<StatefulResource<List<OnlineStickersCategory>>> {
        val dispatcher = MediatorLiveData<StatefulResource<List<OnlineStickersCategory>>>()
        dispatcher.addSource(StickerTools.getStickerCategories()) {
            // Failed or empty results are still dispatched, but they leave the last good category
            // list in place.
            if (it.success && it.data != null) {
                categories = it.data
            }
            dispatcher.value = it
        }
        return dispatcher
    }

    fun updateKeyboardHeight(h: Int) {
        // Heights that KeyboardUtils does not treat as an open keyboard are dropped, and an
        // unchanged height is not posted again. Example: with 600 stored, 600 is ignored and 650
        // is published; with nothing stored, the comparison uses 0.
        if (!KeyboardUtils.isKeyboardOpen(h)) return
        if (h != (keyboardHeight.value ?: 0)) {
            keyboardHeight.value = h
        }
    }

    fun sendSticker(
        context: Context,
        sticker: OnlineStickerContent,
        drawable: Drawable
    ) {
        // Stickers that lack an image or a symbol produce no preview.
        if (sticker.image.isNullOrEmpty() || sticker.symbol.isNullOrEmpty()) {
            return
        }
        // An animated drawable is not reused: the image is loaded again from sticker.image, and
        // the preview is posted when the load calls back.
        if (drawable is GifDrawable) {
            // gif表情预览
            StickerTools.loadImageInto(context, sticker.image!!) {
                stickerPreview.value = StickerItem(sticker, it)
            }
        } else {
            // 静态表情预览
            val sharedDrawable = StickerTools.copyDrawable(drawable)
            if (sharedDrawable == null) {
                Toast.makeText(GlobalApp(), "表情加载中, 稍后再试", Toast.LENGTH_SHORT).show()
                return
            }
            stickerPreview.value = StickerItem(sticker, sharedDrawable)
        }
    }

    fun selectCategory(index: Int): AdapterChange {
        // Example: with index 2 selected, selectCategory(5) returns ItemsChanged for positions 2
        // and 5, so both the old and the new category rows are redrawn; before any categories
        // load, the selector receives null.
        val last = selectedIndex
        selectedIndex = index
        // 表情分类
        categorySelector.value = categories?.getOrNull(index)
        return AdapterChange.ItemsChanged(listOf(last, index), "sticker_category_select")
    }

    fun getCategorySelector(): ValueHolder<OnlineStickersCategory> {
        return categorySelector
    }

    fun getKeyboardHeightLiveData(): LiveData<Int> {
        return keyboardHeight
    }

    fun hidePreview() {
        // A marker item rather than null, so observers receive hiding as its own preview event.
        stickerPreview.value = StickerItem(deleted = true)
    }
}
