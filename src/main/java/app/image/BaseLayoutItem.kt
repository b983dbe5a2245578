/*
 * Base for items that a layout places and draws on a canvas: it stores a size and a position
 * rectangle, and an optional Renderer paints into that rectangle. Callers set the width and
 * height, then place the item with setLayoutPosition, which derives right and bottom from the
 * stored size. GONE items report zero size and empty bounds so that layout code can skip them.
 */
package app.image

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

abstract class BaseLayoutItem : LayoutTarget {
    private val mBounds: Rect = Rect()
    private var view: View? = null
    private var paint: Paint? = null
    private var renderer: Renderer? = null
    private var mWidth = 0
    private var mHeight = 0
    open var visibility = View.VISIBLE
    val visibilityType: Int
        get() = visibility

    val layoutWidth: Int
        get() = mWidth
    val layoutHeight: Int
        get() = mHeight
    val layoutBounds: Rect
        get() = mBounds

    /**
     * Reports zero while GONE, whereas layoutWidth keeps the stored value.
     */
    override val width: Int
        get() = if (visibility == View.GONE) 0 else mWidth

    override val height: Int
        get() = if (visibility == View.GONE) 0 else mHeight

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

    /**
     * Neither size setter touches the bounds, so call updateBounds or setLayoutPosition afterwards
     * for the new size to take effect.
     */
    fun setHeight(height: Int) {
        this.mHeight = height
    }

    fun setWidth(width: Int) {
        this.mWidth = width
    }

    fun setPaint(paint: Paint?) {
        this.paint = paint
    }

    open fun setLayoutPosition(x: Int, y: Int) {
        // Example: x=10 and y=20, with width 50 and height 30, give bounds left 10, top 20, right
        // 60, bottom 50.
        mBounds.left = x
        mBounds.top = y
        updateBounds()
    }

    /**
     * 绘制对象
     * @param canvas 画布
     */
    open fun draw(canvas: Canvas) {
        val thisRenderer: Renderer? = renderer
        if (thisRenderer != null) {
            // The paint is created once, anti-aliased, and reused by later draws; without a
            // renderer nothing is drawn here.
            if (paint == null) {
                paint = Paint(Paint.ANTI_ALIAS_FLAG)
            }
            thisRenderer.draw(canvas, layoutBounds, paint!!)
        }
    }

    override val bounds: Rect
        get() {
        // A GONE item yields a reused zero-size rect at its top-left corner; otherwise the live
        // mBounds object is returned, so a caller that mutates it moves the item.
        if (visibility == View.GONE) {
            if (visibleRect == null) {
                visibleRect = Rect()
            }
            val rect = visibleRect
            if (rect != null) {
                rect.set(mBounds)
                rect.right = rect.left
                rect.bottom = rect.top
                return rect
            }
        }
        return mBounds
    }

    /**
     * 更新item的bounds
     */
    open fun updateBounds() {
        mBounds.right = mBounds.left + mWidth
        mBounds.bottom = mBounds.top + mHeight
    }

    private var visibleRect: Rect? = null
}
