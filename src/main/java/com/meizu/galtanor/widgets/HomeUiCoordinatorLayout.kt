/*
 * Coordinator layout that paints a strip barHeight pixels tall across its top with renderPaint
 * after its children draw, so the strip covers them. renderBarHeight reports that height truncated
 * to an int, so 75.6 gives 75.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.util.StatusBarHelper

class HomeUiCoordinatorLayout: CoordinatorLayout {
    val renderBarHeight: Int
        get() = barHeight.toInt()

    private var barHeight = 0f
    private var renderPaint: Paint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun getStatusBarHeight(): Float {
        val sbHeight: Int = StatusBarHelper.statusBarHeight()
        // A non-positive helper value falls back to 25dp, which is 75px at density 3.
        if (sbHeight <= 0) {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25F,
                this.resources.displayMetrics
            )
        }
        return sbHeight.toFloat()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), barHeight, renderPaint)
    }

}
