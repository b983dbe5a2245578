package com.meizu.galtanor.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.math.abs

class InterceptableCoordinatorLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {
	private var interceptHandler: ((MotionEvent) -> Boolean)? = null
	private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
	private var handlerClaimed = false
	private var downY = 0f

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// The handler is asked on the down. A gesture it claims is stolen from children only once the
		// finger has moved past the touch slop, so a tap still reaches them (a header's buttons), and
		// the down still reaches CoordinatorLayout's behaviors (an AppBarLayout's drag starts there).
		if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
			downY = ev.y
			handlerClaimed = interceptHandler?.invoke(ev) == true
		} else if (handlerClaimed && ev.actionMasked == MotionEvent.ACTION_MOVE && abs(ev.y - downY) > touchSlop) {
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
