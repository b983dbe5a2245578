/*
 * Measures and draws the rounded labels of a LabelLayout for four data kinds: locations, circles,
 * topics and post tail text. bindLabels empties a bitmap cache and starts Glide loads for topics
 * that carry a tag image. Each finished load stores its bitmap under that topic and invalidates
 * the view, and the next drawLabel paints it at the label's right edge. The text start offset in
 * drawLabel uses the same spacing terms that measureLabelWidth adds, so the two must change
 * together.
 */
package app.label

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.util.getApplication
import richtext.span.LabelLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostTailLabel
import com.meizu.myplusbase.net.bean.ShortLocation
import com.meizu.myplusbase.net.bean.TopicsItemData
import com.meizu.myplusbase.utils.dimenPx as dimen
import com.meizu.myplusbase.utils.dimenFloat
import com.meizu.myplusbase.utils.dp as dpToPx
import com.cyderix.dreamcar.R
import java.lang.ref.WeakReference

class LabelRenderer : LabelLayout.LabelAdapter {
    /**
     * Each icon is loaded from a view's context on first use and then reused for every later label
     * and view.
     */
    private var locationIcon: Drawable? = null
    private var circleIcon: Drawable? = null
    private var topicIcon: Drawable? = null

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Used both as the left inset before the icon and as the value from getVerticalMargin and, for
     * non-topic items, getExtraMargin.
     */
    private val verticalMargin = dimen(R.dimen.convert_12px)
    private val tagPadding = dimen(R.dimen.convert_24px)
    private val iconGap = dimen(R.dimen.convert_12px)
    private val tagIconSize = dimen(R.dimen.convert_48px)

    private val labelHeight = dimen(R.dimen.convert_75px)

    private val cornerRadius = dimenFloat(R.dimen.convert_3px)

    private val topicCornerRadius = dimenFloat(R.dimen.convert_75px)

    /**
     * Computed once on first read without locking, which holds only while the renderer is used
     * from one thread. It resolves to the same dimension as tagIconSize.
     */
    private val tagImageSizeLazy = lazy(LazyThreadSafetyMode.NONE) { dimen(R.dimen.convert_48px) }

    private val tagImageGapLazy = lazy(LazyThreadSafetyMode.NONE) { dimen(R.dimen.convert_12px) }

    private val topicPaddingLazy = lazy(LazyThreadSafetyMode.NONE) { dpToPx(8) }

    init {
        backgroundPaint.color = ContextCompat.getColor(getApplication(), R.color.white_10)
        textPaint.color = ContextCompat.getColor(getApplication(), R.color.white_30)
        textPaint.textSize = dimenFloat(R.dimen.convert_36px)
    }

    override fun drawLabel(
        labelNode: LabelLayout.LabelNode,
        parent: View,
        canvas: Canvas,
    ) {
        val rect = labelNode.bounds

        // Post tail labels skip the background and icon, and their text keeps whatever paint
        // colour the previous label or init left.
        if (labelNode.data !is PostTailLabel) {
            // 绘制背景
            val cornerRadius: Float
            // Topics take a corner radius from the same dimension as labelHeight, so their ends
            // are fully rounded. Other kinds reset both paints to the init colours, undoing a
            // previous topic's colours.
            if (labelNode.data is TopicsItemData) {
                cornerRadius = topicCornerRadius
                backgroundPaint.color = Color.parseColor("#1A206CFF")
                textPaint.color = Color.parseColor("#206CFF")
            } else {
                cornerRadius = this.cornerRadius
                backgroundPaint.color = ContextCompat.getColor(getApplication(), R.color.white_10)
                textPaint.color = ContextCompat.getColor(getApplication(), R.color.white_30)
            }
            canvas.drawRoundRect(
                rect.left.toFloat(),
                rect.top.toFloat(),
                rect.right.toFloat(),
                rect.bottom.toFloat(),
                cornerRadius,
                cornerRadius,
                backgroundPaint,
            )

            // 绘制图标
            val icon =
                when (labelNode.data) {
                    is ShortLocation -> {
                        // A data type other than these three throws IllegalStateException here and
                        // in getLabelText.
                        this.locationIcon = this.locationIcon ?: ContextCompat.getDrawable(parent.context, R.drawable.galtanor_ic_location)
                        this.locationIcon
                    }

                    is CircleItemData -> {
                        this.circleIcon = this.circleIcon ?: ContextCompat.getDrawable(parent.context, R.drawable.galtanor_ic_circle)
                        this.circleIcon
                    }

                    is TopicsItemData -> {
                        this.topicIcon = this.topicIcon ?: ContextCompat.getDrawable(parent.context, R.drawable.galtanor_ic_topic)
                        this.topicIcon
                    }

                    else -> throw IllegalStateException()
                }

            // If labelHeight were 75 and tagIconSize 48, the icon would span rect.top + 13 to
            // rect.top + 61 after integer division. That centres it in the fixed label height, not
            // in the node bounds.
            icon?.setBounds(
                rect.left + verticalMargin,
                rect.top + (labelHeight - tagIconSize) / 2,
                rect.left + verticalMargin + tagIconSize,
                rect.top + (labelHeight + tagIconSize) / 2,
            )
            icon?.draw(canvas)
        }
        if (labelNode.data is TopicsItemData) {
            drawTagBitmap(canvas, labelNode)
        }

        // Width left for text in a label as wide as the parent: the parent width minus inset,
        // icon, gap and right padding, and minus tag image plus gap when the topic has one.
        val textMaxW =
            parent.width - verticalMargin - tagIconSize - iconGap - tagPadding -
                if ((labelNode.data as? TopicsItemData)?.tagImage.isNullOrEmpty()) {
                    0
                } else {
                    tagImageSize + tagImageGap
                }
        val labelText = getLabelText(labelNode.data)
        val labelText2 =
            if (labelNode.isWidthOversize) {
                TextUtils.ellipsize(labelText, textPaint, textMaxW.toFloat(), TextUtils.TruncateAt.END).toString()
            } else {
                labelText
            }
        val fm = textPaint.fontMetricsInt
        // For example, with top -40, bottom 10 and leading 0, textHeight is 50. The baseline is
        // then centerY + 25 - 10, which places the glyph box from centerY - 25 to centerY + 25.
        val textHeight = fm.bottom - fm.top + fm.leading
        val x =
            if (labelNode.data is PostTailLabel) {
                rect.left
            } else {
                rect.left + verticalMargin + tagIconSize + iconGap
            }
        canvas.drawText(labelText2, x.toFloat(), rect.centerY() + textHeight / 2f - textPaint.fontMetrics.bottom, textPaint)
    }

