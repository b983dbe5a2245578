/*
 * Works out top and bottom margins for each rendered editor block and writes them into its view's
 * layout params. applyItemMargin gets a [top, bottom] pair from getItemMargins, which picks an
 * ItemMarginType entry from the current block and the block before it. setMargins then writes the
 * pair only when it differs from what the view already has. The spacing below normal text
 * paragraphs comes from lineMargin. On first use it draws a two-line TextView into a bitmap,
 * measures the visible gap between the glyph rows and caches the result for later reads. Some
 * returned arrays are shared constants, so they are only read, never modified.
 */
package app.article.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.getApplication
import com.meizu.myplusbase.utils.dimenFloat
import com.meizu.myplusbase.utils.dimenPx as dimenInt
import com.cyderix.dreamcar.R
import editor.model.CoverMediaBlock
import editor.model.EditorBlock
import editor.model.MediaBlock
import editor.model.ParagraphType
import editor.model.ProductBlock
import editor.model.SpacerBlock
import editor.model.TextParagraph

/**
 * 测量文本控件行间距并计算每个Item的视图边距
 */
internal object LineMarginCalculator {

    /** 行间距缓存 */
    private var cachedLineMargin = Int.MIN_VALUE

    /**
     * Each implementation returns a two-element array: index 0 is the top margin and index 1 the
     * bottom margin.
     */
    public interface MarginProvider {
        fun getMargins(item: EditorBlock): IntArray
    }

    /**
     * 不同元素判定标准
     */
    public enum class ItemMarginType : MarginProvider {
        /** 文本元素 */
        Text {
            override fun getMargins(item: EditorBlock): IntArray {
                // The cast succeeds only for TextParagraph; getItemMargins uses this entry only
                // for that type, and any other block would throw ClassCastException here.
                val paragraph = item as TextParagraph

                // A paragraph flagged for the default margin gets no top margin and DEFAULT_MARGIN
                // below, whatever its paragraph type.
                return if (paragraph.hasDefaultMargin()) {
                    intArrayOf(0, DEFAULT_MARGIN)
                } else {
                    // Headings get DEFAULT_MARGIN on both sides, while a normal paragraph gets the
                    // measured line gap below and nothing above.
                    when (paragraph.paragraphType) {
                        ParagraphType.H1,
                        ParagraphType.H2,
                        ParagraphType.H3,
                            -> DEFAULT_MARGINS

                        ParagraphType.NORMAL -> intArrayOf(0, lineMargin)
                    }
                }
            }
        },

        /** 图片元素 */
        Image {
            override fun getMargins(item: EditorBlock): IntArray {
                return intArrayOf(0, DEFAULT_MARGIN)
            }
        },

        /** 视频元素 */
        Video {
            override fun getMargins(item: EditorBlock): IntArray {
                return intArrayOf(0, DEFAULT_MARGIN)
            }
        },

        /** 分割线元素 */
        Divider {
            // Spacer blocks get no margins, so their own height alone sets the space they take.
            override fun getMargins(item: EditorBlock): IntArray {
                return ZERO_MARGINS
            }
        },

        /** 产品元素 */
        Product {
            override fun getMargins(item: EditorBlock): IntArray {
                return DEFAULT_MARGINS
            }
        }
    }

    /**
     * 根据当前Item与上一个Item设置视图边距
     */
    public fun applyItemMargin(
        targetView: View,
        currItem: EditorBlock,
        lastItem: EditorBlock?,
        nextItem: EditorBlock?
    ) {
        // Index 0 becomes the view's top margin and index 1 its bottom margin.
        getItemMargins(currItem, lastItem).let {
            setMargins(it[0], it[1], targetView)
        }
    }

