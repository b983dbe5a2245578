/*
 * Paints a title color whose alpha follows a fade progress, optionally covered by a mask color,
 * underneath the children. setFadeProgress, from FadeTarget, clamps the progress to 0..1 and
 * invalidates only when the value changes. dispatchDraw turns the progress into an alpha and draws
 * both colors before the children.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils
import richtext.span.FadeTarget
import com.cyderix.dreamcar.R.color as AppColors
import app.color.colorOf as colorOfAttr

/**
 * 一个带渐变色展示的FrameLayout View, 渲染顺序为背景、子View
 */
class FadingBackgroundFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), FadeTarget {

    // 渐变进度
    private var fadeProgressValue = 0f

    val fadeProgress
        get() = fadeProgressValue

    // 标题透明背景色
    private var titleColor = colorOfAttr(AppColors.titleBackground)

    // 遮罩层颜色
    private var maskColor = 0
    private var maskAlpha = 0f

    /**
     * 设置遮罩色
     */
    fun setMask(color: Int, alpha: Float) {
        maskColor = color
        maskAlpha = alpha
        invalidate()
    }

    /**
     * 重写[dispatchDraw]而非[draw] 以在子View渲染前绘制背景色渐变
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Progress maps to an alpha from 0 to 255; for example, 0.5 gives 127.
        val alpha = (fadeProgressValue * 0xff).toInt()
        canvas.drawColor(ColorUtils.setAlphaComponent(titleColor, alpha))

        // The mask fades with the same progress. For example, alpha 127 and maskAlpha 0.4 give 50.
        // A maskColor of 0 skips the mask.
        if (maskColor != 0) {
            canvas.drawColor(
                ColorUtils.setAlphaComponent(maskColor, (alpha * maskAlpha).toInt())
            )
        }
        super.dispatchDraw(canvas)
    }

    override fun setFadeProgress(@FloatRange(from = 0.0, to = 1.0) progress: Float) {
        val targetFadeProgress = when {
            // Out-of-range input is clamped, so 1.3 becomes 1 and -0.2 becomes 0.
            progress < 0f -> 0f
            progress > 1f -> 1f
            else -> progress
        }

        // An unchanged value skips the redraw.
        if (targetFadeProgress == fadeProgressValue) return

        fadeProgressValue = targetFadeProgress

        invalidate()
    }

    fun setTitleColor(color: Int) {
        titleColor = color
        invalidate()
    }
}
