/*
 * Draws a points card that shrinks and expands as one progress value moves between 0 and 1, with 1
 * as the expanded state. setProgress clamps that value, then requests a redraw and a new measure.
 * onDraw calls drawBackground, drawCard and drawContent in that order. drawCard must run before
 * drawContent, because drawContent places the icon, arrow and text from the bgRect that drawCard
 * has just set. onMeasure derives the view's height from the same progress value.
 */
package com.meizu.galtanor.ui.store.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.cyderix.dreamcar.R
import app.util2.ScreenUtils

class StoreIntergralView(context: Context, attr: AttributeSet) : View(context, attr) {

    /**
     * Shared by the background, card and bitmap draws, so each draw sets its own alpha and colour
     * before use.
     */
    private val mPaint: Paint by lazy { Paint() }
    private val mTextPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#FFFFFF")
            textSize = context.resources.getDimension(R.dimen.convert_42px)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }
    private val mTextPaintPoint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#FACE1E")
            textSize = context.resources.getDimension(R.dimen.convert_42px)
            typeface = Typeface.create("sans-serif", Typeface.BOLD)
        }
    }
    private val screenWidth: Int by lazy { ScreenUtils.getScreenWidth(context) }
    private val bgHeight: Float by lazy { context.resources.getDimension(R.dimen.convert_234px) }
    private val rectRoundedCorner: Float by lazy { context.resources.getDimension(R.dimen.convert_24px) }
    private val marginHorizontal: Float by lazy { context.resources.getDimension(R.dimen.convert_48px) }
    private val marginTop: Float by lazy { context.resources.getDimension(R.dimen.convert_36px) }
    /**
     * The expanded card width is the screen width minus the horizontal margin on both sides.
     */
    private val rectWidth: Float by lazy { screenWidth - 2 * marginHorizontal }
    private val rectHeight: Float by lazy { context.resources.getDimension(R.dimen.convert_198px) }
    private val contentMarginLeft: Float by lazy { context.resources.getDimension(R.dimen.convert_30px) }
    private val contentMarginRight: Float by lazy { context.resources.getDimension(R.dimen.convert_36px) }
    private val textLeft: String by lazy { context.resources.getString(R.string.member_my_coins) }
    private val textRight: String by lazy { context.resources.getString(R.string.store_earn_point_tips) }
    private val defaultIconSize: Float by lazy { context.resources.getDimension(R.dimen.convert_126px) }
    private val defaultArrowSize: Float by lazy { context.resources.getDimension(R.dimen.convert_36px) }
    private val tipsTextSize: Float by lazy { context.resources.getDimension(R.dimen.convert_42px) }
    private val tipsMiniTextSize: Float by lazy { context.resources.getDimension(R.dimen.convert_24px) }

    /**
     * Decoded once on first draw and reused for every later frame.
     */
    private val iconDrawable: Bitmap by lazy {
        val bfOptions = BitmapFactory.Options()
        BitmapFactory.decodeResource(
            resources, R.drawable.galtanor_ic_store_point_header_icon, bfOptions
        )
    }

    private val iconArrowDrawable: Bitmap by lazy {
        val bfOptions = BitmapFactory.Options()
        BitmapFactory.decodeResource(resources, R.drawable.galtanor_ic_store_arrow, bfOptions)
    }

    private val bgRect = RectF()
    private val iconRect = RectF()
    private val arrowRect = RectF()
    private val textLeftBounds = Rect()
    private val textRightBounds = Rect()

    private var point = "0"
    /**
     * Starts at 1, so the view is first measured and drawn expanded.
     */
    private var progress = 1F

    /**
     * 绘制背景
     */
    fun Canvas?.drawBackground() {
        // Resets alpha because drawContent leaves mPaint at the arrow's faded alpha from the
        // previous frame.
        mPaint.alpha = 255
        mPaint.color = Color.parseColor("#F2F2F2")
        this?.drawRect(0F, 0F, 0F, bgHeight * progress, mPaint)
    }

    /**
     * 绘制标题等内容
     */
    fun Canvas?.drawContent() {
        mPaint.alpha = 255

        // 绘制 icon
        val iconSize = defaultIconSize / 2 + (defaultIconSize / 2 * progress)
        // Adds back half of the card margin that drawCard removes as progress falls, keeping the
        // icon inset from the card edge.
        val iconLeft = bgRect.left + contentMarginLeft + marginHorizontal / 2 * (1 - progress)
        val iconTop = bgRect.centerY() - iconSize / 2
        iconRect.set(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize)
        this?.drawBitmap(iconDrawable, null, iconRect, mPaint)

        // 绘制箭头
        val alphaFraction = if (progress == 1F) 1F else progress / 2
        val alpha = (255 * alphaFraction).toInt()
        mPaint.alpha = alpha
        val arrowSize = defaultArrowSize / 2 + (defaultArrowSize / 2 * progress)
        val arrowLeft =
            bgRect.right - arrowSize - contentMarginRight - marginHorizontal / 2 * (1 - progress)
        val arrowTop = bgRect.centerY() - arrowSize / 2
        arrowRect.set(arrowLeft, arrowTop, arrowLeft + arrowSize, arrowTop + arrowSize)
        this?.drawBitmap(iconArrowDrawable, null, arrowRect, mPaint)

        // 文字垂直居中的基线
        val fontMetrics = mTextPaint.fontMetrics;
        // Moves the baseline down from the card's centre so the glyph box between the font's top
        // and bottom is centred vertically.
        val baseline = bgRect.centerY() + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom)
        // Overrides the white colour set in the lazy paint, so the labels fade together with the
        // arrow.
        mTextPaint.color = Color.argb(alpha, 255, 255, 255)
        // Text size is interpolated every frame, so the bounds measured below always use the
        // current size.
        mTextPaint.textSize = (tipsMiniTextSize + ((tipsTextSize - tipsMiniTextSize) * progress))

        // 绘制左侧文字
        val textLeftX = iconRect.right + resources.getDimension(R.dimen.convert_12px)
        this?.drawText(textLeft, textLeftX, baseline, mTextPaint)

        // 绘制右侧文字
        mTextPaint.getTextBounds(textRight, 0, textRight.length, textRightBounds)
        // Right-aligns the right label a small gap before the arrow.
        val textRightX =
            (arrowRect.left - resources.getDimension(R.dimen.convert_6px) - textRightBounds.width())
        this?.drawText(textRight, textRightX, baseline, mTextPaint)

        // 绘制积分
        mTextPaint.getTextBounds(textLeft, 0, textLeft.length, textLeftBounds)
        // At progress 0 the points value starts at the left label's x. At 1 it sits after the
        // label's width plus a gap.
        val pointX = textLeftX +
                ((textLeftBounds.width() + context.resources.getDimension(R.dimen.convert_18px)) * progress)
        val fontMetricsPoint = mTextPaintPoint.fontMetrics;
        // The points paint's size is never changed here, so its baseline is computed from its own
        // metrics.
        val pointY = bgRect.centerY() + ((fontMetricsPoint.bottom - fontMetricsPoint.top) / 2 - fontMetricsPoint.bottom)
        this?.drawText(point, pointX, pointY, mTextPaintPoint)
    }

    /**
     * 绘制中间的积分卡片
     */
    fun Canvas?.drawCard() {
        mPaint.alpha = 255
        mPaint.color = Color.parseColor("#000000")
        // At progress 0 the card fills the full screen width with no margins, half height and
        // square corners. At 1 it is inset, rounded and full height.
        val marginX = marginHorizontal * progress
        val marginY = marginTop * progress
        val currentWidth = rectWidth + (screenWidth - rectWidth) * (1 - progress)
        val currentHeight = (rectHeight / 2) + ((rectHeight / 2) * progress)
        val currentRoundedCorner = rectRoundedCorner * progress
        bgRect.set(marginX, marginY, marginX + currentWidth, marginY + currentHeight)
        this?.drawRoundRect(bgRect, currentRoundedCorner, currentRoundedCorner, mPaint)
    }

    /**
     * 设置进度
     */
    fun setProgress(value: Float) {
        if (progress != value) {
            // Values that snap to the current end state return early, so dragging near an edge
            // does not keep triggering redraws.
            if ((value < 0.03 && progress == 0F) || (value > 0.97 && progress == 1F)) {
                return
            }
            // Snaps the ends, e.g. 0.02 becomes 0 and 0.98 becomes 1.
            if (value < 0.03) {
                progress = 0F
            } else if (value > 0.97) {
                progress = 1F
            } else {
                progress = value
            }
            invalidate()
            // Needed because onMeasure's height depends on progress.
            requestLayout()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBackground()
        canvas.drawCard()
        canvas.drawContent()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs. Height runs from rectHeight / 2 at progress 0 to bgHeight at
        // 1, e.g. with 198 and 234 units, 0.5 gives 49.5 + 49.5 + 18 = 117.
        val height = (rectHeight / 2) + ((rectHeight / 2) * progress) + (bgHeight - rectHeight) * progress
        setMeasuredDimension(screenWidth, height.toInt())
    }

    fun setPoint(integer: Int?) {
        // A null value shows "0". Only a redraw is requested, since the measured size does not
        // depend on the points text.
        point = integer?.toString() ?: "0"
        invalidate()
    }
}
