/*
 * A RecyclerView that can be declared in layout XML through its two-argument constructor. Any
 * Exception thrown during its draw pass is swallowed after printing, so the frame continues. It is
 * open so other lists can extend it.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class RecyclerViewFix(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    /**
     * 对dispatchDraw进行try catch，绘制时出现的异常只打印，不再抛出。
     */
    override fun dispatchDraw(canvas: Canvas) {
        try {
            super.dispatchDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
