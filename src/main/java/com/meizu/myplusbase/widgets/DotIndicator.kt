/*
 * Draws a row of rounded-rectangle page markers, centered horizontally at the top of the view,
 * with one marker in the selected color and the rest in the unselected color. After
 * attachToViewPager runs, the view listens to the pager's page selections and adapter swaps. It
 * also registers a data-set observer on each new adapter, so the marker count follows
 * adapter.count. Every count or selection change goes through setDotCount or setSelectIndex, which
 * clamp the value and invalidate. onDraw then lays out the markers from dotCount, selectIndex and
 * the sizes read in init.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyderix.dreamcar.R.dimen as DimenRes
import com.cyderix.dreamcar.R.styleable as AttrStyleables

class DotIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    private val paint: Paint
    private var dotCount: Int
    /**
     * Index of the highlighted marker; setDotCount resets it to 0 whenever the count is set.
     */
    private var selectIndex = 0
    private var radius = 0f
    private var dotSpacing: Int
    private var selectedColor: Int
    private var unselectedColor: Int
    private var dotWidth: Float
    private var dotHeight: Float
    private var pager: ViewPager? = null

    /**
     * When true, unselected markers are drawn as dotHeight-wide squares with corners of half the
     * height, so they appear round. The selected marker keeps dotWidth.
     */
    private var circleDots = false


    /**
     * 设置选中的点的位置
     *
     * @param selectIndex
     */
    fun setSelectIndex(selectIndex: Int) {
        // Clamps into 0..dotCount-1. For example, 5 with 3 dots becomes 2, and -1 becomes 0.
        if (selectIndex < 0) {
            this.selectIndex = 0
        } else if (selectIndex > dotCount - 1) {
            this.selectIndex = dotCount - 1
        } else {
            this.selectIndex = selectIndex
        }
        invalidate()
    }

    /**
     * Negative counts become 0, and the selection returns to the first marker, so any count change
     * highlights marker 0 until the next onPageSelected.
     */
    fun setDotCount(dotCount: Int) {
        this.dotCount = Math.max(0, dotCount)
        selectIndex = 0
        invalidate()
    }

    /**
     * The stored pager is what the data-set observer reads adapter.count from. This method
     * registers only the page and adapter listeners; the observer itself is registered from
     * onAdapterChanged.
     */
    fun attachToViewPager(viewPager: ViewPager, dotCount: Int) {
        setDotCount(dotCount)
        pager = viewPager
        // Removing first keeps repeated calls from registering these listeners twice.
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
        viewPager.removeOnAdapterChangeListener(this)
        viewPager.addOnAdapterChangeListener(this)
    }

    /**
     * Both callbacks re-read the count from the stored pager's current adapter, so they do nothing
     * until attachToViewPager has stored a pager.
     */
    private val observer: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            val adapter = pager?.adapter
            if (adapter != null) {
                setDotCount(adapter.count)
            }
        }

        override fun onInvalidated() {
            val adapter = pager?.adapter
            if (adapter != null) {
                setDotCount(adapter.count)
            }
        }
    }

    /**
     * Unregistering first keeps a repeated registration of the same adapter from adding the
     * observer twice. The exception is swallowed because DataSetObservable throws
     * IllegalStateException when asked to remove an observer it does not hold.
     */
    private fun registerObserver(adapter: PagerAdapter) {
        try {
            adapter.unregisterDataSetObserver(observer)
        } catch (ignored: Exception) {
        }
        adapter.registerDataSetObserver(observer)
    }

    override fun onAdapterChanged(
        viewPager: ViewPager,
        oldAdapter: PagerAdapter?,
        newAdapter: PagerAdapter?
    ) {
        // A null adapter gives 0 markers. The count update, with its selection reset, runs only
        // when the count actually differs.
        val dotCount = newAdapter?.count ?: 0
        if (this.dotCount != dotCount) {
            this.dotCount = dotCount
            setDotCount(dotCount)
        }
        if (newAdapter != null) {
            registerObserver(newAdapter)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Positions past the last dot wrap around, e.g. position 7 with 3 dots selects dot 1; with no
     * dots the position goes to setSelectIndex, which leaves no dot selected.
     */
    override fun onPageSelected(position: Int) {
        if (dotCount > 0 && position > dotCount - 1) {
            setSelectIndex(position % dotCount)
        } else {
            setSelectIndex(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With zero or one marker nothing is drawn.
        if (dotCount <= 1) {
            return
        }
        val width = width
        // Centers the whole row on the view. For example, width 300, 3 markers of width 20 and
        // spacing 10 give 150 - 30 - 10 = 110. The markers then sit at 110-130, 140-160 and
        // 170-190, symmetric around 150.
        var startX = (width / 2f) - (dotCount * dotWidth / 2f) - ((dotCount - 1) / 2f * dotSpacing)
        val startY = 0f
        // Accumulates the widths of markers already drawn, so each left edge is startX plus i
        // spacings plus the preceding widths.
        var offset = 0f
        for (i in 0 until dotCount) {
            if (i == selectIndex) {
                paint.color = selectedColor
                canvas.drawRoundRect(startX + i * dotSpacing + offset,
                    startY,
                    startX + i * dotSpacing + offset + dotWidth,
                    startY + dotHeight,
                    radius,
                    radius,
                    paint)
                offset += dotWidth
            } else {
                paint.color = unselectedColor
                if (circleDots) {
                    // 绘制圆点
                    canvas.drawRoundRect(startX + i * dotSpacing + offset,
                        startY,
                        startX + i * dotSpacing + offset + dotHeight,
                        startY + dotHeight,
                        dotHeight / 2,
                        dotHeight / 2,
                        paint)
                    offset += dotHeight
                } else {
                    canvas.drawRoundRect(startX + i * dotSpacing + offset,
                        startY,
                        startX + i * dotSpacing + offset + dotWidth,
                        startY + dotHeight,
                        radius,
                        radius,
                        paint)
                    offset += dotWidth
                }
            }
        }
    }

    /**
     * Width fills the screen width unless an exact width is given. Height is always dotHeight
     * whatever heightMeasureSpec says, matching onDraw, which draws from y = 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val width: Int = if (wMode != MeasureSpec.EXACTLY) {
            context.resources.displayMetrics.widthPixels
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        val height = dotHeight.toInt()
        setMeasuredDimension(width, height)
    }

    init {
        radius = context.resources.getDimension(DimenRes.indicatorRadius)
        // Code defaults are a count of 3, white for selected and translucent white for unselected.
        // The spacing of 10 is always replaced below by the attribute or the indicatorSpacing
        // dimension.
        dotSpacing = 10
        dotCount = 3
        selectedColor = Color.WHITE
        unselectedColor = Color.parseColor("#66ffffff")
        dotWidth = context.resources.getDimension(DimenRes.indicatorWidth)
        dotHeight = context.resources.getDimension(DimenRes.indicatorHeight)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = unselectedColor
        paint.style = Paint.Style.FILL
        val typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.DotIndicator)
        // Each attribute falls back to the value set above or to the matching dimension resource.
        // Spacing, width and height are read as whole pixels, while the radius stays fractional.
        radius = typedArray.getDimension(AttrStyleables.DotIndicator_dotRadius, radius)
        dotSpacing = typedArray.getDimensionPixelSize(
            AttrStyleables.DotIndicator_dotSpacing, context.resources.getDimension(DimenRes.indicatorSpacing).toInt()
        )
        selectedColor = typedArray.getColor(AttrStyleables.DotIndicator_selectedColor, selectedColor)
        unselectedColor = typedArray.getColor(AttrStyleables.DotIndicator_unselectedColor, unselectedColor)
        dotWidth = typedArray.getDimensionPixelSize(
            AttrStyleables.DotIndicator_dotWidth, context.resources.getDimension(DimenRes.indicatorWidth).toInt()
        ).toFloat()
        dotHeight = typedArray.getDimensionPixelSize(
            AttrStyleables.DotIndicator_dotHeight, context.resources.getDimension(DimenRes.indicatorHeight).toInt()
        ).toFloat()
        circleDots = typedArray.getBoolean(AttrStyleables.DotIndicator_circleDots, false)
        typedArray.recycle()
    }
}
