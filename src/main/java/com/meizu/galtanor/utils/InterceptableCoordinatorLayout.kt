package com.meizu.galtanor.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

class InterceptableCoordinatorLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {
	private var interceptHandler: ((MotionEvent) -> Boolean)? = null

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// A handler returning true steals the gesture from children before CoordinatorLayout's own
		// behaviors are consulted; false or no handler falls through.
		if (interceptHandler?.invoke(ev) == true) {
			return true
		}
		return super.onInterceptTouchEvent(ev)
	}

	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		return super.dispatchTouchEvent(ev)
	}

	/**
	 * Only one handler is kept; a later call replaces the earlier one.
	 */
	fun setInterceptHandler(handler: (MotionEvent) -> Boolean) {
		interceptHandler = handler
	}
}
