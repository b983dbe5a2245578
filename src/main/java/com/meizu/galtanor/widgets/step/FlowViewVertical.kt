/*
 * Draws a vertical step tracker: a grey track with a dot per step, a coloured segment and dot for
 * each completed step, and a time and wrapped title beside each step. Geometry and colours come
 * from XML attributes once in init, while setData replaces step count, progress and labels.
 * onMeasure computes lineTop, lineBottom and textWidth, which all three draw passes read, so a
 * measure pass must come before drawing. setPaintColor changes the shared stepPaint and textPaint
 * before each step, so the step index being drawn decides its colour.
 */
package com.meizu.galtanor.widgets.step

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.display.DisplayUtil
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

class FlowViewVertical @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotRadius: Float
    private val highlightRadius: Float
    private val lineWidth: Int
    private val inactiveColor: Int
    private val activeStrokeWidth: Int
    private val activeColor: Int
    private val stepSpacing: Int
    private var stepCount: Int
    private var progress: Int
    private val lineX: Int
    private val titleOffsetX: Int
    private val timeOffsetX: Int
    private val titleOffsetY: Int
    private val timeOffsetY: Int
    private val textSize: Int

    private var textWidth: Int = 0

    private lateinit var linePaint: Paint
    private lateinit var stepPaint: Paint
    private lateinit var textPaint: TextPaint

    private var lineTop: Float = 0F
    private var lineBottom: Float = 0F

    private var titles: Array<String>? = null
    private var times: Array<String>? = null

    private var keyColors: Map<String, String>? = null

    init {
        val a = context.obtainStyledAttributes(attrs, MemberLayoutStyleable.FlowViewVertical)

        // Attributes are read by index into the FlowViewVertical styleable array; a default passed
        // to getDimension is used as raw pixels, not dp.
        dotRadius = a.getDimension(2, 10f)
        highlightRadius = a.getDimension(7, 8f)
        lineWidth = a.getDimension(3, 3f).toInt()
        inactiveColor = a.getColor(1, Color.parseColor("#3d3d3d"))
        activeStrokeWidth = a.getDimension(9, 2f).toInt()
        activeColor = a.getColor(6, Color.parseColor("#1368FB"))
        stepSpacing = a.getDimension(4, 140f).toInt()
        stepCount = a.getInt(5, 5)
        progress = a.getInt(8, 3)
        lineX = a.getDimension(0, 200f).toInt()
        titleOffsetX = a.getDimension(11, 40f).toInt()
        timeOffsetX = a.getDimension(14, 80f).toInt()
        titleOffsetY = a.getDimension(10, 10f).toInt()
        timeOffsetY = a.getDimension(13, 8f).toInt()
        textSize = a.getDimension(12, 17f).toInt()

        a.recycle()

        initPaints()
    }

    /**
     * Completed steps, whose index is below progress, get activeColor text and later ones get
     * inactiveColor. When titles and keyColors are both set, the first key found inside the step's
     * title sets both paints to that parsed colour and returns. Each entry that does not match
     * first resets stepPaint to activeColor. titles must hold an entry for every index passed in.
     */
    private fun setPaintColor(drawIndex: Int) {
        if (drawIndex < progress) {
            textPaint.color = activeColor
        } else {
            textPaint.color = inactiveColor
        }

        if (titles != null && keyColors != null) {
            val titleStr = titles!![drawIndex]
            keyColors!!.entries.forEach {
                if (titleStr.contains(it.key)) {
                    stepPaint.color = Color.parseColor(it.value)
                    textPaint.color = Color.parseColor(it.value)
                    return
                }
                stepPaint.color = activeColor
            }
        }
    }

    fun drawTrack(canvas: Canvas) {
        // background track
        canvas.drawLine(lineX.toFloat(), lineBottom, lineX.toFloat(), lineTop, linePaint)

        // draw background track dots
        for (i in 0 until stepCount) {
            canvas.drawCircle(
                lineX.toFloat(), lineBottom - i * stepSpacing, dotRadius, linePaint
            )
        }
    }

    fun drawProgress(canvas: Canvas) {
        // paint track
        var startY = lineBottom
        var distance: Int
        for (i in 0 until progress) {
            setPaintColor(i)
            // The first and last segments are half a spacing long. With spacing 140, progress 3
            // and stepCount 5, the segments are 70, 140 and 140, ending 350 above lineBottom. That
            // is 70 past the third dot, halfway to the next one. With progress 5 the total is
            // 70+140+140+140+70 = 560 = 4×140, which ends exactly on the last dot.
            distance = if (i == 0 || i == stepCount - 1) stepSpacing / 2 else stepSpacing
            val endY = startY - distance
            canvas.drawLine(lineX.toFloat(), startY, lineX.toFloat(), endY, stepPaint)

            // Dots are placed from the step index rather than from startY, so they stay on the
            // track dots whatever the segment lengths are.
            canvas.drawCircle(lineX.toFloat(), lineBottom - i * stepSpacing, highlightRadius, stepPaint)
            startY = endY
        }
    }

    fun drawLabels(canvas: Canvas) {
        // draw title/time
        for (drawIndex in 0 until stepCount) {
            setPaintColor(drawIndex)

            // Times are drawn only for completed steps, so times needs at least progress entries.
            if (times != null && drawIndex < progress) {
                val timeStr = times!![drawIndex]
                canvas.drawText(timeStr, (lineX - timeOffsetX).toFloat(), lineBottom - stepSpacing * drawIndex + timeOffsetY, textPaint)
            }

            if (titles != null) {
                canvas.save()
                // StaticLayout draws from the origin, so the canvas is moved to the title
                // position, which sits titleOffsetY above the dot centre. save and restore stop
                // these moves from adding up across steps.
                canvas.translate((lineX + titleOffsetX).toFloat(), lineBottom - stepSpacing * drawIndex - titleOffsetY)
                // The title wraps to textWidth, and a new layout is built on every draw.
                StaticLayout(titles!![drawIndex], textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false).draw(canvas)
                canvas.restore()
            }
        }
    }

    fun initPaints() {
        linePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = inactiveColor
            strokeWidth = lineWidth.toFloat()
        }

        stepPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = activeColor
            strokeWidth = activeStrokeWidth.toFloat()
        }

        textPaint = TextPaint().apply {
            textSize = this@FlowViewVertical.textSize.toFloat()
            isAntiAlias = true
        }
    }

    /**
     * A new step count changes the height and lineBottom, so the view is measured again before it
     * is drawn.
     */
    fun setData(progress: Int, maxStep: Int, titles: Array<String>? = null, times: Array<String>? = null) {
        this.progress = progress
        this.stepCount = maxStep
        this.titles = titles
        this.times = times

        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawTrack(canvas)
        drawProgress(canvas)
        drawLabels(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width: Int
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // In EXACTLY mode the width is the given size minus horizontal padding. In any other
            // mode it is a fixed 311 dp in pixels, and the size from the spec is not used.
            width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        } else {
            width = DisplayUtil.toPx(context, 311f)
        }

        lineTop = paddingTop + dotRadius
        // With paddingTop 0, dotRadius 10, stepCount 5 and spacing 140, lineBottom is 570 and the
        // measured height is 580 plus paddingBottom.
        lineBottom = paddingTop + dotRadius + (stepCount - 1) * stepSpacing
        val height = lineBottom + dotRadius + paddingBottom

        textWidth = width - (lineX + titleOffsetX)

        setMeasuredDimension(width, height.toInt())
    }

    /**
     * No redraw is requested here, so the new colours appear on the next draw.
     */
    fun setKeyColor(map: Map<String, String>?) {
        keyColors = map
    }
}
