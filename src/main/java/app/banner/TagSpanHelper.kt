/*
 * Builds image-tag text for titles and adds spacing in list items. The large and small creators
 * each produce a StickerSpan with fixed image bounds and a right margin. buildTitleWithTag and
 * buildTagSpan pick one of them by smallType and attach it to a "[TAG]" placeholder that the span
 * covers. applyTagPadding reads the item just before this holder in the provider's adapter and
 * adds a top margin when that item's view type is one of three values.
 */
package app.banner

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import app.span.StickerSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.setTopMargin as setTopMarginPx
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

/**
 * 标签 Span 处理辅助类
 */
object TagSpanHelper {

    // 标签 padding，顶栏下移
    private val TAG_PADDING_PX = dimenPx(R.dimen.convert_48px)

    /**
     * 应用标签 padding
     * 当前一个 item 为特定类型时，为当前视图添加上边距
     *
     * @param helper ViewHolder
     * @param provider 当前 Provider（用于获取 adapter）
     * @param widget 需要应用 padding 的视图
     */
    fun applyTagPadding(
        helper: BaseViewHolder,
        provider: BaseItemProvider<ViewDataWrapper>,
        widget: View,
    ) {
        val position = helper.adapterPosition
        // For the first row, position - 1 is -1. If the holder has no position, adapterPosition is
        // -1 and the lookup index is -2. In both cases getOrNull returns null, so no margin is
        // applied.
        val viewType = provider.getAdapter()?.data?.getOrNull(position - 1)?.viewType

        // Only these three view types set the margin. Any other or missing type leaves the
        // existing margin untouched.
        if (viewType == 253 || viewType == 252 || viewType == 259) {
            widget.setTopMarginPx(TAG_PADDING_PX)
        }
    }

    /**
     * 创建大型标签图片 Span
     */
    fun createLargeTagImage(imgUrl: String): StickerSpan {
        // The large tag uses the convert_144px by convert_72px dimensions for the image and
        // convert_18px as its right margin.
        return StickerSpan(
            alignment = 0,
            loadUrl = imgUrl,
            imgBounds = Rect(
                0, 0,
                dimenPx(R.dimen.convert_144px),
                dimenPx(R.dimen.convert_72px)
            ),
            drawableMargin = Rect(0, 0, dimenPx(R.dimen.convert_18px), 0),
            disableGif = true
        )
    }

    /**
     * 创建小型标签图片 Span
     */
    fun createSmallTagImage(imgUrl: String): StickerSpan {
        // The small tag has smaller image bounds but a wider right margin (convert_24px) than the
        // large one.
        return StickerSpan(
            alignment = 0,
            loadUrl = imgUrl,
            imgBounds = Rect(
                0, 0,
                dimenPx(R.dimen.convert_114px),
                dimenPx(R.dimen.convert_54px)
            ),
            drawableMargin = Rect(0, 0, dimenPx(R.dimen.convert_24px), 0),
            disableGif = true
        )
    }

    /**
     * 构建带标签的标题
     *
     * @param title 标题文本
     * @param markIcon 标签图标 URL
     * @param smallType 是否使用小型标签
     * @return 处理后的标题，如果没有标签则返回原标题
     */
    fun buildTitleWithTag(
        title: String?,
        markIcon: String?,
        smallType: Boolean
    ): CharSequence? {
        // A null or empty title yields null even when an icon is present. A missing icon returns
        // the plain title with no span.
        if (title.isNullOrEmpty()) return null
        if (markIcon.isNullOrEmpty()) return title

        return SpannableStringBuilder().apply {
            val tagSpan = if (smallType) {
                createSmallTagImage(markIcon)
            } else {
                createLargeTagImage(markIcon)
            }
            // The span covers exactly the five placeholder characters placed before the title.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside it.
            append("[TAG]", tagSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(title)
        }
    }

    /**
     * 构建标签 Span
     *
     * @param markIcon 标签图标 URL
     * @param smallType 是否使用小型标签
     * @return 标签 Span
     */
    fun buildTagSpan(markIcon: String, smallType: Boolean): CharSequence {
        val spannableString = SpannableString("[TAG]").apply {
            val span = if (smallType) {
                createSmallTagImage(markIcon)
            } else {
                createLargeTagImage(markIcon)
            }
            // Uses the same placeholder as buildTitleWithTag, covering indices 0 to 5, but returns
            // the tag without any title.
            setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
}
