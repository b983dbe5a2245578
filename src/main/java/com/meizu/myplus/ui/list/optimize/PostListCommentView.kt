/*
 * Vertical container for the comment rows under a post, with one settable listener for comment
 * taps.
 */
package com.meizu.myplus.ui.list.optimize

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.media.CommentItem

/**
 * The few comments shown under a post in a list; a tap on one is reported to the callback.
 */
class PostListCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface CommentClickListener {
        fun onCommentClick(comment: CommentItem)
    }

    /**
     * While this is null, comment taps are not reported.
     */
    private var clickCallback: CommentClickListener? = null

    init {
        orientation = VERTICAL
    }

    /**
     * A later call replaces the earlier listener, and passing null stops reporting.
     */
    fun setClickCallback(callback: CommentClickListener?) {
        clickCallback = callback
    }

    /**
     * Drops the comment rows, so a recycled item holds no views of an earlier post.
     */
    fun clearItems() {
        removeAllViews()
    }
}
