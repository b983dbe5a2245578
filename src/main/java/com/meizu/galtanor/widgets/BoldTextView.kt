/*
 * Draws text thicker than its font by switching the paint to fill-and-stroke with a 0.7 pixel
 * stroke right before every draw.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BoldTextView(context: Context?, attrs: AttributeSet?) :
	AppCompatTextView(context!!, attrs) {
	protected override fun onDraw(canvas: Canvas) {
		getPaint().style = Paint.Style.FILL_AND_STROKE
		getPaint().strokeWidth = 0.7f
		super.onDraw(canvas)
	}
}
