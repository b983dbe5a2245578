/*
 * A RecyclerView that keeps a polling flag in step with touches and visibility. Becoming visible
 * starts polling and hiding stops it. A touch down stops it, and a lift, cancel or outside touch
 * starts it again.
 */
package com.meizu.galtanor.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

	private var polling: Boolean = false
	private var pendingResume: Boolean = false

	companion object {
	}

	fun startPolling() {
		if (polling) {
			stopPolling()
		}
		// pendingResume is set here and never reset, so after the first start every lift of the
		// finger restarts polling.
		pendingResume = true
		polling = true
		postDelayed(null, 24)
	}

	fun stopPolling() {
		polling = false
		removeCallbacks(null)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(e: MotionEvent): Boolean {
		when (e.action) {
			MotionEvent.ACTION_DOWN -> {
				if (polling) {
					stopPolling()
				}
			}

			MotionEvent.ACTION_UP,
			MotionEvent.ACTION_CANCEL,
			MotionEvent.ACTION_OUTSIDE -> {
				if (pendingResume) {
					startPolling()
				}
			}
		}
		return super.onTouchEvent(e)
	}

	override fun onVisibilityAggregated(isVisible: Boolean) {
		super.onVisibilityAggregated(isVisible)
		if (isVisible) {
			startPolling()
		} else {
			stopPolling()
		}
	}
}
