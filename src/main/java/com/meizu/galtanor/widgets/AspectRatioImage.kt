/*
 * An image view whose measured height follows its width once a positive width-to-height ratio is
 * set; otherwise it measures normally. setAspectRatio stores the ratio and requests a new layout.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class AspectRatioImage : ShapeableImageView {

	protected constructor() : super(null)

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	private var aspectRatio: Float = 0f

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		if (aspectRatio <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		} else {
			val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
			// The width comes from the spec unchanged. For example, width 300 with ratio 1.5 gives
			// height 200, truncated toward zero.
			setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
		}
	}

	fun setAspectRatio(whRatio: Float) {
		aspectRatio = whRatio
		requestLayout()
	}
}
