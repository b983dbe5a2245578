/*
 * A frame that inflates a fixed layout and fills its ll_sticky container with one title row per
 * post. Clicking a row posts a PostDetailEvent with that post's id to the default EventBus.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.meizu.myplusbase.net.bean.PostDetailData
import com.cyderix.dreamcar.R
import app.event2.PostDetailEvent
import org.greenrobot.eventbus.EventBus
import app.util2.setGone
import app.util2.setVisible

class CircleStickyParent @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

	val stickyContainer: LinearLayout

	fun bindItems(items: List<PostDetailData>, maxShowCount: Int) {
		val count = items.size
		// Rows are cleared first so getChildAt(i) below finds the row inflated in this pass; an
		// empty list leaves the container empty.
		stickyContainer.removeAllViews()
		for (i in 0 until count) {
			LayoutInflater.from(getContext())
				.inflate(R.layout.galtanor_item_circle_detail_sticky_item, stickyContainer, true)
			val child = stickyContainer.getChildAt(i)
			val content = child.findViewById<TextView>(R.id.tv_content)!!
			val divider = child.findViewById<View>(R.id.view_divider)!!
			content.text = items[i].title
			// Only the last row hides its divider, so dividers appear only between rows.
			if (i == items.size - 1) {
				divider.setGone()
			} else {
				divider.setVisible()
			}
			// The lambda captures the list and this row's index, so each click reports its own
			// post.
			child.setOnClickListener { v ->
				postItemClick(items, i, v)
			}
		}
	}

	companion object {
		private fun postItemClick(
			items: List<PostDetailData>,
			i: Int,
			it: View
		) {
			EventBus.getDefault()
				.post(PostDetailEvent(items[i].id))
		}
	}

	init {
		LayoutInflater.from(context)
			.inflate(R.layout.galtanor_item_circle_detail_sticky_parent, this, true)
		stickyContainer = findViewById<LinearLayout>(R.id.ll_sticky)!!
	}
}