    /**
     * Keyed by the topic object, so a lookup depends on TopicsItemData equality. Glide callbacks
     * fill it asynchronously.
     */
    private val tagBitmaps = mutableMapOf<Any, Bitmap>()

    override fun bindLabels(
        data: List<Any>?,
        parent: View,
    ) {
        // Clearing first drops the previous list's bitmaps, so no tag image shows until the new
        // loads finish.
        tagBitmaps.clear()
        if (data.isNullOrEmpty()) return
        data
            .filterIsInstance<TopicsItemData>()
            .filter { !it.tagImage.isNullOrEmpty() }
            .forEach {
                loadTagImage(it, parent)
            }
    }

    override fun getExtraMargin(isTopicItem: Boolean): Int {
        return if (!isTopicItem) verticalMargin else topicPadding
    }

    override fun measureLabelWidth(
        data: Any,
        index: Int,
    ): Int {
        val labelText = getLabelText(data)
        val itemWidth =
            (
                textPaint.measureText(labelText) +
                    verticalMargin +
                    tagPadding +
                    iconGap +
                    tagIconSize
            ).toInt()
        // With 100 px of text and spacings of 12, 24, 12 and 48 px, the width is 196 px. A tag
        // image adds 48 + 12 for 256 px. Tail labels skip this and report Integer.MAX_VALUE.
        val hasIcon =
            data is TopicsItemData &&
                !data.tagImage.isNullOrEmpty()
        if (hasIcon) {
            return itemWidth + tagImageSize + tagImageGap
        }
        if (data is PostTailLabel) return Integer.MAX_VALUE
        return itemWidth
    }

    private val srcRect = Rect()

    private val dstRect = Rect()

    private fun drawTagBitmap(
        canvas: Canvas,
        labelNode: LabelLayout.LabelNode,
    ) {
        val data = labelNode.data as TopicsItemData
        if (data.tagImage.isNullOrEmpty()) return
        val bitmap = tagBitmaps[data]
        if (bitmap != null && !bitmap.isRecycled) {
            srcRect.set(0, 0, bitmap.width, bitmap.height)
            // Right-aligned at tagPadding from the right edge and centred on the node's bounds
            // height, unlike the icon.
            dstRect.set(
                labelNode.bounds.right - tagPadding - tagImageSize,
                (labelNode.bounds.height() - tagImageSize) / 2 + labelNode.bounds.top,
                labelNode.bounds.right - tagPadding,
                (labelNode.bounds.height() + tagImageSize) / 2 + labelNode.bounds.top,
            )
            canvas.drawBitmap(bitmap, srcRect, dstRect, null)
        }
    }

    private fun getLabelText(data: Any): String {
        return when (data) {
            is ShortLocation -> data.name ?: ""

            is CircleItemData -> data.name ?: ""

            is TopicsItemData -> data.title ?: ""

            is PostTailLabel -> data.content

            else -> throw IllegalStateException()
        }
    }

    private fun loadTagImage(
        topic: TopicsItemData,
        parent: View,
    ) {
        // The callback holds the view weakly so a pending load does not keep it alive. invalidate
        // makes the view redraw and pick up the new bitmap.
        val viewRef = WeakReference(parent)
        Glide
            .with(parent)
            .asBitmap()
            .load(topic.tagImage)
            .into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        this@LabelRenderer.tagBitmaps[topic] = resource
                        viewRef.get()?.invalidate()
                    }

                    // A cleared load leaves its bitmap in tagBitmaps, and the isRecycled check in
                    // drawTagBitmap guards later use.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                },
            )
    }

    override fun getLabelHeight(): Int {
        return labelHeight
    }

    override fun getVerticalMargin(): Int {
        return verticalMargin
    }

    val topicPadding by topicPaddingLazy

    val tagImageGap by tagImageGapLazy

    val tagImageSize by tagImageSizeLazy
}