    /**
     * 测量TextView中行间距的实际高度
     *
     * @param context 上下文
     * @param textSize 字号
     * @param lineSpacingExtra 额外行间距
     */
    public fun measureLineMargin(context: Context, textSize: Float, lineSpacingExtra: Float): Int {
        // Start time, used only for the duration written to the debug log.
        val costTime = System.currentTimeMillis()

        // 创建一个临时的TextView
        val testTextView = TextView(context).apply {
            // 设置文本大小和行间距
            paint.textSize = textSize
            // Extra spacing is added with a multiplier of 1, so the line gap is the font's own
            // spacing plus lineSpacingExtra.
            setLineSpacing(lineSpacingExtra, 1.0f)
            // 设置两行文本，确保中间有间隔
            text = "来\n来"
        }

        // 测量 TextView
        testTextView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // 放置 TextView
        testTextView.layout(
            0, 0, testTextView.measuredWidth, testTextView.measuredHeight
        )

        // 检查宽度和高度是否有效
        if (testTextView.width == 0 || testTextView.height == 0) {
            return 0 // 无效的测量时返回默认值
        }

        // 创建 bitmap 并绘制 TextView
        val bitmap = android.graphics.Bitmap.createBitmap(
            testTextView.width,
            testTextView.height,
            android.graphics.Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(bitmap)
        // The TextView has no background, so pixels it does not paint stay transparent in the new
        // ARGB_8888 bitmap; both scans below rely on this.
        testTextView.draw(canvas)

        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        var y1 = -1 // 第一行文本的最顶端
        var y2 = -1 // 第一行文本的最底端
        var y3 = -1 // 第二行文本的顶端
        var y4 = -1 // 第二行文本的底端

        var firstLineFound = false

        // Top-down scan: y1 is the first row with any painted pixel, y2 the first fully
        // transparent row after that, and y3 the first painted row after y2. The loop stops once
        // all three are known.
        var y = 0
        while (y < height) {
            var rowEmpty = true
            for (x in 0 until width) {
                if (pixels[y * width + x] != Color.TRANSPARENT) {
                    rowEmpty = false
                    if (y1 == -1) {
                        y1 = y // 第一行文本的最顶端
                    }
                }
            }

            if (!rowEmpty) {
                // firstLineFound stays true on painted rows of the first line and turns false on
                // painted rows after y2 is set, so the empty-row branch sets y2 only once.
                firstLineFound = y2 == -1
                if (y2 != -1 && y3 == -1) {
                    y3 = y // 第二行文本的顶端
                }
            } else if (firstLineFound && y2 == -1) {
                y2 = y // 第一行文本的最底端
            }

            if (y1 != -1 && y2 != -1 && y3 != -1) {
                break
            }
            y++
        }

        // 从下往上查找最后一行文本的底部
        for (y in height - 1 downTo 0) {
            // Scanning upward, y4 takes the first painted row met, which is the lowest ink of the
            // second line; the outer loop stops as soon as it is set.
            for (x in 0 until width) {
                if (pixels[y * width + x] != Color.TRANSPARENT) {
                    y4 = y // 第二行文本的底部
                    break
                }
            }
            if (y4 != -1) {
                break
            }
        }

        Log.d(
            "LineMargin",
            "y1:$y1, y2:$y2, y3:$y3, y4:$y4, height:$height, costTime:${System.currentTimeMillis() - costTime}"
        )

        // Takes the blank band between the lines (y3 - y2), subtracts the blank space above the
        // first line (y1) and below the second (height - y4), then adds convert_3px. Example:
        // height 200, y1 10, y2 70, y3 130, y4 189 gives 60 - (10 + 11) = 39, plus convert_3px.
        return y3 - y2 - (y1 + height - y4) + dimenInt(R.dimen.convert_3px)
    }

    /**
     * 计算两个Item之间的边距
     */
    private fun getItemMargins(
        itemState: EditorBlock?,
        lastItem: EditorBlock?,
    ): IntArray {
        // A null current block yields ZERO_MARGINS; a block type not listed below throws
        // IllegalArgumentException.
        return itemState?.run run@{
            // CoverMediaBlock is tested before MediaBlock, so a block that matches both takes the
            // cover branch.
            when (this) {
                is TextParagraph -> ItemMarginType.Text.getMargins(this)

                is CoverMediaBlock -> if (lastItem is TextParagraph) {
                    // Media right after a text paragraph gets convert_30px on top instead of the
                    // zero top margin from the Image and Video entries; the bottom stays
                    // DEFAULT_MARGIN.
                    intArrayOf(
                        dimenInt(R.dimen.convert_30px),
                        DEFAULT_MARGIN
                    )
                } else {
                    ItemMarginType.Image.getMargins(this)
                }

                is MediaBlock -> {
                    if (lastItem is TextParagraph) {
                        intArrayOf(
                            dimenInt(R.dimen.convert_30px),
                            DEFAULT_MARGIN
                        )
                    } else {
                        ItemMarginType.Video.getMargins(this)
                    }
                }

                is SpacerBlock -> ItemMarginType.Divider.getMargins(this)
                is ProductBlock -> ItemMarginType.Product.getMargins(this)
                else -> throw IllegalArgumentException()
            }
        } ?: ZERO_MARGINS
    }

    /**
     * 设置View的marginTop或marginBottom值
     * @param marginTop marginTop
     * @param marginBottom marginBottom
     * @param target 目标View
     */
    private fun setMargins(
        marginTop: Int,
        marginBottom: Int,
        target: View
    ) {
        // Views whose layout params carry no margins are left unchanged.
        val targetLayoutParams =
            (target.layoutParams as? ViewGroup.MarginLayoutParams) ?: return

        val target_margin_top = targetLayoutParams.topMargin
        val target_margin_bottom = targetLayoutParams.bottomMargin

        // Skipping an unchanged pair avoids reassigning layoutParams, which would request a new
        // layout on every bind.
        if (target_margin_top == marginTop && target_margin_bottom == marginBottom) {
            // 如果marginTop和marginBottom都已经是正确的值，则不需要设置
            return
        }

        targetLayoutParams.apply {
            topMargin = marginTop
            bottomMargin = marginBottom
        }

        // Assigning the same params object back makes the view take up the new margins and lay
        // itself out again.
        target.layoutParams = targetLayoutParams
    }

    private val ZERO_MARGINS = intArrayOf(0, 0)
    /**
     * Extra line spacing passed to the one-time measurement.
     */
    private val lineSpacingPx = dimenFloat(R.dimen.convert_18px)
    private val lineMargin: Int
        get() {
            val cached = cachedLineMargin
            // The Int.MIN_VALUE start value is not positive, so the first read measures, and later
            // reads return the stored result.
            if (cached > 0) {
                return cached
            }
            // 测量结果过小时使用兜底值
            var result = measureLineMargin(
                getApplication(),
                dimenFloat(R.dimen.convert_48px),
                lineSpacingPx
            )
            // A measurement at or below convert_16px is replaced with convert_54px, and the
            // replacement is what gets cached.
            if (result <= dimenInt(R.dimen.convert_16px)) {
                result = dimenInt(R.dimen.convert_54px)
            }
            cachedLineMargin = result
            return result
        }

    /**
     * Used for headings, media, products and below default-margin paragraphs.
     */
    private val DEFAULT_MARGIN = dimenInt(R.dimen.convert_48px)
    private val DEFAULT_MARGINS = intArrayOf(DEFAULT_MARGIN, DEFAULT_MARGIN)
}
