package app.image

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

/**
 * Base for a drawable layout item; GONE items report zero size and an empty bounds rect.
 */
abstract class BaseLayoutItem : LayoutTarget {
    private val bounds: Rect = Rect()
    private var view: View? = null
    private var paint: Paint? = null
    private var renderer: Renderer? = null
    private var width = 0
    private var height = 0
    private var visibility = View.VISIBLE
    val visibilityType: Int
        get() = visibility

    open fun getVisibility(): Int {
        return visibility
    }

    val layoutWidth: Int
        get() = width
    val layoutHeight: Int
        get() = height
    val bounds2: Rect
        get() = bounds

    override fun getWidth(): Int {
        // GONE contributes no width, while the stored width is kept for when it shows again.
        return if (visibility == View.GONE) 0 else width
    }

    override fun getHeight(): Int {
        return if (visibility == View.GONE) 0 else height
    }

    open fun attachView(view: View) {
        this.view = view
    }

    fun getView(): View? {
        return view
    }

    open fun detachView() {
        view = null
    }

    fun getPaint(): Paint? {
        return paint
    }

    open fun setRenderer(renderer: Renderer?) {
        this.renderer = renderer
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setWidth(width: Int) {
        this.width = width
    }

    fun setPaint(paint: Paint?) {
        this.paint = paint
    }

    open fun setPosition(x: Int, y: Int) {
        bounds.left = x
        bounds.top = y
        // Only left and top are set here; right and bottom follow from width and height.
        updateBounds()
    }

    open fun setVisibility(visibleType: Int) {
        visibility = visibleType
    }

    /**
     * 绘制对象
     * @param canvas 画布
     */
    open fun draw(canvas: Canvas) {
        val thisRenderer: Renderer? = renderer
        if (thisRenderer != null) {
            // The paint is created lazily once and then reused for every later draw.
            if (paint == null) {
                paint = Paint(Paint.ANTI_ALIAS_FLAG)
            }
            thisRenderer.draw(canvas, bounds2, paint!!)
        }
    }

    override fun getBounds(): Rect {
        // For GONE, returns a zero-sized rect at the same origin, reusing one cached rect so the
        // real bounds stay unchanged.
        if (visibility == View.GONE) {
            if (visibleRect == null) {
                visibleRect = Rect()
            }
            val rect = visibleRect
            if (rect != null) {
                rect.set(bounds)
                rect.right = rect.left
                rect.bottom = rect.top
                return rect
            }
        }
        return bounds
    }

    /**
     * 更新item的bounds
     */
    open fun updateBounds() {
        bounds.right = bounds.left + width
        bounds.bottom = bounds.top + height
    }

    private var visibleRect: Rect? = null
}
